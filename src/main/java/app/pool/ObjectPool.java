/*
 * Closeable pool contract: borrow hands out an instance, recycle gives it back, and dispose
 * releases the pool; PoolCloser.close only delegates to dispose.
 */
package app.pool;

import java.io.Closeable;

public interface ObjectPool<T> extends Closeable {
    int getCapacity();

    T borrow();

    void recycle(T t);

    void dispose();

    @Override
    void close();

    // Default close behaviour: disposes the pool.
    public static final class PoolCloser {
        public static <T> void close(ObjectPool<T> objectPool) {
            objectPool.dispose();
        }
    }
}
