/*
 * Models the states of a discount card as a sealed hierarchy where each subclass draws its own
 * body through InternalContent, so a caller renders any state with one call. Progressive, Simple,
 * Redeemed and Applied forward the same four config fields to DefaultContent and differ only in
 * the action slot. Progressive and Simple wrap content in BaseActionButton with their onClick,
 * while Redeemed and Applied pass an empty lambda. Loading holds no data and shows
 * GalrotixDiscountCardLoading instead of DefaultContent. Because the base is sealed, a when over
 * these types can be exhaustive.
 */
package app.discount.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.theme2.GalrotixTheme as AppTheme2

/**
 * InternalContent is the only member subclasses override and must be invoked from a composable
 * context.
 */
sealed class GalrotixDiscountCardType {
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
                subtitle = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButtonContent = {
                    BaseActionButton(onClick = onClick) {
                        // Only buttonTitle comes from this class here. Title, description, badge
                        // and placeholder all come from config.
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
                subtitle = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButtonContent = {
                    BaseActionButton(onClick = onClick) {
                        // The coupon code uses the small label style recoloured to
                        // content.primary, beside the outlined copy icon tinted the same.
                        // rememberVectorPainter keeps the painter across recompositions.
                        StandardActionContent(
                            text = couponCode,
                            textStyle = AppTheme2.typography.label.small.copy(AppTheme2.colors.content.primary),
                            arrowIcon = rememberVectorPainter(AppTheme2.icons.outlined.copy),
                            tint = AppTheme2.colors.content.primary
                        )
                    }
                }
            )
        }
    }

    /**
     * Redeemed and Applied draw the same output: the action slot is an empty lambda, so no button
     * is composed.
     */
    @Immutable
    class Redeemed(val config: GalrotixDiscountCardConfig) : GalrotixDiscountCardType() {
        @Composable
        override fun InternalContent() {
            DefaultContent(
                title = config.title,
                subtitle = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButtonContent = {  }
            )
        }
    }

    @Immutable
    class Applied(val config: GalrotixDiscountCardConfig) : GalrotixDiscountCardType() {
        @Composable
        override fun InternalContent() {
            DefaultContent(
                title = config.title,
                subtitle = config.description,
                hasBadge = config.hasBadge,
                imagePlaceHolder = config.imagePlaceholder,
                actionButtonContent = {  }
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
