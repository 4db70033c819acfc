package app.smartcommute.preview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.smartcommuteui.SmartCommuteUiModel
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.preview3.RidePreviewServicePrice
import app.preview3.RidePreviewServiceUIPrice
import app.architecture.StringResource
import app.resource.Success
import app.designsystem.extension.RemoteImage
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.R
import app.smartcommute.LocationPin
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

@Composable
internal fun SmartCommute(
    state: SmartCommuteViewModel.State,
    data: SmartCommuteUiModel,
    onCloseClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onSnoozeClick: (snoozeTime: Int) -> Unit,
) {
    // Full-screen container, so the close button and the bottom sheet are each positioned by their
    // own align() against the whole screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters. Padding comes before statusBarsPadding and size, so the 40dp
        // circle sits inset from the corner and below the status bar. Shadow comes before clip so
        // the shadow is not clipped away. Clickable comes after clip so the touch ripple stays
        // inside the circle.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .statusBarsPadding()
                .size(40.dp)
                .align(Alignment.TopEnd)
                .shadow(
                    elevation = 24.dp,
                    shape = GalrotixTheme.shapes.circle
                )
                .clip(GalrotixTheme.shapes.circle)
                .background(GalrotixTheme.colors.surface.primary)
                .clickable(onClick = onCloseClick),
        ) {
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = ""
            )
        }
        // Bottom sheet. The last padding comes after background, so the 16dp lies inside the
        // rounded surface and does not show as a gap around it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .shadow(
                    elevation = 24.dp,
                    shape = GalrotixTheme.shapes.topRound16
                )
                .clip(GalrotixTheme.shapes.topRound16)
                .background(GalrotixTheme.colors.surface.primary)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only a null serviceImage shows the bundled drawable. Any non-null value goes to
            // RemoteImage, with the same 89dp size in both cases.
            if (data.serviceImage == null)
                Image(
                    modifier = Modifier.size(89.dp),
                    painter = painterResource(id = R.drawable.share),
                    contentDescription = ""
                )
            else
                RemoteImage(
                    imageModel = data::serviceImage,
                    modifier = Modifier.size(89.dp),
                )
            Text(
                modifier = Modifier.padding(8.dp),
                text = data.title.value,
                style = GalrotixTheme.typography.headline.small,
            )
            Text(
                text = data.description.value,
                style = GalrotixTheme.typography.body.medium,
                color = GalrotixTheme.colors.content.secondary
            )
            // The vertical 24dp is applied before the border, so it spaces the card from its
            // neighbours. The 16dp after the border pads the content inside the outline.
            Row(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .border(
                        border = BorderStroke(1.dp, GalrotixTheme.colors.border.primary),
                        shape = GalrotixTheme.shapes.round16,
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = data.serviceTitle.value,
                        style = GalrotixTheme.typography.label.medium,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = data.arriveTime.value,
                        style = GalrotixTheme.typography.body.small,
                        color = GalrotixTheme.colors.content.tertiary
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The price before discount is rebuilt as share plus discount. With the
                    // preview data that is 100 + 20000 = 20100 shown before discount and 100 as
                    // the price. The loading state is always Success, so this card never shows a
                    // loading state.
                    RidePreviewServicePrice(
                        servicePrice = RidePreviewServiceUIPrice(
                            currency = data.currency,
                            discountPercentage = null,
                            discount = data.discount,
                            discountType = DiscountType.NORMAL,
                            passengerShare = data.passengerShare,
                            totalPrice = data.passengerShare + data.discount
                        ),
                        priceRefreshState = Success(Unit),
                        serviceKey = data.serviceKey
                    )
                }
            }
            // Enabled and loading appearance comes from the view-model state, not from the data
            // model.
            GalrotixButton(
                type = ButtonType.Brand,
                size = ImageSize.Large,
                content = ButtonContent.Pill(
                    title = stringResource(R.string.smart_commute_accept_button_title),
                ),
                onClick = onAcceptClick,
                state = state.requestRideButtonState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            )
            // The label and the callback use the same snoozeTime. With 30, the button text carries
            // the localized 30 and the click reports 30.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(
                    title = StringResource.ResStringResource(
                        resId = R.string.smart_commute_snoozed_button_title,
                        args = listOf("${data.snoozeTime.localized()}")
                    ).value,
                ),
                onClick = { onSnoozeClick(data.snoozeTime) },
                state = state.snoozeButtonState,
                contentColor = GalrotixTheme.colors.content.primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            )
        }
    }
}

/**
 * Sample data for the IDE preview. Every click handler is a no-op.
 */
@Composable
fun SmartCommutePreview() {
    PassengerPreviewTheme {
        // A default State has no snooze or request in flight, so both buttons render enabled.
        SmartCommute(state = SmartCommuteViewModel.State(), data = SmartCommuteUiModel(
            title = StringResource.PlainStringResource("test01"),
            description = StringResource.PlainStringResource("test01"),
            serviceImage = "",
            snoozeTime = 30,
            serviceKey = "test",
            serviceTitle = StringResource.PlainStringResource("snapp"),
            arriveTime = StringResource.PlainStringResource("5 دقیقه دیگر در مبدا"),
            passengerShare = 100,
            discount = 20000,
            currency = "test04",
            origin = LocationPin(Coordinates(35.788, 51.376045)),
            destinations = listOf(LocationPin(Coordinates(35.787196, 51.376045))),
            serviceColor = null,
            snoozeToast = StringResource.PlainStringResource("test05")
        ), onSnoozeClick = {}, onAcceptClick = {}, onCloseClick = {})
    }
}
