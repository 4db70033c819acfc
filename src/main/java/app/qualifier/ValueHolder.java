/*
 * Minimal contract for anything exposing a single String value.
 */
package app.qualifier;

public interface ValueHolder {
    String getValue();
}
