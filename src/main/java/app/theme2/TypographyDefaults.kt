/*
 * Defines the app's text styles for Compose: a font family with three weights, a composition local
 * holding a lazily built Typography, and a composable getter that builds the full Typography. The
 * local's fallback is a placeholder whose every style is TextStyle.Default, so reading
 * LocalTypography without a provider yields unstyled text. The real sizes, weights, colors and
 * font only exist in typography, which must run inside composition because it reads theme colors.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import taxi.tap30.passenger.compose.designsystem.R

/**
 * Maps each weight that typography uses to its font resource: Normal for body, Medium for labels
 * and SemiBold for headlines.
 */
val fontFamily = FontFamily(
    Font(R.font.vazirmatn_regular, weight = FontWeight.Normal),
    Font(R.font.vazirmatn_medium, weight = FontWeight.Medium),
    Font(R.font.vazirmatn_semi_bold, weight = FontWeight.SemiBold)
)
/**
 * Stores a Lazy so that the Typography is only built when something reads its value. Because the
 * local is static, replacing the provided value recomposes all content under the provider rather
 * than only the individual readers.
 */
val LocalTypography =
    staticCompositionLocalOf<Lazy<Typography>> { lazyDefaultTypography() }

/**
 * Kotlin's lazy is synchronized by default, so concurrent first reads still build the placeholder
 * only once.
 */
private fun lazyDefaultTypography(): Lazy<Typography> = lazy {
    createDefaultTypography()
}

/**
 * Leaves color, font, weight, size and line height unspecified in every group, so nothing here
 * depends on composition or resources.
 */
private fun createDefaultTypography() =
    Typography(
        headline = Headline(
            large = TextStyle.Default,
            medium = TextStyle.Default,
            small = TextStyle.Default,
            xSmall = TextStyle.Default,
        ),
        label = LabelTextStyles(
            large = TextStyle.Default,
            medium = TextStyle.Default,
            small = TextStyle.Default,
            xSmall = TextStyle.Default,
            xxSmall = TextStyle.Default,
        ),
        body = BodyTextStyles(
            large = TextStyle.Default,
            medium = TextStyle.Default,
            small = TextStyle.Default,
            xSmall = TextStyle.Default,
        )
    )

/**
 * Builds a new Typography on every read, with no caching. Headline line heights are 1.5 times the
 * font size, so 28sp gives 42sp and 16sp gives 24sp, and headline sizes drop in 4sp steps. Label
 * and body sizes drop in 2sp steps, and their line heights drop 4sp per step: labels run from
 * 18sp/32sp down to 10sp/16sp, and body from 18sp/32sp down to 12sp/20sp.
 */
val typography
    /**
     * Must be read in composition because each style reads GalrotixTheme.colors.content.primary.
     * Label and body styles share sizes and line heights and differ only in weight (Medium vs
     * Normal).
     */
    @Composable
    get() = Typography(
        headline = Headline(
            large = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                fontSize = 28.sp,
                lineHeight = 42.sp
            ),
            medium = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                fontSize = 24.sp,
                lineHeight = 36.sp
            ),
            small = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                fontSize = 20.sp,
                lineHeight = 30.sp
            ),
            xSmall = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
        ),
        label = LabelTextStyles(
            large = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                fontSize = 18.sp,
                lineHeight = 32.sp
            ),
            medium = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                fontSize = 16.sp,
                lineHeight = 28.sp
            ),
            small = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                fontSize = 14.sp,
                lineHeight = 24.sp
            ),
            xSmall = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                fontSize = 12.sp,
                lineHeight = 20.sp
            ),
            xxSmall = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                fontSize = 10.sp,
                lineHeight = 16.sp
            )
        ),
        body = BodyTextStyles(
            large = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                fontSize = 18.sp,
                lineHeight = 32.sp
            ),
            medium = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                fontSize = 16.sp,
                lineHeight = 28.sp
            ),
            small = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                fontSize = 14.sp,
                lineHeight = 24.sp
            ),
            xSmall = TextStyle(
                color = GalrotixTheme.colors.content.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                fontSize = 12.sp,
                lineHeight = 20.sp
            )
        )
    )
