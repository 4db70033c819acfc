/*
 * Suspend handler that receives a Mapbox map, a screen point and the feature collections currently
 * present. It completes through the Continuation with a Mapbox Expected typed over Unit and
 * Integer.
 */
package app.map4;

import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface FeatureQueryHandler {

    public Object handle(
        MapboxMap map,
        ScreenCoordinate point,
        List<FeatureCollection> currentFeatures,
        Continuation<? super Expected<Unit, Integer>> $completion
    );
}
