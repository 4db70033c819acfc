/*
 * Draws a sheet listing package choices: the title depends on the detail type, a warning notice
 * may show the current value, and each option row reports its key when tapped.
 * PackageDetailOptionScreen holds no state; the caller supplies the options and value and handles
 * both callbacks, and PackageDetailOptionValueNotice decides whether the notice appears. The
 * preview feeds it placeholder options.
 */
package app.ridepreview.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.android.ext.toLocaleDigits

import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig

import app.theme2.GalrotixTheme as AppTheme
import app.theme2.PassengerPreviewTheme

import designsystem.components.ActionBarItem
import designsystem.components.CaptionActions
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import app.designsystem.extension.AnnotatedStringResource
import app.architecture.TextStringResource

import designsystem.textframe.TextFrameContent

import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow

import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.PackageOption
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Renders the screen with two identical placeholder options and a placeholder value inside
 * PassengerPreviewTheme, so the value notice appears in the preview.
 */
@Composable
fun PackageDetailOptionScreenPreview() {
    PassengerPreviewTheme {
        PackageDetailOptionScreen(
            packageDetailType = PackageDetailType.PackageValue,
            packageOptions = listOf(PackageOption("dummy", "dummy"), PackageOption("dummy", "dummy")),
            value = "dummy",
            onCloseClick = {},
            onOptionClick = {},
        )
    }
}

/**
 * Takes a List and not an Array, so the Array carried by actionGlobalPackageDetailOptionScreen has
 * to be turned into a List before it reaches this composable.
 */
@Composable
fun PackageDetailOptionScreen(
    packageDetailType: PackageDetailType,
    packageOptions: List<PackageOption>,
    value: String?,
    onCloseClick: () -> Unit,
    onOptionClick: (key: String) -> Unit,
) {
    // The topRound24 shape is passed as the background shape, so only the area inside that shape
    // is filled with the theme background.
    Column(
        modifier = Modifier
            .background(
                MaterialTheme.colors.background,
                AppTheme.shapes.topRound24,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(AppTheme.paddings.padding8))
        GalrotixSheetHeader(
            textFrameContent = GalrotixSheetHeaderConfig(
                title = stringResource(id = if (packageDetailType == PackageDetailType.PackageType) R.string.package_type_screen_title else R.string.package_value_screen_title),
                hasCloseIcon = false,
            ),
            onCloseClick = onCloseClick,
        )
        // Comes before the option rows, so when the notice is shown it appears between the header
        // and the list.
        PackageDetailOptionValueNotice(packageDetailType, value)
        // One row per option, in list order; an empty list leaves just the header, the optional
        // notice and the bottom spacer.
        packageOptions.forEach {
            GalrotixSelectorRow(
                textFrameContent = TextFrameContent.JustTitle(
                    title = it.title.toLocaleDigits(),
                    titleColor = AppTheme.colors.content.primary,
                ),
                onClick = {
                    onOptionClick(it.key)
                },
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun PackageDetailOptionValueNotice(
    type: PackageDetailType,
    value: String?,
) {
    // Both conditions must hold: a PackageType screen never shows the notice even with a value,
    // and a PackageValue screen with a null value shows nothing.
    if (type == PackageDetailType.PackageValue &&
        value != null
    ) {
        GalrotixNotice(
            state = NoticeState.Warning,
            priority = Priority.Low,
            actionBarItem = ActionBarItem.TitleWithIcon(
                null,
                LeadingIcon.Default,
                null,
                text = AnnotatedStringResource.FromStringResource(
                    TextStringResource(value),
                ),
                CaptionActions.Default,
            ),
        )
    }
}
