/*
 * Callback that receives the GPS enabled flag when its status changes.
 */
package app.location10;

public interface GpsStatusListener {
    void onGpsStatusChanged(final boolean enabled);
}
