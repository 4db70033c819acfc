/*
 * Shows the ride-preview discount row in one of two layouts, chosen by whether an applied discount
 * is passed in. With a discount, the row shows a fixed title with the discount's title beneath it
 * and ends in a small edit pill button. Without one, it shows a single add-discount title and ends
 * in a plus icon. Every tap in either layout goes to the same callback.
 */
package ui.ridepreview.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import discountmodel.AppliedDiscount as Discount
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.core.R
import designsystem.textframe.TextFrameContent
import app.theme2.GalrotixTheme

/**
 * The discount defaults to null, so a caller that leaves it out gets the add-discount layout.
 */
@Composable
fun DiscountSettingsRow(
    discount: Discount? = null,
    onDiscountClick: () -> Unit,
) {
    // The null check alone picks the layout. For example, a discount titled "10% off" gives the
    // setting_discount_code title with "10% off" as its description.
    if (discount != null) {
        GalrotixSelectorRow(
            textFrameContent = TextFrameContent.TitleAndDescription(
                title = stringResource(id = R.string.setting_discount_code),
                description = discount.title
            ),
            onClick = onDiscountClick,
            leadingContent = RowLeadingContent.Icon.withDefaults(
                GalrotixTheme.icons.filled.discount,
                GalrotixTheme.colors.content.secondary
            ),
            trailingContent = SelectorRowTrailingContent.Compose {
                // The pill button and the row itself both call onDiscountClick, so tapping either
                // one runs the same handler.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        stringResource(id = R.string.preview_settings_edit_discount),
                        iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.edit)
                    ),
                    backgroundColor = GalrotixTheme.colors.surface.secondary,
                    onClick = onDiscountClick,
                )
            }
        )
    } else {
        // This branch keeps the same leading discount icon and colour, so only the text and the
        // trailing content change between the two states.
        GalrotixSelectorRow(
            textFrameContent = TextFrameContent.JustTitle(
                stringResource(id = R.string.preview_settings_add_discount)
            ),
            onClick = onDiscountClick,
            leadingContent = RowLeadingContent.Icon.withDefaults(
                GalrotixTheme.icons.filled.discount,
                GalrotixTheme.colors.content.secondary
            ),
            trailingContent = SelectorRowTrailingContent.Icon(
                painterResource(id = R.drawable.ic_plus_simple),
                tint = GalrotixTheme.colors.content.primary
            )
        )
    }
}
