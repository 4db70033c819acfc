/*
 * Extends Material's Colors with named app colors and builds the light and dark Colors schemes.
 * Most extensions return a fixed ARGB literal and ignore the receiver, so they give the same value
 * in both schemes. A few derive from the receiver's onBackground or primary, so they follow
 * whichever scheme they are called on. The @Composable ones read Android color resources or
 * MaterialTheme.colors, so they can only be read during composition. sollafenLightColors builds a
 * Colors from resources, and SollafenDarkColors starts from it and replaces its fields.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import taxi.tap30.passenger.core.compose.R

/**
 * Compose's Color(Long) reads the literal as 0xAARRGGBB, so the leading 0x33 byte is alpha and the
 * rest is RGB; getters like this return the same value whatever Colors instance they are called
 * on.
 */
val Colors.backdrop: Color
    get() = Color(0x33323B4B)

val Colors.success: Color
    get() = Color(0xFF47BB82)

val Colors.dimColor: Color
    get() = Color(0x80FFFFFF)

val Colors.errorBackground: Color
    get() = Color(0xFFFDE9EA)

val Colors.inputError: Color
    get() = Color(0xFFE60722)

val Colors.informationLight: Color
    get() = Color(0x190067E4)

val Colors.loadingBackground: Color
    get() = Color(0x99FFFFFF)

/**
 * Holds the same literal as disableGray, subtitle2 and onBackgroundSecondaryDark, but each is its
 * own getter, so editing one leaves the others unchanged.
 */
val Colors.invalid: Color
    get() = Color(0xFF9B9B9B)

/**
 * This follows the receiver's onBackground instead of a fixed value. With SollafenLightColors it
 * gives black at 10%, and with SollafenDarkColors white at 10%.
 */
val Colors.border: Color
    get() = onBackground.copy(alpha = .1f)

val Colors.searchLightBack: Color
    get() = Color(0xFFF1F1F1)

/**
 * Depends on the receiver: with sollafenLightColors, onBackground is Color.Black, which gives
 * black at 70% alpha; with SollafenDarkColors it gives white at 70%.
 */
val Colors.disabledSubtitle: Color
    get() = onBackground.copy(alpha = 0.7f)

/**
 * Returns onBackgroundLight, a fixed literal, so unlike border it does not change between the
 * light and dark schemes.
 */
val Colors.buttonDisable: Color
    get() = onBackgroundLight

val Colors.disableGray: Color
    get() = Color(0xFF9B9B9B)

val Colors.lightDisable: Color
    get() = Color(0xFFDDDDDD)

val Colors.dividerLight: Color
    get() = Color(0xFFECEDEF)

val Colors.successLight: Color
    get() = Color(0xFFE5F7EC)

val Colors.successDark: Color
    get() = Color(0xFF00B241)

val Colors.disabledBackground: Color
    get() = Color(0xFFF0F0F0)

val Colors.disabledButton: Color
    get() = Color(0xFFB9B9B9)

val Colors.tertiaryLight: Color
    get() = Color(0xFFE5EFFB)

val Colors.textSmooth: Color
    get() = Color(0xFFAFAFAF)

val Colors.successStatus: Color
    get() = Color(0xFFECF5EB)

val Colors.backgroundSecondary: Color
    @Composable
    get() = colorResource(R.color.backgroundSecondary)

val Colors.backgroundSecondaryDark: Color
    get() = Color(0xFFF0F0F0)

val Colors.onBackgroundLight: Color
    get() = Color(0xFFECECEC)

val Colors.gray: Color
    get() = Color(0xFF6D6D6D)

val Colors.onBackgroundSecondary: Color
    get() = Color(0xFF333333)

val Colors.onBackgroundSecondaryDark: Color
    get() = Color(0xFF9B9B9B)

val Colors.textColorSecondary: Color
    /**
     * Reads the ui_white resource, which is a different id from the white resource used by
     * textColorLight, onButton and adventureBackgroundColor.
     */
    @Composable
    get() = colorResource(R.color.ui_white)

val Colors.subtitle2: Color
    get() = Color(0xFF9B9B9B)

val Colors.grayArrow: Color
    @Composable
    get() = colorResource(R.color.grayArrow)

val Colors.primaryBackground: Color
    @Composable
    get() = colorResource(R.color.orangeTranslucent)

val Colors.title2: Color
    @Composable
    get() = colorResource(R.color.title2)

val Colors.subTitle2: Color
    @Composable
    get() = colorResource(R.color.subTitle2)

val Colors.greyishBrown: Color
    /**
     * Reads the textSecondary resource, while the textSecondary extension below reads
     * textLightGray, so the two getters are not interchangeable.
     */
    @Composable
    get() = colorResource(R.color.textSecondary)

val Colors.inputFocused: Color
    @Composable
    get() = colorResource(R.color.white_focused)

val Colors.subTitle: Color
    @Composable
    get() = colorResource(R.color.subTitle)

val Colors.contactBackground: Color
    get() = Color(0xCCFFFFFF)

val Colors.bottomSheetBackground: Color
    get() = Color(0x44000000)

val Colors.inverse: Color
    get() = Color(0xFFFFFFFF)

val Colors.titleTertiary: Color
    get() = Color(0xFF222222)

val Colors.titleSecondary: Color
    get() = Color(0xFF545454)

val Colors.boldTitle: Color
    get() = Color(0xFF222222)

val Colors.separator: Color
    get() = Color(0xFFDDDDDD)

val Colors.alertBackground: Color
    get() = Color(0xCCFDE9EA)

val Colors.circleAnimationDark: Color
    get() = Color(0xFFCCE1FA)

val Colors.brushStart: Color
    get() = Color(0xFF0058C4)

val Colors.brushEnd: Color
    get() = Color(0xFF0E71EA)

val Colors.title: Color
    get() = Color(0xFF000000)

val Colors.description: Color
    get() = Color(0xFF666666)

val Colors.divider: Color
    get() = Color(0xFFF2F2F2)

val Colors.successAlert: Color
    @Composable
    get() = colorResource(R.color.green)

val Colors.greyPlate: Color
    get() = Color(0xFF979797)

val Colors.textDisabledLighter: Color
    get() = Color(0x669B9B9B)

val Colors.textDisabledDarker: Color
    get() = Color(0x66000000)

val Colors.dimmedDisabledGrayText: Color
    get() = Color(0xFFCCCCCC)

val Colors.information: Color
    get() = Color(0xFF0067E4)

val Colors.progressBar: Color
    get() = Color(0xF00858C3)

val Colors.progressLight: Color
    get() = Color(0xFF84DBFF)

/**
 * The alpha byte is 00, so this color draws nothing whatever its RGB part is.
 */
val Colors.noColor: Color
    get() = Color(0x00FFFFFF)

val Colors.mapHighlightColor: Color
    get() = Color(0x190065DC)

val Colors.mapHighlightBorderColor: Color
    get() = Color(0x800065DC)

val Colors.textColorLight: Color
    @Composable
    get() = colorResource(R.color.white)

val Colors.blueNotificationColor: Color
    /**
     * Reads the same tooltip_background resource as tooltip, so the two always resolve to the same
     * color.
     */
    @Composable
    get() = colorResource(R.color.tooltip_background)

val Colors.shimmer: Color
    get() = Color(0x34000000)

val Colors.shadow: Color
    get() = Color(0x19000000)

val Colors.chatMessageThemeColor: Color
    /**
     * Reads the colorPrimary resource directly rather than the theme's primary, so it ignores any
     * primary supplied through MaterialTheme.
     */
    @Composable
    get() = colorResource(R.color.colorPrimary)

val Colors.accent: Color
    /**
     * Ignores the receiver and reads the Colors provided by the nearest MaterialTheme, so calling
     * accent on SollafenDarkColors inside a light-themed tree returns the light primary.
     */
    @Composable
    get() = MaterialTheme.colors.primary

/**
 * Same color as accent, with 20% alpha applied.
 */
val Colors.primary20: Color
    /**
     * copy keeps the RGB and sets alpha to exactly 0.2, replacing the primary's own alpha rather
     * than multiplying it.
     */
    @Composable
    get() = MaterialTheme.colors.primary.copy(alpha = 0.2f)

val Colors.primaryRipple: Color
    @Composable
    get() = colorResource(R.color.primaryRipple)

val Colors.inverseRipple: Color
    @Composable
    get() = colorResource(R.color.inverseRipple)

val Colors.defaultBorder: Color
    @Composable
    get() = Color(0xFFDDDDDD)

val Colors.editTextBoxColor: Color
    @Composable
    get() = colorResource(R.color.colorEditTextBox)

val Colors.textSecondary: Color
    @Composable
    get() = colorResource(R.color.textLightGray)

val Colors.lightGray: Color
    @Composable
    get() = colorResource(R.color.lightGray)

val Colors.grayDisabledBackground: Color
    get() = Color(0xFFB9B9B9)

val Colors.defaultTint: Color
    @Composable
    get() = colorResource(R.color.black)

val Colors.primaryLite: Color
    get() = Color(0xFFFFE6DE)

val Colors.oldPrimary: Color
    get() = Color(0xFFFF5722)

val Colors.buttonBackgroundLight: Color
    get() = Color(0xFFF2F7FD)

val Colors.buttonBorder: Color
    get() = Color(0xFF222222)

val Colors.contentButton: Color
    @Composable
    get() = colorResource(R.color.contentButton)

val Colors.backgroundButton: Color
    get() = Color(0xFFE5EFFC)

val Colors.accentActive: Color
    get() = Color(0xFFFB884F)

val Colors.tertiary2: Color
    get() = Color(0xFF0065DC)

val Colors.darkGray: Color
    get() = Color(0xFF4D4D4D)

val Colors.errorState: Color
    get() = Color(0xFFFEF6F8)

val Colors.secondaryWarning: Color
    get() = Color(0xFFFEF9E5)

val Colors.inputBackgroundError: Color
    get() = Color(0xFFFCE6E8)

val Colors.inputOnError: Color
    get() = Color(0xFFFEF9F9)

val Colors.onButton: Color
    @Composable
    get() = colorResource(R.color.white)

val Colors.onButtonDisable: Color
    @Composable
    get() = colorResource(R.color.subTitle2)

val Colors.onSuccess: Color
    @Composable
    get() = onButton

val Colors.subtitle3: Color
    @Composable
    get() = colorResource(R.color.subtitle3)

val Colors.tooltip: Color
    @Composable
    get() = colorResource(R.color.tooltip_background)

val Colors.tertiary: Color
    @Composable
    get() = colorResource(R.color.colorTertiary)

val Colors.primaryDark: Color
    get() = Color(0xFFD72415)

val Colors.colorTertiaryLight: Color
    @Composable
    get() = colorResource(R.color.colorTertiaryLight)

val Colors.colorTertiaryContent: Color
    @Composable
    get() = colorResource(R.color.colorTertiaryContent)

val Colors.adventureItemSplitterColor: Color
    @Composable
    get() = colorResource(R.color.splitterLightGray)

val Colors.adventureBackgroundColor: Color
    @Composable
    get() = colorResource(R.color.white)

val Colors.buttonTextPrimary: Color
    @Composable
    get() = colorResource(R.color.colorButtonTextPrimary)

val Colors.themeCardColor: Color
    get() = Color(0xffffffff)

val Colors.themeOutlineColor: Color
    get() = Color(0xFF383838)

val Colors.themeAccentColor: Color
    get() = Color(0xFFFB884F)

val Colors.themeTextColorDefault: Color
    get() = Color(0xFF000000)

val Colors.titleTextColor: Color
    get() = Color(0xFF000000)

val Colors.themeTextColorNegative: Color
    get() = Color(0xFFffffff)

val Colors.checkedThumbColor: Color
    get() = Color(0xFFF1F1F1)

/**
 * Uses the receiver's primary rather than MaterialTheme's and needs no composition; in both
 * schemes primary comes from the colorPrimary resource.
 */
val Colors.checkedTrackColor: Color
    get() = primary

val Colors.uncheckedThumbColor: Color
    get() = Color(0xFFF1F1F1)

val Colors.uncheckedTrackColor: Color
    get() = Color(0x42221F1F)

/**
 * Builds a new Colors on every read, resolving each resource in the current composition. primary
 * and primaryVariant share colorPrimary, secondaryVariant takes colorTertiary, and onError reuses
 * colorOnPrimary. onBackground and onSurface are fixed to Color.Black, which border and
 * disabledSubtitle scale by alpha.
 */
val sollafenLightColors: Colors
    @Composable
    get() {
        return Colors(
            primary = colorResource(R.color.colorPrimary),
            primaryVariant = colorResource(R.color.colorPrimary),
            secondary = colorResource(R.color.colorSecondary),
            secondaryVariant = colorResource(R.color.colorTertiary),
            background = colorResource(R.color.colorBackground),
            surface = colorResource(R.color.colorBackground),
            error = colorResource(R.color.colorError),
            onPrimary = colorResource(R.color.colorOnPrimary),
            onSecondary = colorResource(R.color.colorOnSecondary),
            onBackground = Color.Black,
            onSurface = Color.Black,
            onError = colorResource(R.color.colorOnPrimary),
            isLight = true
        )
    }

/**
 * This evaluates SollafenLightColors first, then overrides every field in copy, including isLight =
 * false.
 */
val SollafenDarkColors: Colors
    /**
     * background, surface and error use fixed literals, and onPrimary, onBackground, onSurface and
     * onError use fixed Color constants. primary, primaryVariant, secondary, secondaryVariant and
     * onSecondary re-read the same resources as the light scheme, so those colors match across
     * both schemes.
     */
    @Composable
    get() {
        // Because the light scheme is built first, its colorResource calls also run on every read
        // of this property, even though copy replaces each of its values.
        return sollafenLightColors.copy(
            primary = colorResource(R.color.colorPrimary),
            primaryVariant = colorResource(R.color.colorPrimary),
            secondary = colorResource(R.color.colorSecondary),
            secondaryVariant = colorResource(R.color.colorTertiary),
            background = Color(0xFF4C3A51),
            surface = Color(0xFF4C3A51),
            error = Color(0xFFB25068),
            onPrimary = Color.Black,
            onSecondary = colorResource(R.color.colorOnSecondary),
            onBackground = Color.White,
            onSurface = Color.White,
            onError = Color.White,
            isLight = false
        )
    }
