package map.cartographer;

import androidx.fragment.app.Fragment;

import com.zalrerex.cartographer.CartographerOverlayView;

import kotlin.jvm.functions.Function1;

import core.Unit;

/**
 * Map host for attaching map into view
 */
public interface MapHost<M extends MapState> {
    /**
     * Creates the map fragment.
     *
     * @param overlayView the overlay where UI components will be drawn
     * @return the created fragment
     */
    Fragment getFragment(CartographerOverlayView overlayView);

    /**
     * Method that will be invoked when the map is ready.
     *
     * @param callback Method invoked when map is ready to be used.
     */
    void onReady(Function1<? super M, Unit> callback);

    /**
     * Method that will be invoked when map bounds are ready.
     *
     * @param callback Method invoked when map bounds are ready.
     */
    void onBoundsReady(Function1<? super M, Unit> callback);

    /**
     * Method that will be invoked when map is initialized.
     *
     * @param callback Method invoked when map is initialized.
     */
    void onInitialized(Function1<? super M, Unit> callback);

    /**
     * Method that should be called when the map host is destroyed.
     */
    void onDestroy();
}
