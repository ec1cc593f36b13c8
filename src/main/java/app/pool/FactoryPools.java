/*
 * Wraps AndroidX Pools so that acquire creates an object from a Factory when the pool is empty,
 * and release runs a Resetter before handing the object back. For Poolable objects, the
 * StateVerifier is also flagged as released or not, so a holder can call checkNotReleased to catch
 * use after release. Helpers build synchronized pools with a no-op resetter, or list pools that
 * clear each list on release.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * One shared instance serves every type, because reset never touches its argument.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> withNoOpResetter(@NonNull Pools.Pool<T> pool,
                                                                      @NonNull Factory<T> factory) {
        return build(pool, factory, FactoryPools.<T>noOpResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> build(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                                          @NonNull Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * Returns a no-op {@link Resetter}.
     */
    @NonNull
    public static <T> Resetter<T> noOpResetter() {
        // An unchecked cast of the shared resetter; it is harmless only because reset ignores the
        // object.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * Creates a synchronized pool for {@link Poolable} objects. Uses Pools.SynchronizedPool.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(int size,
                                                                      @NonNull Factory<T> factory) {
        // size caps how many idle objects are retained, not how many can exist; acquire creates
        // new ones whenever the pool is empty.
        return withNoOpResetter(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Synchronized list pool with a default size of 20.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> defaultListPool() {
        return listPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> listPool(int size) {
        // For example, listPool(20) keeps at most 20 idle lists, and a release beyond that returns
        // false after the list has been cleared.
        final Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(size);
        Factory<List<T>> factory = new Factory<List<T>>() {
            @NonNull
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        };
        Resetter<List<T>> resetter = new Resetter<List<T>>() {
            @Override
            public void reset(@NonNull List<T> object) {
                // Clearing on release means an acquired list is always empty, whether it is new or
                // reused.
                object.clear();
            }
        };
        return build(pool, factory, resetter);
    }


    public interface Resetter<T> {
        /**
         * Resets any transient state in the object before it is returned to be reused.
         */
        void reset(@NonNull T object);
    }


    public interface Poolable {
        @NonNull
        StateVerifier getVerifier();
    }

    /**
     * @param <T> inform the factory produce a generic type
     */
    public interface Factory<T> {
        /**
         * Produce a generic type, such as use to create a new object
         */
        T create();
    }

    /**
     * Decorates a Pools.Pool; all storage and thread safety come from the wrapped pool.
     */
    public static final class ResettingPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                             @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // Returns null when the pool is empty, which triggers creation below.
            T result = pool.acquire();

            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    String message = "Created new " + result.getClass();
                }
            }

            // Cleared on every acquire, both for new and for reused objects, so checkNotReleased
            // passes while the object is held.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setReleased(false /*isReleased*/);
            }

            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Flagged as released before resetting, so any later use by the old holder fails
            // checkNotReleased.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setReleased(true /*isReleased*/);
            }
            resetter.reset(instance);
            // Returns false when the wrapped pool is full, dropping the instance after it was
            // already flagged and reset. AndroidX's pools throw IllegalStateException if an
            // instance that is already pooled is released again.
            return pool.release(instance);
        }
    }
}
