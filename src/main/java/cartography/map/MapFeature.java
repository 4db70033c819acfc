/*
 * Supplies a fragment for a cartographer overlay view and registers callbacks that receive the map
 * controller at the initialized, bounds-ready and ready points. onDestroy tears the feature down.
 */
package cartography.map;

import androidx.fragment.app.Fragment;

import com.zalrerex.cartographer.CartographerOverlayView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface MapFeature<M extends MapController2> {
    Fragment getFragment(CartographerOverlayView cartographerOverlayView);

    void onBoundsReady(Function1<? super M, Unit> function1);

    void onDestroy();

    void onInitialized(Function1<? super M, Unit> function1);

    void onReady(Function1<? super M, Unit> function1);
}
