package app.discount.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.theme2.GalrotixTheme as AppTheme2

/**
 * Each card state draws its own body through InternalContent; the four config-backed states share
 * DefaultContent and differ only in the action slot.
 */
internal sealed class GalrotixDiscountCardType {
    @Composable
    abstract fun InternalContent()

    @Immutable
    class Progressive(
        val config: GalrotixDiscountCardConfig,
        val buttonTitle: String,
        val onClick: () -> Unit
    ) : GalrotixDiscountCardType() {
        @Composable
        override fun InternalContent() {
            DefaultContent(
                title = config.title,
                description = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButton = {
                    BaseActionButton(onClick = onClick) {
                        ProgressiveActionContent(buttonTitle)
                    }
                }
            )
        }
    }

    @Immutable
    class Simple(val couponCode: String, val onClick: () -> Unit, val config: GalrotixDiscountCardConfig) : GalrotixDiscountCardType() {
        @Composable
        override fun InternalContent() {
            DefaultContent(
                title = config.title,
                description = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButton = {
                    BaseActionButton(onClick = onClick) {
                        // The code text and the icon both use content.primary, keeping them the
                        // same colour.
                        StandardActionContent(
                            couponCode = couponCode,
                            couponCodeStyle = AppTheme2.typography.label.small.copy(AppTheme2.colors.content.primary),
                            trailingIconPainter = rememberVectorPainter(AppTheme2.icons.outlined.copy),
                            contentColor = AppTheme2.colors.content.primary
                        )
                    }
                }
            )
        }
    }

    /**
     * Redeemed and Applied pass an empty actionButton and have no onClick, so no button is shown.
     */
    @Immutable
    class Redeemed(val config: GalrotixDiscountCardConfig) : GalrotixDiscountCardType() {
        @Composable
        override fun InternalContent() {
            DefaultContent(
                title = config.title,
                description = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButton = {  }
            )
        }
    }

    @Immutable
    class Applied(val config: GalrotixDiscountCardConfig) : GalrotixDiscountCardType() {
        @Composable
        override fun InternalContent() {
            DefaultContent(
                title = config.title,
                description = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButton = {  }
            )
        }
    }

    @Immutable
    object Loading : GalrotixDiscountCardType() {
        @Composable
        override fun InternalContent() {
            GalrotixDiscountCardLoading()
        }
    }
}
