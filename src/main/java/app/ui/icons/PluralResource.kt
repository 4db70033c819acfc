/*
 * Wraps a plurals resource id; the quantity selects the plural form but is not formatted into the
 * text.
 */
package app.ui.icons

import android.content.Context
import androidx.annotation.PluralsRes

internal class PluralResource(
    @PluralsRes val resourceId: Int,
) {
    fun getQuantityString(context: Context, quantity: Int): String {
        return context.resources.getQuantityString(resourceId, quantity)
    }
}
