/*
 * Holds a fixed preview lambda that renders one SettingItem with sample icons and title, no tint,
 * and a click handler that ignores the text.
 */
package app.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import taxi.tap30.passenger.core.compose.R

object ComposableSingletons {

    val previewContent: (@Composable ColumnScope.() -> Unit) = { SettingItem(R.drawable.ic_passenger, "Title", R.drawable.ic_arrow_left, null, { consumeText(it) }, "String") }
    private fun consumeText(it: String) {
    }

}
