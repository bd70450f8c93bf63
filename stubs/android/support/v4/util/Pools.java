/*
 * Stand-in for android.support.v4.util.Pools, which support-v4 19.1.0 (the only version served) lacks
 * and Fresco 0.6.1 uses for its decode buffers: a fixed-size, thread-safe pool of reusable objects.
 */
package android.support.v4.util;

public final class Pools {

    private Pools() {
    }

    public static class SynchronizedPool<T> {
        private final Object[] mPool;
        private int mPoolSize;

        public SynchronizedPool(int maxPoolSize) {
            mPool = new Object[maxPoolSize];
        }

        /**
         * @return a released object, or null when the pool is empty
         */
        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (mPoolSize > 0) {
                T instance = (T) mPool[--mPoolSize];
                mPool[mPoolSize] = null;
                return instance;
            }
            return null;
        }

        /**
         * @return whether the object was kept (false when the pool is full)
         */
        public synchronized boolean release(T instance) {
            // Releasing an object that is already pooled is not rejected here, unlike the library,
            // which throws.
            if (mPoolSize < mPool.length) {
                mPool[mPoolSize++] = instance;
                return true;
            }
            return false;
        }
    }
}
