/*
 * Reports whether the soft keyboard seems open by watching layout passes of a view group and
 * comparing its height with its root view's height. listenToKeyBoard records the display height,
 * stores the callback and registers a global layout listener. On each pass where the group's
 * height changed, the listener computes the root-to-group gap and passes true to the callback when
 * that gap exceeds a third of the display height. dispose unregisters the listener and drops the
 * view and callback.
 */
package app.ui.view

import android.app.Activity
import android.graphics.Point
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardDetector {
    /**
     * Height from the previous layout pass. It starts at 0, so the first pass with a non-zero
     * height always reaches the callback.
     */
    private var lastMeasuredHeight = 0
    private var mainView: ViewGroup? = null
    private var displayHeight = 0
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var listener: KeyboardVisibilityListener? = null

    private fun getDisplayHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.y
    }

    private fun isKeyboardOpen(displayHeight: Int, height: Int): Boolean {
        // Example: a display height of 1920 gives a threshold of 640 by integer division, so a
        // 700-pixel gap counts as open and a 600-pixel gap as closed.
        return height > displayHeight / 3
    }

    fun dispose() {
        mainView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        mainView = null
        listener = null
    }

    fun listenToKeyBoard(
        mainView: ViewGroup,
        activity: Activity,
        keyBoardDetectorListener: KeyboardVisibilityListener
    ) {
        displayHeight = getDisplayHeight(activity)
        this.mainView = mainView
        listener = keyBoardDetectorListener
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Passes with an unchanged height return early, so the callback fires only when
                // the height changes.
                if (lastMeasuredHeight != mainView.height) {
                    lastMeasuredHeight = mainView.height
                } else return
                // The root view spans the window, so this difference is the height taken away from
                // the group, for example by the keyboard.
                val displayHeightDifference = mainView.rootView!!.height - mainView.height
                if (isKeyboardOpen(displayHeight, displayHeightDifference))
                    listener?.isKeyBoardOpen(true)
                else
                    listener?.isKeyBoardOpen(false)
            }
        }
        mainView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    interface KeyboardVisibilityListener {
        fun isKeyBoardOpen(isOpen: Boolean)
    }
}
