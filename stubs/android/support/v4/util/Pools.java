/*
 * Stand-in for support-v4's object pools, which Fresco's bitmap factory uses and support-v4 19.1.0
 * lacks: a thread-safe pool of up to maxPoolSize released objects.
 */
package android.support.v4.util;

public final class Pools {

    private Pools() {
    }

    public static class SynchronizedPool<T> {

        private final Object[] pool;
        private int size;

        public SynchronizedPool(int maxPoolSize) {
            pool = new Object[maxPoolSize];
        }

        /** A released object, or null when the pool is empty. */
        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (size == 0) {
                return null;
            }
            T instance = (T) pool[--size];
            pool[size] = null;
            return instance;
        }

        /** Keeps the object for reuse; false when the pool is full. */
        public synchronized boolean release(T instance) {
            if (size < pool.length) {
                pool[size++] = instance;
                return true;
            }
            return false;
        }
    }
}
