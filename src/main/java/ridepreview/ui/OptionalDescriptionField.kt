/*
 * Shows a multi-line outlined text field, 96dp tall, for an optional free-text description on a
 * request. The field is controlled: it shows the request's current description and passes every
 * edit to onDescriptionChanged, so the visible text only changes once the caller supplies a
 * request with the new value.
 */
package ridepreview.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.component.OutlinedLabeledTextField
import app.ride.ui.PeykRequestData as RideRequestData
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun OptionalDescription(peykRequest: RideRequestData, onDescriptionChanged: (String) -> Unit) {
    val focusManager = LocalFocusManager.current
    OutlinedLabeledTextField(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(96.dp),
        text = peykRequest.description.orEmpty(),
        onValueChanges = onDescriptionChanged,
        label = stringResource(R.string.optional_description),
        options = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        actions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = false
    )
}
