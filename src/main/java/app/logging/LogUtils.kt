/*
 * Thin wrappers that forward a tag and message to Android's debug and error log.
 */
package app.logging

import android.util.Log

fun logd(tag: String, message: String) {
    Log.d(tag, message)
}

fun loge(tag: String, message: String) {
    Log.e(tag, message)
}
