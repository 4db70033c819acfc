/*
 * Callbacks taking a version string on switching to the fallback or target version.
 */
package app.mapbox.listeners;

public interface FallbackVersionListener {
    void onSwitchToFallbackVersion(String version);

    void onSwitchToTargetVersion(String version);
}
