package JalvoZa;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class PoolUtils {
  private static final String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
  private PoolUtils() {
    // Utility class.
  }

  public static <T extends Poolable> Pools.Pool<T> createSimplePool(int poolSize, Creator<T> creator) {
    return wrap(new Pools.SimplePool<T>(poolSize), creator);
  }

  public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int poolSize,
                                                                          Creator<T> creator) {
    return wrap(new Pools.SynchronizedPool<T>(poolSize), creator);
  }

  /**
   * Defaults to a {@link Creator} that returns a new {@link ArrayList} and a {@link Resetter} that calls {@link
   * ArrayList#clear()}.
   *
   * @see #createListPool(int)
   */
  @SuppressWarnings("RedundantTypeArguments")
  public static <T> Pools.Pool<List<T>> createListPool() {
    final int defaultPoolSize = 20;
    return PoolUtils.<T>createListPool(defaultPoolSize);
  }

  /**
   * Returns a pool that stores {@link ArrayList ArrayLists} of type {@link T}, with a max size of the given pool
   * size.
   *
   * @param <T> The type of data in the lists that will be stored by the pool.
   * @param poolSize The maximum number of lists the pool can store.
   */
  public static <T> Pools.Pool<List<T>> createListPool(int poolSize) {
    return wrap(
        new Pools.SynchronizedPool<List<T>>(poolSize),
        new Creator<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> list) {
            list.clear();
          }
        });
  }

  private static <T extends Poolable> Pools.Pool<T>  wrap(Pools.Pool<T> pool, Creator<T> creator) {
    return wrap(pool, creator, PoolUtils.<T>noOpResetter());
  }

  private static <T> Pools.Pool<T> wrap(
      Pools.Pool<T> pool,
      Creator<T> creator,
      Resetter<T> resetter) {
    return new ResettingPool<T>(pool, creator, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> noOpResetter() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // do nothing
    }
  };

  public interface Poolable {
    JalvoZa.obroNex_2 getState();
  }

  public interface Resetter<T> {
    /**
     * Resets the given object before re-adding the object to the pool.
     *
     * @param object A non-null object.
     */
    void reset(T object);
  }

  public interface Creator<T> {
    /**
     * Should return a newly constructed object of type T that will be added to the pool.
     *
     */
    T create();
  }

  private static final int DEFAULT_POOL_SIZE = 20;

  private static final class ResettingPool<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final Creator<T> creator;
    private final Resetter<T> resetter;

    ResettingPool(Pools.Pool<T> pool, Creator<T> creator, Resetter<T> resetter) {
      this.pool = pool;
      this.creator = creator;
      this.resetter = resetter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = creator.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        Poolable poolable = (Poolable) result;
        poolable.getState().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        Poolable poolable = (Poolable) instance;
        poolable.getState().setRecycled(true);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
