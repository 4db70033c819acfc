/*
 * Holds prebuilt composable lambdas that render ForceUpdateBody with fixed sample text and a no-op
 * action. One variant passes a four-item list and the other passes an empty list, and each is also
 * wrapped in PassengerPreviewTheme.
 */
package app.splash

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ComposableSingletons {

    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        ForceUpdateBody(
            "برای استفاده از خدمات اپ نمونه، باید آخرین نسخه اپلیکیشن رو نصب کنی.",
            "1630",
            listOf(
                "تغییر یک",
                "تغییر دو",
                "تغییر سه",
                "تغییر چها"
            )
        ) {}
    }

    /**
     * Wraps lambda-1 in PassengerPreviewTheme, and lambda-4 does the same for lambda-3.
     */
    internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme(content = `lambda-1`)
    }

    /**
     * Same arguments as lambda-1 but with an empty list, so the body renders with no list entries.
     */
    internal val `lambda-3`: @Composable ColumnScope.() -> Unit = {
        ForceUpdateBody(
            "برای استفاده از خدمات اپ نمونه، باید آخرین نسخه اپلیکیشن رو نصب کنی.",
            "1630",
            emptyList()
        ) {}
    }

    internal val `lambda-4`: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme(content = `lambda-3`)
    }
}
