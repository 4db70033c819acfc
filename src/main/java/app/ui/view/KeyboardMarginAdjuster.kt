/*
 * Clears a button's left, right and bottom margins while the soft keyboard seems open, and writes
 * the saved margins back when it closes. listenToKeyBoard captures the display height and the
 * button's current margins, then registers a global layout listener on the view group. On each
 * pass where the group's height changed, the listener compares the root-to-group height gap with a
 * third of the display height. The margins are edited in place on the button's own layout params
 * and applied with requestLayout. dispose unregisters the listener and releases the view
 * references.
 */
package app.ui.view

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardMarginAdjuster {
    private var lastMeasuredHeight = 0
    private var mainView: ViewGroup? = null
    private var displayHeight = 0
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * These saved margins are read once per listenToKeyBoard call, from whatever the params hold
     * at that moment, and restoreMargins writes them back.
     */
    private var leftMarginSaved = 0
    private var rightMarginSaved = 0
    private var bottomMarginSaved = 0
    private var mainButton: View? = null
    private var mainButtonParams: ViewGroup.MarginLayoutParams? = null
    private fun getDisplayHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.y
    }

    private fun isKeyboardOpen(displayHeight: Int, height: Int): Boolean {
        // Integer division sets the threshold; for example, a display height of 1000 gives 333.
        return height > displayHeight / 3
    }

    fun dispose() {
        // This removes the same listener instance registered in listenToKeyBoard. Before any
        // registration mainView is null and nothing is removed.
        mainView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        mainView = null
        mainButton = null
        mainButtonParams = null
    }

    fun listenToKeyBoard(mainButton: View, mainView: ViewGroup, activity: Activity) {
        val layoutParams = mainButton.layoutParams
        displayHeight = getDisplayHeight(activity)
        this.mainButton = mainButton
        this.mainView = mainView
        // The cast throws ClassCastException if the button's parent gives it layout params without
        // margins. The same params object is kept and changed later.
        mainButtonParams = mainButton.layoutParams as ViewGroup.MarginLayoutParams
        bottomMarginSaved = mainButtonParams!!.bottomMargin
        rightMarginSaved = mainButtonParams!!.rightMargin
        leftMarginSaved = mainButtonParams!!.leftMargin

        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //check for (HEIGHT)
                if (lastMeasuredHeight != mainView.height) {
                    lastMeasuredHeight = mainView.height
                } else
                    return
                // Example: a root of 1920 and a group of 1100 give a gap of 820, which is above
                // 1920/3 = 640, so the margins are cleared.
                val displayHeightDifference = mainView.rootView!!.height - mainView.height
                if (isKeyboardOpen(displayHeight, displayHeightDifference))
                    resetMargins()
                else
                    restoreMargins()
            }
        }
        mainView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun resetMargins() {
        // Setting these fields alone does not move the view. The requestLayout call makes the
        // parent measure again with the new margins.
        mainButtonParams?.bottomMargin = 0
        mainButtonParams?.rightMargin = 0
        mainButtonParams?.leftMargin = 0
        mainButton?.requestLayout()
    }

    private fun restoreMargins() {
        mainButtonParams?.bottomMargin = bottomMarginSaved
        mainButtonParams?.rightMargin = rightMarginSaved
        mainButtonParams?.leftMargin = leftMarginSaved
        mainButton?.requestLayout()
    }
}
