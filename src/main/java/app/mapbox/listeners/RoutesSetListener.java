/*
 * Callback given an Expected of error type FavoriteBottomSheetHeaderKt or value
 * RideLazyListContent once routes are set.
 */
package app.mapbox.listeners;

import com.mapbox.bindgen.Expected;

public interface RoutesSetListener {

    void onRoutesSet(Expected<FavoriteBottomSheetHeaderKt, RideLazyListContent> expected);
}
