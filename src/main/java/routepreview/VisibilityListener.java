package routepreview;

import android.view.View;

import flow.StateFlow;

/**
 * Pairs a click handler with a visibility flag that observers read.
 */
public interface VisibilityListener {
    void onClick(View view);
    StateFlow<Boolean> isVisible();
}
