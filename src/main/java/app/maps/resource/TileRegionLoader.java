/*
 * Abstract loader in which each load returns a long request id that cancel accepts, one overload
 * taking an explicit TileStore. Observers are registered and removed apart from the per-request
 * listeners.
 */
package app.maps.resource;

import com.mapbox.common.TileStore;

public abstract class TileRegionLoader {
   public abstract void cancel(long requestId);

   public abstract long load(TileStore tileStore, ResourceLoadRequest request, ResourceLoadListener listener);

   public abstract long load(ResourceLoadRequest request, ResourceLoadListener listener);

   public abstract void registerObserver(ResourceLoadObserver observer);

   public abstract void unregisterObserver(ResourceLoadObserver observer);
}
