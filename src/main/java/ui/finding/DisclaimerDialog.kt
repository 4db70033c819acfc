/*
 * Registers a full-width dialog destination on the navigation graph that shows a ride-price
 * disclaimer in a modal bottom sheet. Title and description come from the finding-driver state,
 * but only while the service-type state holds false; otherwise both are null. The sheet's single
 * primary button and its dismissal both call the same callback, so the caller alone decides what
 * closing the dialog does.
 */
package ui.finding

import designsystem.components.ActionBarConfig
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import compose.extension.fullWidthDialog
import app.feature.findingdriver.FindingDriverViewModel
import designsystem.icons.AppIcon
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.navigation14.Route2 as Route
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import app.theme2.GalrotixTheme

internal fun NavGraphBuilder.disclaimerDialog(
    findingDriverState: State<FindingDriverViewModel.State>,
    serviceTypeState: State<Boolean?>,
    onDialogButtonClick: () -> Unit
) {
    fullWidthDialog(route = Route.DisclaimerRoute.navigationName()) {
        // Reading the price here, during composition, gives the remember below a key that changes
        // whenever the price object changes.
        val currentRidePrice: DisclaimerRidePrice? = findingDriverState.value.disclaimerRidePrice
        // A new derived state is built only when the price key changes; between such changes the
        // derived state still re-reads both states, so switching the service type away from false
        // hides the text without a new key.
        val disclaimerRidePrice by remember(currentRidePrice) {
            derivedStateOf {
                // The price is shown only while the service type state is false.
                findingDriverState.value.disclaimerRidePrice.takeIf {
                    // A null service type is not false, so the price also stays hidden while the
                    // service type is unknown.
                    serviceTypeState.value == false
                }
            }
        }

        // With no price, null title and description are passed, and the sheet still shows its icon
        // and button.
        GalrotixModalBottomSheet(
            image = GalrotixModalImage.Default(
                icon = AppIcon(GalrotixTheme.icons.spot.lowPriority.info)
            ),
            galrotixParagraphConfig = GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = disclaimerRidePrice?.title,
                description = disclaimerRidePrice?.description
            ),
            actionBar = ActionBarConfig.SingleAction(
                hasDivider = false,
                action = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(
                            title = stringResource(id = R.string.finding_driver_disclaimer_action)
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onDialogButtonClick
                    )
                }
            ),
            onDismiss = { onDialogButtonClick() }
        )
    }
}
