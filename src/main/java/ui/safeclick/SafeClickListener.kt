/*
 * Drops clicks while a prior click's cool-down runs, and a delayed post on the view re-enables
 * them.
 */
package ui.safeclick

import android.view.View

class SafeClickListener(
  private val onSafeClick: ((View) -> Unit)?
) : View.OnClickListener {

  private var enabled = true

  override fun onClick(v: View) {
    if (enabled) {
      // Cleared before the handler runs, so a click the handler triggers is also dropped.
      enabled = false
      onSafeClick?.invoke(v)
      // Clicks are ignored until this delay has passed
      v.postDelayed(
          ::enableClicks, 400L
      )
    }
  }

  private fun enableClicks() {
    enabled = true
  }
}
