/*
 * Stores a keyboard height and a sticker show count as int preferences through the intPref
 * delegate, with defaults 250 and 0. Public properties and methods reach the stored values only
 * through private read and write helpers.
 */
package app.sticker

import taxi.tap30.passenger.data.preferences.intPref

class StickerPreferences(
) {
  private var _keyboardHeight by intPref(KEY_KEYBOARD_HEIGHT_PREF, 250)

  private var _stickerShowCount by intPref(KEY_STICKER_SHOW_COUNT, 0)

  private fun writeKeyboardHeight(value: Int) {
    _keyboardHeight = value
  }

  /**
   * Read-modify-write: from the default 0, the first call stores 1.
   */
  fun increaseStickerShowCount() = writeStickerShowCount(readStickerShowCount() + 1)

  private fun writeStickerShowCount(value: Int) {
    _stickerShowCount = value
  }

  private fun readKeyboardHeight(): Int {
    return _keyboardHeight
  }

  private fun readStickerShowCount(): Int {
    return _stickerShowCount
  }


  /**
   * Returns whatever setKeyboardHeight stored, 250 if unset; no unit conversion happens here.
   */
  val keyboardHeightInDp: Int
    get() = readKeyboardHeight()

  val stickerShowCount: Int
    get() = readStickerShowCount()

  fun setKeyboardHeight(height: Int) {
    writeKeyboardHeight(height)
  }
  companion object {
    const val KEY_KEYBOARD_HEIGHT_PREF = "KeyboardHeightDp"
    const val KEY_STICKER_SHOW_COUNT = "StickerShowCount"
  }
}
