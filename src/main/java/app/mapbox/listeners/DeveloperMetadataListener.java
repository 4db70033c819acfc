/*
 * Callback receiving an AlertType value when developer metadata changes.
 */
package app.mapbox.listeners;

public interface DeveloperMetadataListener {

    void onDeveloperMetadataChanged(AlertType metadata);
}
