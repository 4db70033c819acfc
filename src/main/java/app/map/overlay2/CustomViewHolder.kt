/*
 * Wraps a single View so it can be stored and read back.
 */
package app.map.overlay2

import android.view.View

class CustomViewHolder(customView: View) {
    val customView = customView
}
