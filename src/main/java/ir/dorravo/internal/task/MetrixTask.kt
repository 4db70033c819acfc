package ir.dorravo.internal.task

import androidx.work.Data

/**
 * Later pairs overwrite earlier ones with the same key; unsupported value types make put throw.
 */
public fun taskDataOf(vararg pairs: Pair<String, Any?>): Data = Data.Builder().run {
    pairs.forEach { (key, value) -> put(key, value) }
    build()
}
