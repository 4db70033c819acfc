/*
 * Anything with a float drawing order, used as a layer attachment's position.
 */
package app.map.attachment;

public interface ZIndexed {
    float getZIndex();
}
