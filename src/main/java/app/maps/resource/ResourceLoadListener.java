/*
 * Redeclares the three ResourceLoadObserver callbacks unchanged, so a listener handed to
 * TileRegionLoader.load also satisfies the observer contract for start, progress and finish.
 */
package app.maps.resource;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.ResourceLoadError;
import com.mapbox.common.ResourceLoadProgress;
import com.mapbox.common.ResourceLoadResult;

public interface ResourceLoadListener extends ResourceLoadObserver {
   @Override
   void onFinish(ResourceLoadRequest request, Expected<ResourceLoadError, ResourceLoadResult> result);

   @Override
   void onProgress(ResourceLoadRequest request, ResourceLoadProgress progress);

   @Override
   void onStart(ResourceLoadRequest request);
}
