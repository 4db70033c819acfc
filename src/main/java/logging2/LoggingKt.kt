/*
 * Wraps Android's debug-level Log call with a given tag and message.
 */
package logging2

import android.util.Log

public fun logd(tag: String, message: String) {
    Log.d(tag, message)
}
