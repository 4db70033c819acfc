/*
 * Draws a vehicle licence plate as a bordered Compose row and picks one of four layouts from the
 * plate type. LicencePlate sets right-to-left direction, reads the border color and draws the
 * frame, then hands off to a layout function. The Standard and Disabled layouts share
 * FourPartLicencePlate and differ only in what goes in its middle slot. LicencePlateSize sets the
 * border color, text style, icon size, divider height and the motorcycle line offset. Every piece
 * of text passes through toPersianDigits.
 */
package licenceplate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.designsystem.extension.resetSemantics
import app.designsystem.extension.toPersianDigits
import app.theme2.GalrotixTheme

@Composable
fun LicencePlate(
    licencePlateType: LicencePlateType,
    size: LicencePlateSize,
    modifier: Modifier = Modifier
) =
    // Plate parts are always laid out right-to-left
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // Medium plates use the primary border color and Large plates use inversePrimary.
        val borderColor = getBorderColor(size)

        // resetSemantics gets the plate type's contentDescription. Under RTL, the start padding
        // falls on the right edge. No bottom padding is given, so only the top has vertical inset.
        Row(
            modifier = modifier
                .resetSemantics(licencePlateType.contentDescription)
                .background(Color.Transparent)
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = GalrotixTheme.shapes.round4,
                )
                .padding(
                    start = GalrotixTheme.paddings.padding6,
                    top = GalrotixTheme.paddings.padding2,
                    end = GalrotixTheme.paddings.padding6
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // BikerDriverInfo uses the stacked motorcycle layout. The other three types each map
            // to a layout with a matching name.
            when (licencePlateType) {
                is LicencePlateType.BikerDriverInfo ->
                    MotorcycleLicencePlate(licencePlateType, size)

                is LicencePlateType.DisabledLicencePlate ->
                    DisabledLicencePlate(licencePlateType, size)

                is LicencePlateType.Standard ->
                    StandardLicencePlate(licencePlateType, size)

                is LicencePlateType.OldLicencePlate ->
                    OldLicencePlate(licencePlateType, size)
            }
        }
    }

@Composable
private fun getBorderColor(size: LicencePlateSize) = when (size) {
    LicencePlateSize.Medium -> GalrotixTheme.colors.border.primary
    LicencePlateSize.Large -> GalrotixTheme.colors.border.inversePrimary
}

@Composable
private fun RowScope.FourPartLicencePlate(
    provinceCode: String,
    secondPart: String,
    firstPart: String,
    size: LicencePlateSize,
    content: @Composable RowScope.() -> Unit
) {
    // The divider is 16dp tall for Large plates and 12dp for any other size.
    val height = if (size == LicencePlateSize.Large) 16.dp else 12.dp

    Text(
        text = provinceCode.toPersianDigits(),
        color = GalrotixTheme.colors.content.primary,
        style = getTextStyle(size),
    )

    // A Spacer acts as a pill-shaped vertical divider 1dp wide. Padding comes before size, so its
    // full width is padding4 plus 1dp.
    Spacer(
        modifier = Modifier
            .padding(start = GalrotixTheme.paddings.padding4)
            .size(width = 1.dp, height = height)
            .background(
                color = GalrotixTheme.colors.border.primary,
                shape = GalrotixTheme.shapes.pill
            )
    )

    Text(
        modifier = Modifier.padding(start = GalrotixTheme.paddings.padding4),
        text = secondPart.toPersianDigits(),
        color = GalrotixTheme.colors.content.primary,
        style = getTextStyle(size),
    )

    // The caller's slot sits between the second and first parts. The standard plate puts its
    // letter here and the disabled plate puts an icon here.
    content()

    // Because the row is RTL, the province code is the rightmost item and this first part is the
    // leftmost.
    Text(
        modifier = Modifier.padding(start = GalrotixTheme.paddings.padding4),
        text = firstPart.toPersianDigits(),
        color = GalrotixTheme.colors.content.primary,
        style = getTextStyle(size),
    )
}

@Composable
private fun RowScope.DisabledLicencePlate(
    disabledLicencePlate: LicencePlateType.DisabledLicencePlate,
    size: LicencePlateSize
) {
    FourPartLicencePlate(
        provinceCode = disabledLicencePlate.provinceCode,
        secondPart = disabledLicencePlate.secondPart,
        firstPart = disabledLicencePlate.firstPart,
        size = size
    ) {
        // The icon is decorative (contentDescription is null). It is tinted with the primary
        // content color so it matches the text.
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = GalrotixTheme.paddings.padding4)
                .size(getIconSize(size)),
            painter = rememberVectorPainter(GalrotixTheme.icons.filled.disabled),
            contentDescription = null,
            colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.primary)
        )
    }
}

/**
 * This needs no theme access, so it is a plain function: 18dp for Medium and 20dp for Large.
 */
private fun getIconSize(size: LicencePlateSize) = when (size) {
    LicencePlateSize.Medium -> 18.dp
    LicencePlateSize.Large -> 20.dp
}

@Composable
private fun RowScope.MotorcycleLicencePlate(
    motorcycleLicencePlate: LicencePlateType.BikerDriverInfo,
    size: LicencePlateSize
) {
    // Both texts are aligned TopCenter in the Box, so this top padding is what pushes the second
    // part below the first. It is 24dp for Large and 17dp otherwise.
    val padding = if (size == LicencePlateSize.Large) 24.dp else 17.dp
    Box(contentAlignment = Alignment.TopCenter) {
        Text(
            text = motorcycleLicencePlate.firstPart.toPersianDigits(),
            color = GalrotixTheme.colors.content.primary,
            style = getTextStyle(size),
        )

        // Without the padding, this text would sit directly on top of the first part.
        Text(
            text = motorcycleLicencePlate.secondPart.toPersianDigits(),
            modifier = Modifier.padding(top = padding),
            color = GalrotixTheme.colors.content.primary,
            style = getTextStyle(size),
        )
    }
}

@Composable
private fun RowScope.OldLicencePlate(
    oldLicencePlate: LicencePlateType.OldLicencePlate,
    size: LicencePlateSize
) {
    // Old plates arrive as one preformatted string, so no divider or parts are drawn.
    Text(
        text = oldLicencePlate.fullLicencePlate.toPersianDigits(),
        color = GalrotixTheme.colors.content.primary,
        style = getTextStyle(size),
    )
}

@Composable
private fun RowScope.StandardLicencePlate(
    standardLicencePlate: LicencePlateType.Standard,
    size: LicencePlateSize
) {
    FourPartLicencePlate(
        provinceCode = standardLicencePlate.provinceCode,
        secondPart = standardLicencePlate.secondPart,
        firstPart = standardLicencePlate.firstPart,
        size = size
    ) {
        // The letter also goes through toPersianDigits, even though it is not numeric, so that
        // digits in it would be converted too.
        Text(
            modifier = Modifier.padding(start = GalrotixTheme.paddings.padding4),
            text = standardLicencePlate.letter.toPersianDigits(),
            color = GalrotixTheme.colors.content.primary,
            style = getTextStyle(size),
        )
    }
}

/**
 * Medium plates use body.medium and Large plates use label.large. All plate text shares this
 * style, so the parts stay the same height.
 */
@Composable
private fun getTextStyle(size: LicencePlateSize) =
    when (size) {
        LicencePlateSize.Medium -> GalrotixTheme.typography.body.medium
        LicencePlateSize.Large -> GalrotixTheme.typography.label.large
    }
