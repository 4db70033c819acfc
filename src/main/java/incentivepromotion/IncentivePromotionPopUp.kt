/*
 * Shows a modal bottom sheet that promotes a ride incentive. The offer mode picks the illustration
 * and the title, and the description comes straight from the display text. Tapping the single
 * ghost button and dismissing the sheet both pop the back stack of the navigation controller taken
 * from the composition local, so the pop-up closes whichever way the user leaves it.
 */
package incentivepromotion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.LocalNavigation
import app.incentive.model.IncentiveDisplayText
import app.incentive.model.RideOfferMode
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.designsystem.extension.testTag
import designsystem.components.ActionBarConfig
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.feature.ride.R

@Composable
fun IncentivePromotionPopUp(
    incentiveDisplayText: IncentiveDisplayText,
    modifier: Modifier = Modifier,
) {
    // Read once per composition, and used by both close paths so the button and the dismiss leave
    // the same way.
    val navController = LocalNavigation.current

    // painterResource and stringResource turn the mode's resource ids into a painter and a string
    // during composition.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(IllustrationModalImage.Resource(painterResource(incentiveDisplayText.type.modalIcon))),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(incentiveDisplayText.type.title),
            description = incentiveDisplayText.text,
        ),
        actionBar = ActionBarConfig.SingleAction(false) {
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = stringResource(R.string.got_it)),
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("PromotionDialogButton")
            )
        },
        onDismiss = { navController.popBackStack() },
        modifier = modifier
    )
}

/**
 * Only EvraLio gets the return-ride artwork; every other mode falls back to the B2B image.
 */
private val RideOfferMode.modalIcon: Int
    get() = if (this == RideOfferMode.EvraLio) R.drawable.artwork_return_ride_bottom_sheet_banner else R.drawable.b2b_popup_image

/**
 * Uses the same rule as modalIcon, so the image and the title always come from the same mode
 * branch.
 */
private val RideOfferMode.title: Int
    get() = if (this == RideOfferMode.EvraLio) R.string.return_ride_promotion_bottom_sheet_title else R.string.incentive_b2b_promotion_bottom_sheet_title
