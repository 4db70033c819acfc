/*
 * Callback reporting whether road graph data is current, with a NotificationType detail.
 */
package app.mapbox.listeners;

public interface RoadGraphListener {

    void onRoadGraphDataUpdateInfoAvailable(boolean isDataUpToDate, NotificationType info);
}
