/*
 * Checks library code in the app: the base model parser, the object pools, the reflection accessor
 * and the URI model loader. Each test builds its own objects, so no state is shared between them.
 * The URI loader test puts a recording stub in for the URL loader, to see what the URI loader
 * hands on to it.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

import JalvoZa.PoolUtils;
import modelloader.UriLoader;
import reflection.ReflectionAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library copies: object pools, the reflection accessor and the URI model loader. */
@RunWith(RobolectricTestRunner.class)
public class ModelsLibsTest {

    /**
     * createSimplePool needs elements that implement PoolUtils.Poolable; each one carries its own
     * state object.
     */
    static class Pooled implements PoolUtils.Poolable {
        final JalvoZa.obroNex_2 state = new JalvoZa.obroNex_2();

        @Override
        public JalvoZa.obroNex_2 getState() {
            return state;
        }
    }

    @Test
    public void responseBodyParsesThroughTheBaseModel() {
        // The key is the hidden name, "".
        model.TimestampResponse time = base.BaseModel.parse("{\"\": 1700000000000}", model.TimestampResponse.class);
        // The parsed value must keep full long precision, 1700000000000.
        assertEquals(1700000000000L, time.timestamp);
    }

    @Test
    public void poolsHandOutAndTakeBackObjects() {
        // The list pool is created with room for two lists.
        Pools.Pool<List<String>> lists = PoolUtils.createListPool(2);
        List<String> list = lists.acquire();
        list.add("x");
        assertTrue(lists.release(list));
        List<String> again = lists.acquire();
        // Release and then acquire return the same instance, and the pool cleared it on release,
        // so the "x" added earlier is gone.
        assertSame(list, again);
        assertTrue(again.isEmpty());

        // This pool has room for one element, so one released element fills it.
        Pools.Pool<Pooled> pool = PoolUtils.createSimplePool(1, Pooled::new);
        Pooled first = pool.acquire();
        assertNotNull(first);
        assertTrue(pool.release(first));
        // The pool is already full after the first release, so a second release is refused and
        // returns false.
        assertFalse(pool.release(new Pooled()));
        assertSame(first, pool.acquire());
    }

    /**
     * A private field gives the accessor test something that reflection cannot read without making
     * it accessible first.
     */
    private final String secret = "hidden";

    @Test
    public void accessorMakesAPrivateFieldAccessible() throws Exception {
        Field field = ModelsLibsTest.class.getDeclaredField("secret");
        ReflectionAccessor.get().makeAccessible(field);
        // Once the accessor has made the field accessible, get works on a new instance and returns
        // its value.
        assertEquals("hidden", field.get(new ModelsLibsTest()));
    }

    @Test
    public void uriLoaderHandlesItsSchemesAndLoadsThroughTheUrlLoader() {
        final GlideUrl[] asked = new GlideUrl[1];
        // The stub records the GlideUrl it is given and returns null, so the test can see what
        // UriLoader passes on.
        ModelLoader<GlideUrl, InputStream> urls = new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
                asked[0] = model;
                return null;
            }

            @Override
            public boolean handles(GlideUrl model) {
                return true;
            }
        };
        UriLoader<InputStream> loader = new UriLoader<>(urls);
        // Its schemes are hidden strings, so it takes only a Uri whose scheme is "".
        assertTrue(loader.handles(Uri.parse(":host/icon.png")));
        assertFalse(loader.handles(Uri.parse("https://host/icon.png")));
        // buildLoadData still hands on an https Uri even though handles rejects it; the GlideUrl
        // keeps the same text.
        loader.buildLoadData(Uri.parse("https://host/icon.png"), 10, 10, new Options());
        assertEquals("https://host/icon.png", asked[0].toStringUrl());
    }
}
