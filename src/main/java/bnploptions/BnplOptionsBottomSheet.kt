/*
 * Builds the bottom sheet of BNPL options: a header with a dismiss button, four selector rows and
 * a closing spacer, stacked top to bottom at full width. Each row is built by optionItem, which
 * binds a fixed BnplInfoSection to the shared onItemClicked callback. The preview renders the same
 * sheet inside PassengerPreviewTheme through a lambda kept in BnplOptionsSheetSingletons.
 */
package bnploptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import bnpl.BnplInfoSection
import designsystem.sheetheader.GalrotixSheetHeader as HaminSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.feature.bnpl.R

@ExperimentalMaterialApi
@Composable
internal fun RedesignedBnplOptionsBottomSheet(
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit,
    onItemClicked: (BnplInfoSection) -> Unit
){
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header has no grabber, so its dismiss button is the sheet's only control that calls
        // onDismissClick.
        HaminSheetHeader(
            config = GalrotixSheetHeaderConfig(title = stringResource(id = R.string.bnpl_options_bottom_sheet_title), hasGrabber = false, isCompact = false),
            onDismissButtonClicked = onDismissClick
        )
        optionItem(
            title = stringResource(R.string.transactions_history),
            icon = GalrotixTheme.icons.outlined.clockArrowCirclePath,
            section = BnplInfoSection.TransactionHistory,
            enabled = true,
            onItemClicked = onItemClicked
        )

        optionItem(
            title = stringResource(id = R.string.faqs),
            icon = GalrotixTheme.icons.outlined.dialogBoxQuestion,
            section = BnplInfoSection.Faq,
            enabled = true,
            onItemClicked = onItemClicked
        )

        optionItem(
            title = stringResource(id = R.string.terms_and_conditions),
            icon = GalrotixTheme.icons.outlined.stickyNote,
            section = BnplInfoSection.TermsAndCondition,
            enabled = true,
            onItemClicked = onItemClicked
        )

        // This is the only row given enabled = false; it still carries its section and the same
        // callback as the other rows.
        optionItem(
            title = stringResource(id = R.string.deactivate_bnpl_button_title),
            icon = GalrotixTheme.icons.outlined.circleCross,
            section = BnplInfoSection.BNPLCancellation,
            enabled = false,
            onItemClicked = onItemClicked
        )

        // Leaves bottom space under the last row.
        HaminSpacer(SpacerSize.Type16)
    }
}

@Composable
internal fun RedesignedBnplOptionsBottomSheetPreview() {
    // Draws the sheet with the no-op callbacks held in the singleton lambda, so taps in the
    // preview do nothing.
    return PassengerPreviewTheme(content = BnplOptionsSheetSingletons.previewLambda)
}

@Composable
internal fun optionItem(title: String, icon: ImageVector, section: BnplInfoSection, enabled:Boolean,onItemClicked: (BnplInfoSection) -> Unit){
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(title = title),
        onClick = {onItemClicked.invoke(section)},
        modifier = Modifier.fillMaxWidth(),
        leadingContent = RowLeadingContent.Icon.withDefaults(icon = icon),
        enabled = enabled
    )
}
