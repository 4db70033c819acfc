package app.sheet

import android.os.Bundle

/**
 * Collects the values a sheet hands back to the destination below it. The bundle is a copy, so
 * values set after build() do not reach a result that was already delivered.
 */
class SheetResultBuilder {
    private val bundle = Bundle()

    fun setString(key: String, value: String?) {
        bundle.putString(key, value)
    }

    fun build(): Bundle = Bundle(bundle)
}
