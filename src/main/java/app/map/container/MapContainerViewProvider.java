package app.map.container;

import app.bridge.MapController;

/**
 * Implementations may return null when no map is attached yet.
 */
public interface MapContainerViewProvider {
    MapController getMap();
}
