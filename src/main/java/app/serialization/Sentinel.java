/*
 * A single fresh Object that is equal only to itself and serves as the marker for an unset value.
 */
package app.serialization;

public final class Sentinel {
    public static final Object UNSET = new Object();
}
