package app.promo

import androidx.compose.runtime.Immutable

/**
 * Presentation style of a discovery section: banners carry their shape, other sections the default
 * layout.
 */
@Immutable
sealed interface LayoutVariant {

    sealed interface ShapeStyle : LayoutVariant {
        data object NarrowShape : ShapeStyle
        data object NarrowSmallShape : ShapeStyle
        data object SquareShape : ShapeStyle
        data object DefaultShape : ShapeStyle
    }

    data object DefaultLayoutSpec : LayoutVariant
}
