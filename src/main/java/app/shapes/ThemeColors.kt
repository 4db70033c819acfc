/*
 * Defines fixed light and dark instances of the surface, content and border color groups, plus two
 * factories that put them together into a ColorScheme. Both factories default to these shared
 * top-level instances, so every scheme built without arguments holds the same group objects, yet
 * each call still returns a new ColorScheme. Passing a group replaces only that slot.
 */
package app.shapes

// Color scheme
val lightSurfaceColors = SurfaceColors(
    primary = ColorPalette.white,
    secondary = ColorPalette.gray50,
    tertiary = ColorPalette.gray100,
    inversePrimary = ColorPalette.gray50,
    inverseSecondary = ColorPalette.gray600,
    outline = ColorPalette.black,
    background = ColorPalette.gray700,
    disable = ColorPalette.gray100,
    accent = ColorPalette.blue400,
    negative = ColorPalette.red400,
    warning = ColorPalette.yellow400,
    positive = ColorPalette.green400,
    overlayLight = ColorPalette.black.copy(alpha = 0.12F),

    accentLight = ColorPalette.blue50,
    negativeLight = ColorPalette.red50,
    warningLight = ColorPalette.yellow50,
    positiveLight = ColorPalette.green50,

    overlayDark = ColorPalette.black.copy(alpha = 0.3F),
    disabledContainer = ColorPalette.blue300,
)

/**
 * Matches the light surface set in accent, negative, warning, positive and overlayLight;
 * overlayDark here is gray700 at 0.3 alpha instead of black.
 */
val darkSurfaceColors = SurfaceColors(
    primary = ColorPalette.gray800,
    secondary = ColorPalette.gray700,
    tertiary = ColorPalette.gray600,
    inversePrimary = ColorPalette.gray700,
    inverseSecondary = ColorPalette.gray200,
    outline = ColorPalette.white,
    background = ColorPalette.gray100,
    disable = ColorPalette.black,
    accent = ColorPalette.blue400,
    negative = ColorPalette.red400,
    warning = ColorPalette.yellow400,
    positive = ColorPalette.green400,
    overlayLight = ColorPalette.black.copy(alpha = 0.12F),

    accentLight = ColorPalette.blue900,
    negativeLight = ColorPalette.red900,
    warningLight = ColorPalette.yellow900,
    positiveLight = ColorPalette.green900,

    overlayDark = ColorPalette.gray700.copy(alpha = 0.3F),
    disabledContainer = ColorPalette.blue400,
)

/**
 * onAccent, onNegative and onPositive are white, but onWarning is black.
 */
val lightContentColors = ContentColors(
    primary = ColorPalette.black,
    secondary = ColorPalette.gray600,
    tertiary = ColorPalette.gray500,
    onInverse = ColorPalette.white,
    disable = ColorPalette.gray400,
    accent = ColorPalette.blue400,
    negative = ColorPalette.red400,
    positive = ColorPalette.green400,
    warning = ColorPalette.yellow500,
    onAccent = ColorPalette.white,
    onNegative = ColorPalette.white,
    onWarning = ColorPalette.black,
    onPositive = ColorPalette.white
)

/**
 * Differs from lightContentColors only in primary, secondary and onInverse, where primary and
 * onInverse swap black and white; the status colors and their on-colors are shared.
 */
val darkContentColors = ContentColors(
    primary = ColorPalette.white,
    secondary = ColorPalette.gray400,
    tertiary = ColorPalette.gray500,
    onInverse = ColorPalette.black,
    disable = ColorPalette.gray400,
    accent = ColorPalette.blue400,
    negative = ColorPalette.red400,
    positive = ColorPalette.green400,
    warning = ColorPalette.yellow500,
    onAccent = ColorPalette.white,
    onNegative = ColorPalette.white,
    onWarning = ColorPalette.black,
    onPositive = ColorPalette.white
)

/**
 * The arguments are named, so passing positive before negative still fills each parameter by name.
 */
val lightBorderColors = BorderColors(
    primary = ColorPalette.gray200,
    secondary = ColorPalette.gray50,
    selected = ColorPalette.gray700,
    accent = ColorPalette.blue200,
    inversePrimary = ColorPalette.gray700,
    focus = ColorPalette.blue200,
    positive = ColorPalette.green200,
    negative = ColorPalette.red200,
    warning = ColorPalette.yellow200
)
/**
 * focus stays blue200 as in the light set, while primary and secondary both use gray700.
 */
val darkBorderColors = BorderColors(
    primary = ColorPalette.gray700,
    secondary = ColorPalette.gray700,
    selected = ColorPalette.gray200,
    accent = ColorPalette.blue300,
    inversePrimary = ColorPalette.gray200,
    focus = ColorPalette.blue200,
    positive = ColorPalette.green700,
    negative = ColorPalette.red700,
    warning = ColorPalette.yellow700
)

/**
 * Each call builds a new ColorScheme; two calls with defaults give distinct objects that are
 * equal, because they hold the same group instances.
 */
fun lightColors(
    surface: SurfaceColors = lightSurfaceColors,
    content: ContentColors = lightContentColors,
    border: BorderColors = lightBorderColors
): ColorScheme {
    return ColorScheme(
        surface = surface,
        content = content,
        border = border
    )
}

/**
 * Mirrors lightColors, with the dark group instances as defaults.
 */
fun darkColors(
    surface: SurfaceColors = darkSurfaceColors,
    content: ContentColors = darkContentColors,
    border: BorderColors = darkBorderColors
): ColorScheme {
    return ColorScheme(
        surface = surface,
        content = content,
        border = border
    )
}
