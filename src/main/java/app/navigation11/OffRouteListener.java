/*
 * Callback with no arguments, signalling that the off-route condition occurred.
 */
package app.navigation11;

public interface OffRouteListener {
    void onOffRoute();
}
