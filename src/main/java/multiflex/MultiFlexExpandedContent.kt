/*
 * Shows an expanded panel where the user picks a price step and extra services, then confirms them
 * or collapses the panel. MultiFlexExpandedContent owns two pieces of state, the chosen step index
 * and the chosen service keys. It passes them to the step card, the service list and the action
 * row, which report changes back through callbacks and never change the state themselves. Whether
 * confirming is allowed comes from canConfirm, which sets the button state and is checked again
 * when the button is clicked, while a Loading request takes priority over both.
 */
package multiflex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.designsystem.extension.RemoteImage
import app.preview3.RidePreviewServicePrice
import app.theme2.GalrotixTheme

import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import findingdriver.ui.model.FlexStepUiModel
import findingdriver.ui.model.FlexUiModel
import findingdriver.ui.model.ServiceOptionUiModel

import kotlinx.collections.immutable.ImmutableList as c_2

import app.resource.Loading
import app.resource.Resource
import app.resource.Success

import taxi.tap30.passenger.compose.designsystem.R

@Composable
internal fun MultiFlexExpandedContent(
    flexUiModel: FlexUiModel?,
    services: c_2<ServiceOptionUiModel>,
    onCollapseClick: () -> Unit,
    multiFlexRequest: Resource<Unit>,
    onConfirmClick: (selectedServices: List<String>, stepIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    // The remember key is confirmedStep, so a new confirmed step from the model resets the user's
    // choice to that step, for example to 2 when confirmedStep becomes 2. A null model starts at
    // index 0.
    var stepIndex by remember(flexUiModel?.confirmedStep) { mutableIntStateOf(flexUiModel?.confirmedStep ?: 0) }
    // There is no remember key here, so the selection survives model updates. It only ever holds
    // keys of services without an active request, because toggles on the others are ignored.
    var selectedServices by remember { mutableStateOf<List<String>>(emptyList()) }
    // This can be null, either because the model is null or because stepAt gives null, and the
    // step card then draws nothing.
    val selectedStep = flexUiModel?.stepAt(stepIndex)
    // The Loading check comes first, so a pending request shows a loading button even when the
    // selection could be confirmed. Otherwise, for example, picking step 1 while confirmedStep is
    // 0 enables the button, and with no change it stays disabled.
    val confirmButtonState = when {
        multiFlexRequest is Loading -> ButtonState.Loading
        canConfirm(flexUiModel, stepIndex, selectedServices) -> ButtonState.Enabled
        else -> ButtonState.Disabled
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // graphicsLayer clips the content to the same shape the background paints, so nothing
        // inside spills past the corners. The top corners are 20dp and the bottom corners are
        // 18dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                        bottomEnd = 18.dp,
                        bottomStart = 18.dp
                    )
                    clip = true
                }
                .background(
                    color = GalrotixTheme.colors.surface.primary,
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                        bottomEnd = 18.dp,
                        bottomStart = 18.dp
                    )
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An index reported by the card is written into stepIndex. On the next recomposition
            // selectedStep is looked up again, and canConfirm is evaluated again.
            MultiFlexExpandedStepCard(
                flexUiModel = flexUiModel,
                step = selectedStep,
                onStepIndexChanged = { stepIndex = it },
                enabled = enabled
            )
            Spacer(Modifier.height(14.dp))
            MultiFlexServiceOptions(
                services = services,
                selectedServices = selectedServices,
                onSelectionChanged = { selectedServices = it }
            )
            // The confirm callback checks canConfirm again at click time, so onConfirmClick only
            // fires when the current step and selection allow it, whatever the button does with
            // its state.
            MultiFlexExpandedActions(
                confirmButtonState = confirmButtonState,
                onConfirm = {
                    if (canConfirm(flexUiModel, stepIndex, selectedServices)) {
                        // The selection is passed as a separate list built by toList(), together
                        // with the index of the chosen step, not the confirmed one.
                        onConfirmClick(selectedServices.toList(), stepIndex)
                    }
                },
                onCollapseClick = onCollapseClick
            )
        }
    }
}

@Composable
private fun MultiFlexExpandedActions(
    confirmButtonState: ButtonState,
    onConfirm: () -> Unit,
    onCollapseClick: () -> Unit,
) {
    // The confirm button takes all the width left after the 12-padding spacer and the fixed 52dp
    // close button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(title = stringResource(R.string.confirm)),
            modifier = Modifier.weight(1f),
            onClick = onConfirm,
            state = confirmButtonState
        )
        Spacer(Modifier.width(GalrotixTheme.paddings.padding12))
        // clip comes before background and clickable, so both the tertiary fill and the click area
        // are bounded by the circle.
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(GalrotixTheme.colors.surface.tertiary)
                .clickable(
                    onClick = onCollapseClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = null,
                tint = GalrotixTheme.colors.content.primary
            )
        }
    }
}

@Composable
private fun MultiFlexServiceOptions(
    services: c_2<ServiceOptionUiModel>,
    selectedServices: List<String>,
    onSelectionChanged: (List<String>) -> Unit,
) {
    // A service shows as checked if it already has an active request or its key is in the
    // selection. For example, with keys [a], service a is checked, and service b is checked only
    // if hasActiveRequest is true.
    services.forEach { service ->
        val isChecked = service.hasActiveRequest || selectedServices.contains(service.key)
        MultiFlexServiceOptionItem(
            data = service,
            checked = isChecked,
            onCheckedChange = { checked ->
                // Services with an active request stay checked and cannot be toggled
                if (service.hasActiveRequest) return@MultiFlexServiceOptionItem
                val updatedSelection = if (checked) {
                    // This builds a new list rather than changing the old one, so assigning it to
                    // the parent's state triggers recomposition.
                    selectedServices + service.key
                } else {
                    // Removal is by key, which drops it from the selection; checking it again
                    // appends it at the end.
                    selectedServices - service.key
                }
                onSelectionChanged(updatedSelection)
            }
        )
    }
}

@Composable
internal fun MultiFlexExpandedStepCard(
    flexUiModel: FlexUiModel?,
    step: FlexStepUiModel?,
    onStepIndexChanged: (Int) -> Unit,
    enabled: Boolean,
) {
    // With no model or no step the card returns early and renders nothing, leaving only the
    // spacer, services and actions visible.
    val currentFlexUiModel = flexUiModel ?: return
    val currentStep = step ?: return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = GalrotixTheme.colors.content.primary,
                shape = GalrotixTheme.shapes.round16
            )
            .background(GalrotixTheme.colors.surface.primary)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(
                imageModel = { currentStep.iconUrl },
                modifier = Modifier.size(48.dp)
            )
            Text(
                text = currentStep.title,
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f),
                color = GalrotixTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GalrotixTheme.typography.headline.xSmall
            )
            // The price is shown with its refresh state fixed to Success, so this card never
            // displays a price loading state.
            RidePreviewServicePrice(
                servicePrice = currentStep.priceUiModel,
                priceRefreshState = Success(Unit),
                serviceKey = ""
            )
        }
        // The stepper's index comes from looking up the step in the model's list by equality. For
        // example, steps [a, b, c] with step b give 1, and a step missing from the list gives -1.
        MultiFlexPriceStepper(
            steps = currentFlexUiModel.steps,
            stepIndex = currentFlexUiModel.steps.indexOf(currentStep),
            onStepIndexChange = onStepIndexChanged,
        )
    }
}

// Confirming is possible once a service is selected or a step other than the confirmed one is chosen
private fun canConfirm(flexUiModel: FlexUiModel?, stepIndex: Int, selectedServices: List<String>): Boolean =
    selectedServices.isNotEmpty() || (flexUiModel != null && stepIndex != flexUiModel.confirmedStep)
