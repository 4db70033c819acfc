/*
 * Wraps a font resource id and resolves it to a Typeface through ResourcesCompat, whose result may
 * be null.
 */
package app.ui.icons

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

internal class FontResource(
    @FontRes val fontResourceId: Int
) {
    fun getTypeface(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, fontResourceId)
    }
}
