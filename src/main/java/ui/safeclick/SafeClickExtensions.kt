/*
 * Wraps the handler so that repeat taps within a short delay are ignored.
 */
package ui.safeclick

import android.view.View

fun View.setSafeOnClickListener(function: ((View) -> Unit)?) {
  setOnClickListener(SafeClickListener(function))
}
