/*
 * Defines fixed light and dark palettes from ColorPalette entries and bundles them into
 * SurfaceStyle values. Surface, content and border groups each have a light and a dark set, while
 * one gradient set serves both. lightColors and darkColors build a SurfaceStyle from these
 * defaults, and a caller may replace any of them. LocalColors supplies a lazily built light style
 * when no provider sets one.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.text3.ColorPalette

/**
 * The overlays keep black and change only the alpha through copy, so overlayDark at 0.3 shades
 * more strongly than overlayLight at 0.12.
 */
internal val lightSurface: SurfaceColors = run {
  SurfaceColors(
    primary = ColorPalette.white,
    secondary = ColorPalette.gray50,
    tertiary = ColorPalette.gray100,
    quaternary = ColorPalette.gray200,
    disable = ColorPalette.gray100,
    inversePrimary = ColorPalette.gray50,
    inverseSecondary = ColorPalette.gray600,
    background = ColorPalette.black,
    backgroundInverse = ColorPalette.gray700,
    backgroundContrast = ColorPalette.gray50,
    brand =  ColorPalette.orange400,
    accent =ColorPalette.blue400,
    negative = ColorPalette.red400,
    warning =ColorPalette.yellow400,
    positive = ColorPalette.green400,
    brandLight =  ColorPalette.orange50,
    accentLight = ColorPalette.blue50,
    negativeLight = ColorPalette.red50,
    warningLight = ColorPalette.yellow50,
    positiveLight =  ColorPalette.green50,
    overlayDark = ColorPalette.black.copy(alpha = 0.3f),
    overlayLight = ColorPalette.black.copy(alpha = 0.12f),
    alwaysBlack = ColorPalette.black,
    alwaysWhite = ColorPalette.white
  )
}
/**
 * The status roles keep the light set's 400 tints, while their Light variants move from the 50
 * tints to the 900 tints. overlayDark is built on gray700 instead of black.
 */
internal val darkSurface: SurfaceColors = run {
  SurfaceColors(
    primary = ColorPalette.gray800,
    secondary = ColorPalette.gray700,
    tertiary = ColorPalette.gray600,
    quaternary = ColorPalette.gray500,
    disable = ColorPalette.black,
    inversePrimary =  ColorPalette.gray700,
    inverseSecondary = ColorPalette.gray200,
    background = ColorPalette.white,
    backgroundInverse = ColorPalette.gray100,
    backgroundContrast = ColorPalette.black,
    brand = ColorPalette.orange400,
    accent =ColorPalette.blue400,
    negative =  ColorPalette.red400,
    warning =  ColorPalette.yellow400,
    positive =  ColorPalette.green400,
    brandLight = ColorPalette.orange900,
    accentLight = ColorPalette.blue900,
    negativeLight =ColorPalette.red900,
    warningLight = ColorPalette.yellow900,
    positiveLight =  ColorPalette.green900,
    overlayDark = ColorPalette.gray700.copy(alpha = 0.3f),
    overlayLight = ColorPalette.black.copy(alpha = 0.12f),
    alwaysBlack = ColorPalette.black,
    alwaysWhite = ColorPalette.white
  )
}

/**
 * warning uses yellow500 rather than a 400 tint, and onWarning is black while the other on-colors
 * are white.
 */
internal val lightContent: SemanticColors2 = run {
  SemanticColors2(
    primary = ColorPalette.black,
    secondary = ColorPalette.gray600,
    disable =  ColorPalette.gray400,
    onInverse =  ColorPalette.white,
    onBrand = ColorPalette.white,
    accent =ColorPalette.blue400,
    negative = ColorPalette.red400,
    warning = ColorPalette.yellow500,
    positive = ColorPalette.green400,
    tertiary = ColorPalette.gray500,
    onAccent = ColorPalette.white,
    onNegative = ColorPalette.white,
    onWarning = ColorPalette.black,
    onPositive = ColorPalette.white
  )
}
/**
 * The status roles move to the 300 tints. disable, tertiary, onBrand and every on-status color
 * stay as in the light set.
 */
internal val darkContent: SemanticColors2 = run {
  SemanticColors2(
    primary = ColorPalette.white,
    secondary = ColorPalette.gray400,
    disable = ColorPalette.gray400,
    onInverse = ColorPalette.black,
    onBrand = ColorPalette.white,
    accent = ColorPalette.blue300,
    negative = ColorPalette.red300,
    warning = ColorPalette.yellow300,
    positive = ColorPalette.green300,
    tertiary = ColorPalette.gray500,
    onAccent = ColorPalette.white,
    onNegative = ColorPalette.white,
    onWarning = ColorPalette.black,
    onPositive = ColorPalette.white
  )
}

internal val lightBorder: SemanticColors = run {
  SemanticColors(
    primary = ColorPalette.gray200,
    secondary =ColorPalette.gray50,
    inversePrimary = ColorPalette.gray700,
    selected = ColorPalette.gray700,
    focus = ColorPalette.gray700,
    accent = ColorPalette.blue200
    , negative = ColorPalette.red200,
    positive =  ColorPalette.green200,
    warning =   ColorPalette.yellow200
    )
}
/**
 * primary and secondary share gray700, and the roles that are gray700 in the light set switch to
 * gray200.
 */
internal val darkBorder: SemanticColors = run {
  SemanticColors(
    primary = ColorPalette.gray700,
    secondary =ColorPalette.gray700,
    inversePrimary = ColorPalette.gray200,
    selected = ColorPalette.gray200,
    focus = ColorPalette.gray200,
    accent = ColorPalette.blue300
    , negative = ColorPalette.red300,
    positive =  ColorPalette.green300,
    warning =   ColorPalette.yellow300
  )
}
/**
 * Both themes share this set. blue, grayBlue, red and gold run left to right and bottomShadow runs
 * top to bottom. green uses linearGradient's default start and end, which gives a diagonal across
 * the drawn area.
 */
internal val surfaceGradients: GradientBrushes = run {
  GradientBrushes(
    blue = Brush.horizontalGradient(
      colors = listOf(
        Color(0xFFD8E1EB),
        Color(0xFFF0F5F4)
      )
    ),
    grayBlue = Brush.horizontalGradient(
      colors = listOf(
        Color(0xFFF5F7F7),
        Color(0xFFEFF3FE)
      )
    ),
    red = Brush.horizontalGradient(
      colors = listOf(
        Color(0xFFFFEFED),
        Color(0xFFF4F1F0)
      )
    ),
    gold = Brush.horizontalGradient(
      colors = listOf(
        Color(0xFFFFF2D9),
        Color(0xFFFFCF70)
      )
    ),
    green = Brush.linearGradient(
      colors = listOf(
        Color(0xFFE6F2ED),
        Color(0xFFF5F7F7)
      )
    ),
    bottomShadow = Brush.verticalGradient(
      colors = listOf(
        Color(0x00f5f7f7),
        Color(0xFFF5F7F7)
      )
    )
  )
}
/**
 * Holds a Lazy so the default light style is built only when a reader calls value. Because the
 * local is static, a newly provided value recomposes the whole subtree below the provider.
 */
val LocalColors: ProvidableCompositionLocal<Lazy<SurfaceStyle>> =
  staticCompositionLocalOf { lazyLightColors() }

/**
 * Each call returns a new SurfaceStyle, but defaulted arguments reuse the same shared group
 * objects.
 */
public fun darkColors(
  surface: SurfaceColors = darkSurface,
  content: SemanticColors2 = darkContent,
  border: SemanticColors = darkBorder,
  surfaceGradient: GradientBrushes = surfaceGradients
): SurfaceStyle = SurfaceStyle(
  surface,
  content,
  border,
  surfaceGradient
)

public fun lightColors(
  surface: SurfaceColors = lightSurface,
  content: SemanticColors2 = lightContent,
  border: SemanticColors = lightBorder,
  surfaceGradient: GradientBrushes = surfaceGradients
): SurfaceStyle = SurfaceStyle(
  surface,
  content,
  border,
  surfaceGradient
)
/**
 * Kotlin's lazy builds the style on the first value access and then reuses it, and each call here
 * returns a fresh Lazy.
 */
public fun lazyLightColors() = lazy { lightColors() }
