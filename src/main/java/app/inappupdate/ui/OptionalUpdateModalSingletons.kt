/*
 * Holds composable lambdas that render the optional update bottom sheet for previews, once with an
 * empty change list and once with four entries. Each themed variant wraps the matching plain
 * lambda in PassengerPreviewTheme, so the sheet content is defined once and reused.
 */
package app.inappupdate.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.PassengerPreviewTheme

internal object OptionalUpdateModalSingletons {
    internal val updateModalPreview: @Composable ColumnScope.() -> Unit = {
        OptionalUpdateModalBottomSheet(
            "برای استفاده از خدمات نمونه باید، آخرین نسخه اپلیکیشن رو نصب کنی.",
            emptyList(),
            {},
            {},
            {},
            containerColor = Color(0xFFB2B2B2)
        )
    }

    /**
     * Passes the plain lambda as content, so any edit to updateModalPreview shows in this themed
     * preview too.
     */
    internal val oldThemeUpdateModalPreview: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme(content = updateModalPreview)
    }

    internal val updateModalListPreview: @Composable ColumnScope.() -> Unit = {
        OptionalUpdateModalBottomSheet(
            "برای استفاده از خدمات نمونه باید، آخرین نسخه اپلیکیشن رو نصب کنی.",
            listOf("تغییر یک", "تغییر دو", "تغییر سه", "تغییر چها..."),
            {},
            {},
            {},
            containerColor = Color(0xFFB2B2B2)
        )
    }

    internal val oldThemeListPreview: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme(content = updateModalListPreview)
    }
}
