/*
 * Builds the app's Compose text styles. The font family maps each weight to a bundled font
 * resource. The base style getters read colors from `MaterialTheme.colors`, and
 * `passengerTypography` packs them into a Material `Typography`. The many `Typography` extension
 * styles copy a base slot (`h3`, `body1`, `caption`, `subtitle2`) and override color, size and
 * weight. Every getter reads a `CompositionLocal`, so it must be called during composition. Each
 * call returns a fresh `TextStyle` that reflects the current theme colors. Several styles chain
 * through others, for example `body1` → `body1Colored` → `cardTitle`, so editing one style changes
 * every style built on it.
 */
package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import taxi.tap30.passenger.core.compose.R

/**
 * Compose resolves a requested weight to the closest listed weight. `SemiBold` is not listed, so
 * styles asking for `SemiBold` get a font chosen by that matching, not an exact entry.
 */
val fontFamily = FontFamily(
    Font(R.font.vazirmatn_thin, weight = FontWeight.Thin),
    Font(R.font.vazirmatn_medium, weight = FontWeight.Normal),
    Font(R.font.vazirmatn_light, weight = FontWeight.Light),
    Font(R.font.vazirmatn_extra_light, weight = FontWeight.ExtraLight),
    Font(R.font.vazirmatn_medium, weight = FontWeight.Medium),
    Font(R.font.vazirmatn_semi_bold, weight = FontWeight.Bold),
    Font(R.font.vazirmatn_extra_bold, weight = FontWeight.ExtraBold),
    Font(R.font.vazirmatn_black, weight = FontWeight.Black)
)

val h1TextStyle: TextStyle
    /**
     * No `fontFamily` is set here. The family comes from `defaultFontFamily` when this style is
     * passed into the `Typography` constructor, which fills it in for styles that lack a family.
     */
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        color = MaterialTheme.colors.title
    )

val h2TextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        color = MaterialTheme.colors.title
    )

val h3TextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        color = MaterialTheme.colors.title
    )

val h4TextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        color = MaterialTheme.colors.title
    )

val subtitleTextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        color = MaterialTheme.colors.subTitle
    )

val subtitleSecondary: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        color = MaterialTheme.colors.subtitle2
    )

/**
 * No color is set, so it stays `Color.Unspecified`, and Material `Text` falls back to the local
 * content color.
 */
val body1TextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    )

val body2TextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp
    )

val buttonTextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
    )

val overlineTextStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 10.sp,
        color = MaterialTheme.colors.subTitle2
    )

val Typography.jumboTitle: TextStyle
    /**
     * Reads `h3` from the receiver. Under `passengerTypography` that is 16sp Normal, which this
     * turns into 20sp Bold in `subTitle` color.
     */
    @Composable get() = h3.copy(color = MaterialTheme.colors.subTitle, fontSize = 20.sp, fontWeight = FontWeight.Bold)

val Typography.primaryTextButton: TextStyle
    /**
     * Starts from `body1Colored` but overrides color, size and weight. Only the family and other
     * unset attributes of `body1` survive, giving 12sp Medium in the primary color.
     */
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )

val Typography.bottomSheetTitle: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.subTitle,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )

val Typography.ButtonMediumTextStyle: TextStyle
    @Composable get() = h3.copy(color = MaterialTheme.colors.primary, fontSize = 16.sp, fontWeight = FontWeight.Medium)

/**
 * Text style of regular font size with title color
 */
val Typography.regularTitle: TextStyle
    /**
     * All three visible attributes are overridden, so the only things inherited from `h3` are its
     * family and any other attributes.
     */
    @Composable get() = h3.copy(
        color = MaterialTheme.colors.title,
        fontSize = 14.sp, fontWeight = FontWeight.Normal
    )

/**
 * Text style of regular font size with title color
 */
val Typography.mediumTitle: TextStyle
    @Composable get() = h3.copy(color = MaterialTheme.colors.title, fontSize = 14.sp, fontWeight = FontWeight.Medium)


/**
 * Medium title text style with disabled color
 */
val Typography.disabledMediumTitle: TextStyle
    /**
     * Chained on `mediumTitle`, so it stays 14sp Medium and only the color differs. Changing
     * `mediumTitle` changes this too.
     */
    @Composable get() = mediumTitle.copy(
        color = MaterialTheme.colors.subtitle2,
    )

/**
 * Regular title text style with disabled color
 */
val Typography.disabledRegularTitle: TextStyle
    @Composable get() = regularTitle.copy(
        color = MaterialTheme.colors.subtitle2,
    )

/**
 * Text style of jumbo font size with title color
 */
val Typography.mediumJumboTitle: TextStyle
    @Composable get() = h3.copy(color = MaterialTheme.colors.title, fontSize = 20.sp, fontWeight = FontWeight.Medium)

val Typography.disabledSubtitle: TextStyle
    /**
     * Weight is not overridden, so it keeps `h3`'s weight: Normal under `passengerTypography`.
     */
    @Composable get() = h3.copy(color = MaterialTheme.colors.disabledSubtitle, fontSize = 12.sp)

val Typography.boldTitle: TextStyle
    @Composable get() = h3.copy(color = MaterialTheme.colors.title, fontSize = 14.sp, fontWeight = FontWeight.Bold)

val Typography.boldBottomSheetTitle: TextStyle
    @Composable get() = h3.copy(color = MaterialTheme.colors.title, fontWeight = FontWeight.Bold, fontSize = 18.sp)

val Typography.bannerTitle: TextStyle
    @Composable get() = h3.copy(color = MaterialTheme.colors.title, fontWeight = FontWeight.SemiBold, fontSize = 18.sp)

val Typography.bigBoldTitle: TextStyle
    /**
     * Plain alias: the same 18sp Bold title-colored style as `boldBottomSheetTitle`.
     */
    @Composable get() = boldBottomSheetTitle

val Typography.cardTitle: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.secondary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )

val Typography.cardBody: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.subTitle,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )

val Typography.boldCardTitle: TextStyle
    /**
     * Reads `MaterialTheme.typography.caption` rather than the receiver, so the result depends on
     * the theme's typography, not on which `Typography` this is called on. `passengerTypography`
     * sets no `caption`, so under it this starts from Material's default caption.
     */
    @Composable get() = MaterialTheme.typography.caption.copy(
        color = MaterialTheme.colors.titleTextColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )

val Typography.subtitle12Bold: TextStyle
    @Composable get() = MaterialTheme.typography.caption.copy(
        color = MaterialTheme.colors.subTitle,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )

val Typography.boldCardTitleLoading: TextStyle
    /**
     * Goes through the theme's `boldCardTitle`, so it is 12sp Bold with only the color swapped.
     */
    @Composable get() = MaterialTheme.typography.boldCardTitle.copy(
        color = MaterialTheme.colors.subTitle2
    )

val Typography.inputBody: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.subTitle,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )

val Typography.bodyActionable: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )

val Typography.bodyActionableBold: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )

val Typography.subtitle3: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.subTitle2,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal
    )

val Typography.subtitle4: TextStyle
    @Composable get() = MaterialTheme.typography.caption.copy(
        color = MaterialTheme.colors.subTitle,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal
    )

val Typography.smallButtonTextStyle: TextStyle
    /**
     * `Color.Unspecified` removes `body1Colored`'s color, so the text takes the surrounding
     * content color. This lets a button supply its own color.
     */
    @Composable get() = body1Colored.copy(
        color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

val Typography.subtitleLarge: TextStyle
    /**
     * Under `passengerTypography`, theme `subtitle2` is `subtitleSecondary` (12sp Normal,
     * `subtitle2` color). This keeps that color and raises the size to 14sp.
     */
    @Composable get() = MaterialTheme.typography.subtitle2.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal)

val Typography.bottomSheetBodyLight: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.onBackgroundSecondaryDark,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )

val Typography.buttonText: TextStyle
    @Composable get() = h3.copy(
        color = MaterialTheme.colors.inverse,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )

val Typography.outlineButtonTextStyle: TextStyle
    /**
     * Inherits 14sp Normal from `regularTitle`, then becomes 16sp in the primary color with the
     * weight left Normal.
     */
    @Composable get() = regularTitle.copy(
        color = MaterialTheme.colors.primary,
        fontSize = 16.sp
    )

val Typography.textInputPlaceholder: TextStyle
    @Composable get() = body1Colored.copy(
        color = MaterialTheme.colors.subTitle,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

val passengerTypography: Typography
    /**
     * The `Typography` is rebuilt on every read, so its base styles pick up the current theme
     * colors.
     */
    @Composable get() {
        // `remember` keeps one `FontFamily` instance across recompositions. This is why the getter
        // can only be read inside composition.
        val family = remember { fontFamily }
        return Typography(
            defaultFontFamily = family,
            h1 = h1TextStyle,
            h2 = h2TextStyle,
            h3 = h3TextStyle,
            h4 = h4TextStyle,
            subtitle1 = subtitleTextStyle,
            subtitle2 = subtitleSecondary,
            body1 = body1TextStyle,
            body2 = body2TextStyle,
            button = buttonTextStyle,
            overline = overlineTextStyle,
        )
    }

val Typography.h1Bold: TextStyle
    /**
     * Built from `body1Colored`, not `h1`. The result is `body1`'s family with 16sp Bold in title
     * color, matching `h1`'s size but not its Medium weight.
     */
    @Composable get() = body1Colored.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colors.title
    )

val Typography.titleTertiary: TextStyle
    /**
     * Keeps `body1`'s size and weight (14sp Normal under `passengerTypography`) and only sets the
     * color.
     */
    @Composable get() = body1.copy(
        color = MaterialTheme.colors.titleTertiary
    )

val Typography.body1Colored: TextStyle
    /**
     * Base for many styles above. Top-level getters run at call time, so declaring this after its
     * users is fine. Its `subTitle` color is replaced by every user that passes its own color.
     */
    @Composable get() = body1.copy(
        color = MaterialTheme.colors.subTitle
    )
