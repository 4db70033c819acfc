/*
 * Data class wrapping a string resource id, which is resolved to text through the given Context.
 */
package app.ui.icons

import android.content.Context
import androidx.annotation.StringRes

internal data class StringResource(
    @StringRes val resourceId: Int
) {
    fun getString(context: Context): String {
        return context.getString(resourceId)
    }
}
