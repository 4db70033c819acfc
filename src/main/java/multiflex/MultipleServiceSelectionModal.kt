/*
 * Shows a bottom-anchored card where the user picks several services at once and confirms or
 * dismisses the choice. The chosen keys live only in local state inside
 * MultipleServiceSelectionModal as a set. Each ServiceItem row reads its checked flag from that
 * set and reports toggles back through a callback. Confirm hands the keys to onSelectionChange,
 * Cancel calls onDismiss, and a tap outside the card pops the navigation back stack. A Loading
 * resource stops row toggling and swaps each price and checkbox for a shimmer.
 */
package multiflex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.persistentListOf

import app.designsystem.extension.RemoteImage
import app.preview3.RidePreviewServicePrice
import app.preview3.RidePreviewServiceUIPrice
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StringResource
import app.text3.ColorPalette
import app.text3.GalrotixCheckbox
import app.text3.SelectionState
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation

import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import findingdriver.ui.model.MultipleServiceSelectionUiModel
import findingdriver.ui.model.ServiceUiModel

import taxi.tap30.passenger.compose.designsystem.R
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

import unnamed.Shimmer

/**
 * Holds the selection itself and reports it only on confirm. The caller's buttonState is used only
 * while at least one key is selected. The resource is passed unchanged to every row to switch them
 * between loading and loaded.
 */
@Composable
fun MultipleServiceSelectionModal(
    data: MultipleServiceSelectionUiModel,
    modifier: Modifier = Modifier,
    resource: Resource<Unit> = Success(Unit),
    buttonState: ButtonState = ButtonState.Disabled,
    onSelectionChange: (List<String>) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Read once here so the outside-tap handler below can close the modal without a callback from
    // the caller.
    val navigationController = LocalNavigation.current

    // Starts empty each time the modal enters composition and is not seeded from services that
    // already have an active request. Because it is a set, a key can appear at most once.
    var selectedServices by remember { mutableStateOf(setOf<String>()) }

    // Remembered so the same source survives recomposition; it is passed with a null indication so
    // the full-screen click target draws nothing.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    val shape = GalrotixTheme.shapes.round16

    // Full-screen scrim whose click pops the back stack directly rather than calling onDismiss.
    // The card is aligned to the bottom inside a 16dp margin.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null, // To remove ripple effect, otherwise a gray circular view is expanding
                onClick = { navigationController.popBackStack() },
            )
            .padding(16.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The empty detectTapGestures handler consumes taps on the card so they never reach the
        // scrim's clickable, which would otherwise close the modal. clip comes before background
        // so the fill gets rounded corners, and padding comes before verticalScroll so the inset
        // stays fixed while content scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(GalrotixTheme.colors.surface.primary)
                .pointerInput(Unit) { detectTapGestures { } }
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Circular 64dp badge holding the multi-service icon, centred at the top of the card.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(64.dp)
                    .clip(GalrotixTheme.shapes.circle)
                    .background(GalrotixTheme.colors.surface.tertiary),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painterResource(R.drawable.ic_multi_service),
                    "",
                )
            }

            // Title and description text come straight from the ui model's string resources.
            Text(
                text = data.title.value,
                style = GalrotixTheme.typography.label.medium,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .testTag("MultipleServicesOptionsModalTitle"),
            )
            Text(
                text = data.description.value,
                style = GalrotixTheme.typography.body.medium,
                color = GalrotixTheme.colors.content.tertiary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("MultipleServicesOptionsModalDescription"),
            )

            // Rows follow the order of data.services, and each row's checked flag is recomputed
            // from the set on every recomposition.
            data.services.forEach { service ->
                val isChecked = selectedServices.contains(service.key)
                ServiceItem(
                    service = service,
                    resource = resource,
                    selected = isChecked,
                    onCheckedChange = { checked ->
                        selectedServices = selectedServices.toMutableSet().apply {
                            // Builds a new set instead of mutating the old one so the state
                            // assignment triggers recomposition. For example, {a} with b checked
                            // becomes {a, b}, and unchecking a then gives {b}.
                            if (checked) add(service.key) else remove(service.key)
                        }
                    },
                )
            }

            // The info line with its trend icon appears only when info is present and its text is
            // not empty.
            if (data.info != null && data.info.value.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                ) {
                    Icon(
                        painterResource(R.drawable.ic_arrow_upward_trend),
                        "",
                        tint = GalrotixTheme.colors.content.secondary,
                    )

                    Text(
                        text = data.info.value,
                        color = GalrotixTheme.colors.content.secondary,
                        style = GalrotixTheme.typography.body.xSmall,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .testTag("MultipleServiceOptionsInfo"),
                    )
                }
            }

            // Cancel and Confirm each take weight 1f, so they split the width equally around the
            // 16dp spacer.
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26.dp),
            ) {
                // Only calls onDismiss; closing the screen is left to the caller.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(stringResource(R.string.dialog_cancel)),
                    onClick = { onDismiss() },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("MultipleServiceOptionsModalDismissButton"),
                )

                Spacer(modifier = Modifier.width(16.dp))

                // The set keeps insertion order, so the list follows the order keys were checked.
                // Checking a, then b, then unchecking and rechecking a sends [b, a]. An empty
                // selection always shows Disabled; otherwise the caller's buttonState is shown, so
                // Enabled with nothing picked still appears disabled.
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = stringResource(R.string.confirm)),
                    onClick = { onSelectionChange(selectedServices.toList()) },
                    state = if (selectedServices.isEmpty()) ButtonState.Disabled else buttonState,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("MultipleServiceOptionsModalConfirmButton"),
                )
            }
        }
    }
}

/**
 * Sample screen with three services, the first having an active request, so both row border styles
 * appear together.
 */
@Composable
fun PreviewMultipleServiceSelectionModal() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the defaults Success and Disabled, so rows are toggleable but the confirm button
        // stays disabled even after a selection.
        MultipleServiceSelectionModal(
            MultipleServiceSelectionUiModel(
                title = StringResource.TextStringResource("جستجو همزمان"),
                description = StringResource.TextStringResource("با انتخاب گزینه‌های زیر، هم‌زمان در این سرویس‌ها هم دنبال راننده می‌گردیم."),
                info = StringResource.TextStringResource("هزینه‌ سرویس‌ها تا ۲ دقیقه ثابت است."),
                services = persistentListOf(
                    ServiceUiModel(
                        key = "تپسی موتو ",
                        iconUrl = "https://example.com/executive_car_icon.png",
                        priceUiModel = RidePreviewServiceUIPrice("تومان", 12, 124000L, DiscountType.NORMAL, 124000L, 154000L),
                        hasActiveRequest = true,
                        title = "",
                    ),
                    ServiceUiModel(
                        key = "تپسی موتو ",
                        iconUrl = "https://example.com/executive_car_icon.png",
                        priceUiModel = RidePreviewServiceUIPrice("تومان", 12, 124000L, DiscountType.NORMAL, 124000L, 154000L),
                        hasActiveRequest = false,
                        title = "",
                    ),
                    ServiceUiModel(
                        key = "تپسی موتو ",
                        iconUrl = "https://example.com/executive_car_icon.png",
                        priceUiModel = RidePreviewServiceUIPrice("تومان", 12, 124000L, DiscountType.NORMAL, 124000L, 154000L),
                        hasActiveRequest = false,
                        title = "",
                    ),
                ),
            ),
        )
    }
}

/**
 * Stateless row: the caller owns the selection and receives the negation of selected from both the
 * row click and the checkbox.
 */
@Composable
fun ServiceItem(
    service: ServiceUiModel,
    resource: Resource<Unit>,
    selected: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Rows with an active request get the content-primary border, all others the border-primary
    // colour. The border is drawn before clip and the clickable sits before the inner padding, so
    // the whole padded row responds to taps.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .border(1.dp, if (service.hasActiveRequest) GalrotixTheme.colors.content.primary else GalrotixTheme.colors.border.primary, GalrotixTheme.shapes.round16)
            .clip(GalrotixTheme.shapes.round16)
            // Only services without an active request can be toggled, and not while loading
            .then(if (!service.hasActiveRequest && resource != Loading) Modifier.clickable { onCheckedChange(!selected) } else Modifier)
            .padding(vertical = 12.dp)
            .padding(start = 12.dp)
            .testTag("MultipleServiceOptionsItem"),
    ) {
        // The image model is supplied as a lambda that returns the service's icon URL.
        RemoteImage(imageModel = { service.iconUrl }, Modifier.size(48.dp))
        // Long titles are cut to one line with an ellipsis so the price and checkbox keep their
        // place.
        Text(
            text = service.title,
            style = GalrotixTheme.typography.headline.xSmall,
            modifier = Modifier.padding(horizontal = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Takes all leftover width, pushing the price and checkbox to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        // While loading, a shimmer replaces both price and checkbox. With the clickable guard
        // above, this leaves no way to toggle a row during loading.
        if (resource == Loading) {
            Shimmer(
                width = 80.dp,
                height = 24.dp,
                modifier = Modifier.padding(horizontal = 8.dp),
                highlight = ColorPalette.gray200,
                backgroundColor = ColorPalette.gray100,
                shape = GalrotixTheme.shapes.round8,
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The refresh state is always Success here because the loading case is already
                // handled by the shimmer branch.
                RidePreviewServicePrice(
                    servicePrice = service.priceUiModel,
                    priceRefreshState = Success(Unit),
                    serviceKey = service.key,
                )
                // Active-request rows always show Selected even though their key is not in the
                // caller's set, so confirm does not send them. The checked argument is false
                // exactly for those rows.
                GalrotixCheckbox(
                    status = if (selected || service.hasActiveRequest) SelectionState.Selected else SelectionState.Unselected,
                    onCheckedChange = { onCheckedChange(!selected) },
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(20.dp),
                    checked = !service.hasActiveRequest,
                )
            }
        }
    }
}
