/*
 * Renders a form for naming a delivery favorite, with a header and close button, a text field that
 * shows an error, and a submit button. The screen holds no state of its own. The caller passes in
 * the title FieldState and the add request's Resource, and the screen reports edits, submit,
 * dismiss and results back through callbacks. On Success the added callback fires, and on Failure
 * a toast shows the error before onErrorShown is called.
 */
package compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material.OutlinedTextField as OutlinedLabeledTextField
import app.compose.component.PrimaryButton
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.buttonBorder
import app.ui.theme.h1Bold
import app.ui.theme.inputError
import app.ui.theme.subtitle2
import app.field.FieldState
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.feature.favorite.R
import ui.snackbar.localToast as LocalToast

/**
 * The keyboard's Done action and the Add button both call the same onSubmit. A request's progress
 * reaches this screen only as the addingLiveData Resource.
 */
@Composable
fun SubmitDeliveryFavoriteName(title: FieldState<String>, onTitleChanged: (String) -> Unit, addingLiveData: Resource<Unit>, onSubmit: () -> Unit, onPeykFavoriteAdded: () -> Unit, onDismiss: () -> Unit, onErrorShown: () -> Unit, modifier: Modifier = Modifier) {

    // Because the effect is keyed on addingLiveData, onPeykFavoriteAdded runs once each time a new
    // value arrives, not on every recomposition. Passing an equal Success value again does not
    // restart the effect.
    LaunchedEffect(addingLiveData) {
        if (addingLiveData is Success) {
           onPeykFavoriteAdded()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on the resource, so the toast is shown once per new Failure value rather than
        // on every recomposition.
        val toast = LocalToast.current
        LaunchedEffect(addingLiveData) {
            if (addingLiveData is Failure) {
                // The Failure resource itself is handed to the toast's error call. onErrorShown
                // runs right after it, inside the same effect.
                toast.value.error(addingLiveData)
                onErrorShown()
            }
        }
        Spacer(Modifier.size(8.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.add_to_favorit_locations),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.h1Bold
            )
            // The weighted spacer takes all the width left in the row, which pushes the close
            // button to the far end.
            Spacer(Modifier.weight(1f))
            IconButton(
                { onDismiss() },
                content = { Icon(Icons.Default.Close, "") }
            )
        }
        Spacer(Modifier.size(32.dp))
        // The error state comes from title.hasError(). The label text is reused as the argument of
        // the error message under the field.
        OutlinedFieldWithError(
            value = title.data,
            onDone = { onSubmit() },
            label = stringResource(R.string.address_name),
            keyboardType = KeyboardType.Text,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onTitleChanged,
            isError = title.hasError()
        )
        Spacer(Modifier.size(24.dp))
        // Loading only switches the button into its loading state. Success and Failure are handled
        // by the effects above.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            isLoading = addingLiveData is Loading,
            onClick = onSubmit,
            content = {
                Text(stringResource(R.string.add))
            }
        )

    }
}
/**
 * Emits nothing when isError is false. Otherwise it formats text into the error_message string
 * resource, inset 16dp from the start.
 */
@Composable
fun ShowErrorText(isError: Boolean, text: String) {
    if (isError) {
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(R.string.error_message, text),
            color = MaterialTheme.colors.inputError,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun OutlinedFieldWithError(
    value: String?,
    onDone: () -> Unit,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    isError: Boolean) {

    // Autocorrect is turned off for this field, and the keyboard type comes from the caller.
    val keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = keyboardType)

    OutlinedLabeledTextField(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = { onDone() }
        ),
        label = { Text(label, color = MaterialTheme.colors.subtitle2) },
        isError = isError,
    )
    // The error text is emitted after the field. Inside the Column of SubmitDeliveryFavoriteName,
    // that places it directly below the field.
    ShowErrorText(isError, label)
}

/**
 * The body inside the preview theme is empty, so this preview draws none of the screen above.
 */
@Composable
fun AddToFavoritesPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}
