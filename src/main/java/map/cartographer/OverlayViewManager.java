package map.cartographer;

import android.view.View;

/**
 * A class to manage views in an overlay.
 */
public interface OverlayViewManager {
    /**
     * Adds the view in the overlay.
     *
     * @param view The view being added in the overlay.
     */
    void addView(View view);

    /**
     * Removes the view from the overlay.
     *
     * @param view The view that need to be removed.
     */
    void removeView(View view);
}
