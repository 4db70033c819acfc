/*
 * Adds EditText helpers that show or hide the soft keyboard, let a field scroll inside a scrolling
 * parent, and run a callback on the search IME action.
 */
package core.ui.extension

import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.showKeyboard() {
    // Focus comes first because showSoftInput acts on the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideSoftKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.scrollableInsideScrollView() {
    setOnTouchListener { view, motionEvent ->
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                view.performClick()
                // On ACTION_UP the parent may intercept touches again. On ACTION_DOWN it is
                // blocked so the field gets the drag.
                view.parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_DOWN -> view.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false lets the EditText still handle the event itself.
        false
    }
}

fun EditText.onSearch(callback: () -> Unit) {
    setOnEditorActionListener { view, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyboard()
            callback()
            // Returning true marks the search action as consumed. Other actions return false and
            // get default handling.
            return@setOnEditorActionListener true
        }
        false
    }
}
