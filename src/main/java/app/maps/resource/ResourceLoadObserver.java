/*
 * Three callbacks for a resource load request: start, progress and finish, where finish gets an
 * Expected holding either a ResourceLoadError or a ResourceLoadResult.
 */
package app.maps.resource;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.ResourceLoadError;
import com.mapbox.common.ResourceLoadProgress;
import com.mapbox.common.ResourceLoadResult;

public interface ResourceLoadObserver {
   void onFinish(ResourceLoadRequest request, Expected<ResourceLoadError, ResourceLoadResult> result);

   void onProgress(ResourceLoadRequest request, ResourceLoadProgress progress);

   void onStart(ResourceLoadRequest request);
}
