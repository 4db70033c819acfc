/*
 * Adds Android views to an overlay host and removes them from it.
 */
package cartography.map;

import android.view.View;

public interface OverlayContainer {
    void addView(View view);

    void removeView(View view);
}
