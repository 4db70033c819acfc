/*
 * Singleton NanoClock backed by System.nanoTime, which is meant for elapsed intervals, not
 * wall-clock time.
 */
package dispatch.io;

public final class SystemNanoClock extends NanoClock {
    public static final SystemNanoClock INSTANCE = new SystemNanoClock();

    @Override // dispatch.io.NanoClock
    public long nanoTime() {
        return System.nanoTime();
    }
}
