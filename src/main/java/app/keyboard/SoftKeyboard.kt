/*
 * Extension functions on EditText that show or hide the soft keyboard through the system
 * InputMethodManager, and that attach handlers for the search and done IME actions. Those handlers
 * hide the keyboard before they run the callback.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Focus is requested first so that the keyboard toggle applies to this field; SHOW_IMPLICIT asks
 * for the keyboard without forcing it.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val inputMethodService = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodService.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun EditText.hideSoftKeyboard() {
    val inputMethodService = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodService.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Unlike hideSoftKeyboard, this also drops focus from the field before it hides the keyboard.
 */
fun EditText.hideSoftKeyboardWithClearFocus() {
    clearFocus()
    val inputMethodService = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodService.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * This replaces any editor action listener already on the field, so onSearch and onDone cannot
 * both be active on one EditText; the later call wins.
 */
fun EditText.onSearch(callback: () -> Unit) {
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyboard()
            callback()
            return@setOnEditorActionListener true
        }
        // Returning false leaves every other IME action to the default handling.
        return@setOnEditorActionListener false
    }
}

fun EditText.onDone(callback: () -> Unit) {
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard()
            callback()
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
}
