/*
 * Stores the keyboard height and a sticker show counter in persisted int preferences, exposing
 * them read-only with explicit update methods.
 */
package app.sticker.settings

import taxi.tap30.passenger.data.preferences.intPref

/**
 * Sticker prefs.
 */
class Preferences {
    /**
     * Defaults to 250 dp until setKeyboardHeight stores a value.
     */
    private var _keyboardHeight by intPref("KeyboardHeightDp", 250)
    /**
     * Starts at zero; only increaseStickerShowCount changes it.
     */
    private var _stickerShowCount by intPref("StickerShowCount", 0)

    val keyboardHeightInDp: Int
        get() = _keyboardHeight

    val stickerShowCount: Int
        get() = _stickerShowCount

    fun increaseStickerShowCount() {
        val count = _stickerShowCount
        _stickerShowCount = count + 1
    }

    fun setKeyboardHeight(keyboardHeightInDp: Int) {
        _keyboardHeight = keyboardHeightInDp
    }
}
