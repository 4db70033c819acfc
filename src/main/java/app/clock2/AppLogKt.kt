/*
 * Thin wrappers over android.util.Log at debug, error and info levels; each passes the throwable
 * only when one is given, so a null error logs the message alone.
 */
package app.clock2

import android.util.Log

internal fun logd(
  tag: String,
  message: String,
  error: Throwable? = null
) {
  if (error != null) {
    Log.d(tag, message, error)
  } else {
    Log.d(tag, message)
  }
}

internal fun loge(
  tag: String,
  message: String,
  error: Throwable? = null
) {
  if (error != null) {
    Log.e(tag, message, error)
  } else {
    Log.e(tag, message)
  }
}

internal fun logi(
  tag: String,
  message: String,
  error: Throwable? = null
) {
  if (error != null) {
    Log.i(tag, message, error)
  } else {
    Log.i(tag, message)
  }
}
