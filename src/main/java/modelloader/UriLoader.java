package modelloader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper to resolve {@link android.net.Uri} loads to actual data using a url loader.
 *
 * @param <Data> The type of data that will be obtained for the uri.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

  private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
          Arrays.asList(strings.Strings.decode(new byte[]{}, ""), strings.Strings.decode(new byte[]{}, ""))));

  private final ModelLoader<GlideUrl, Data> modelLoader;

  public UriLoader(ModelLoader<GlideUrl, Data> modelLoader) {
    this.modelLoader = modelLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
    GlideUrl url = new GlideUrl(model.toString());
    return modelLoader.buildLoadData(url, width, height, options);
  }

  @Override
  public boolean handles(Uri model) {
    return supportsScheme(model);
  }

  public boolean supportsScheme(Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * Factory for loading {@link java.io.InputStream}s from {@link android.net.Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
