/*
 * Abstract nanosecond time source; subclasses decide where readings come from.
 */
package dispatch.io;

public abstract class NanoClock {
    public abstract long nanoTime();
}
