/*
 * Click handler paired with an observable visibility flag.
 */
package routepreview;

import android.view.View;

import kotlinx.coroutines.flow.StateFlow;

public interface VisibilityListener {
    void onClick(View view);
    StateFlow<Boolean> isVisible();
}
