package core.ui.extension

import android.os.Bundle

/**
 * Wraps a Bundle so getBoolean returns null for a missing key instead of false.
 */
class ResultBundle(val savedStateHandle: Bundle) {
    fun containsKey(key: String) = savedStateHandle.containsKey(key)

    fun getBoolean(key: String) = if (savedStateHandle.containsKey(key)) savedStateHandle.getBoolean(key) else null
    fun getString(key: String) = if (savedStateHandle.containsKey(key)) savedStateHandle.getString(key) else null
}
