/*
 * Runs an optional callback once when a drawer finishes closing, then unregisters itself from the
 * given DrawerLayout, so each close to be observed needs a newly added instance.
 */
package taxi.tap30.passenger.mainactivityv2

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

public class DrawerCloseListener(
    private val onClosed: (() -> Unit)?,
    private val layout: DrawerLayout
) : DrawerLayout.DrawerListener {

    public override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    public override fun onDrawerOpened(drawerView: View) {
    }

    public override fun onDrawerClosed(drawerView: View) {
        // A null callback is skipped, but the listener still detaches below.
        onClosed?.invoke()

        // One-shot listener: detach after the first close.
        layout.removeDrawerListener(this)
    }

    public override fun onDrawerStateChanged(newState: Int) {
    }
}
