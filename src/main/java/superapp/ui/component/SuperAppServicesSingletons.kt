/*
 * Keeps every preview body as a composable lambda stored once in an object field, so the theme
 * wrappers hand PassengerPreviewTheme the same instance on each call. Each ThemePreviewN takes
 * lambdaN-1 as its content, so the odd fields from 3 to 17 render the neighbouring even field
 * inside the theme.
 */
package superapp.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SuperAppServicesSingletons {
    /**
     * The only field with a LazyItemScope receiver, so it fits only a lazy list item body; it
     * forwards that scope to TraversalItemBackground.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = { TraversalItemBackground(this) }

    internal val lambda2: @Composable ColumnScope.() -> Unit = { ServicesPreview2(this) }

    internal val lambda3: @Composable ColumnScope.() -> Unit = { ThemePreview3(this) }

    internal val lambda4: @Composable ColumnScope.() -> Unit = { ServicesPreview4(this) }

    internal val lambda5: @Composable ColumnScope.() -> Unit = { ThemePreview5(this) }

    internal val lambda6: @Composable ColumnScope.() -> Unit = { ServicesPreview6(this) }

    internal val lambda7: @Composable ColumnScope.() -> Unit = { ThemePreview7(this) }

    internal val lambda8: @Composable ColumnScope.() -> Unit = { ServicesPreview8(this) }

    internal val lambda9: @Composable ColumnScope.() -> Unit = { ThemePreview9(this) }

    internal val lambda10: @Composable ColumnScope.() -> Unit = { ServicesPreview10(this) }

    internal val lambda11: @Composable ColumnScope.() -> Unit = { ThemePreview11(this) }

    internal val lambda12: @Composable ColumnScope.() -> Unit = { ServicesPreview12(this) }

    internal val lambda13: @Composable ColumnScope.() -> Unit = { ThemePreview13(this) }

    internal val lambda14: @Composable ColumnScope.() -> Unit = { ServicesPreview14(this) }

    internal val lambda15: @Composable ColumnScope.() -> Unit = { ThemePreview15(this) }

    /**
     * Unlike the other even fields, this one draws no Services grid, only a ServiceBox with
     * default arguments.
     */
    internal val lambda16: @Composable ColumnScope.() -> Unit = { EmptyThemePreview16(this) }

    internal val lambda17: @Composable ColumnScope.() -> Unit = { ThemePreview17(this) }
}
