package ui.editdestination

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.model.PhoneNumber
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.h1Bold
import app.ui.theme.inputError
import app.theme2.LocalNavigation
import app.field.FieldState
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.ride.R
import app.compose.component.ProvideLabel
import app.compose.component.OutlinedLabeledTextField
import app.compose.component.PrimaryButton
import designsystem.tools.AlphaArrayHolder
import designsystem.tools.stable

/**
 * Peyk information receiver's information in ride that passenger has to insert
 */
@Composable
fun InRidePeykInfo(
    fullName: FieldState<String>,
    onFullNameChanged: (String) -> Unit,
    phoneNumber: FieldState<PhoneNumber>,
    onPhoneNumberChanged: (String) -> Unit,
    place: FieldState<Place>,
    onPlaceChanged: (String) -> Unit,
    houseUnit: FieldState<String>,
    onHouseUnitChanged: (String) -> Unit,
    houseNumber: FieldState<String>,
    onHouseNumberChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    onOpenContactList: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before background, so the 16dp side margins stay outside the painted
    // background.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_handle_bottom_sheet),
            contentDescription = stringResource(id = R.string.peyk_receiver),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.size(4.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = R.string.receiver_info),
                style = MaterialTheme.typography.h1Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { onDismiss() }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        // Only this inner Column scrolls. The handle and the header row above it stay in place.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One focus manager is read here and shared by every field's keyboard action in this
            // column.
            val keyboardFocusManager = LocalFocusManager.current
            OutlinedFieldWithError(
                value = fullName.data,
                label = stringResource(id = R.string.receiver_name),
                isError = fullName.hasError(),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onFullNameChanged,
                keyboardActions = KeyboardActions(
                    onNext = { keyboardFocusManager.moveFocus(FocusDirection.Down) }
                )
            )
            Spacer(modifier = Modifier.size(16.dp))
            // PhoneNumberField takes the number wrapped by stable rather than the raw PhoneNumber.
            // It reads it back through value.
            val phoneNumberString = stable(phoneNumber.data)
            PhoneNumberField(
                phoneNumber = phoneNumberString,
                isError = phoneNumber.hasError(),
                onPhoneNumberChanged = onPhoneNumberChanged,
                onContactClicked = onOpenContactList,
                label = stringResource(id = R.string.receiver_phone)
            )
            Spacer(modifier = Modifier.size(40.dp))
            // The short address is preferred and the full address is the fallback. A null place
            // gives an empty field, because OutlinedFieldWithError turns null into an empty
            // string.
            OutlinedFieldWithError(
                value = place.data?.shortAddress ?: place.data?.address,
                label = stringResource(id = R.string.receiver_address),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onPlaceChanged,
                isError = place.hasError(),
                singleLine = false,
                keyboardActions = KeyboardActions(
                    onNext = { keyboardFocusManager.moveFocus(FocusDirection.Down) }
                )
            )
            Spacer(modifier = Modifier.size(6.dp))
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // Both house fields pass isError = false, so no error text ever appears under
                // them, whatever their FieldState holds. This also keeps ErrorText from landing
                // beside them in this Row.
                OutlinedFieldWithError(
                    value = houseNumber.data,
                    label = stringResource(id = R.string.house_number),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f),
                    onValueChange = onHouseNumberChanged,
                    isError = false,
                    keyboardActions = KeyboardActions(
                        onNext = { keyboardFocusManager.moveFocus(FocusDirection.Next) }
                    ), imeAction = ImeAction.Next
                )
                Spacer(modifier = Modifier.size(8.dp))
                OutlinedFieldWithError(
                    value = houseUnit.data,
                    label = stringResource(id = R.string.house_unit),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f),
                    onValueChange = onHouseUnitChanged,
                    isError = false,
                    keyboardActions = KeyboardActions(
                        onDone = { onSubmitClicked() }
                    ), imeAction = ImeAction.Done
                )
            }
            Spacer(modifier = Modifier.size(32.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSubmitClicked,
                content = {
                    Text(text = stringResource(id = R.string.confirm))
                },
            )
            Spacer(Modifier.size(16.dp))
        }
    }
}

/**
 * Phone input with a trailing contact button that calls onContactClicked. Its error text comes
 * from the label, as in OutlinedFieldWithError.
 */
@Composable
fun PhoneNumberField(
    phoneNumber: AlphaArrayHolder<PhoneNumber?>,
    isError: Boolean,
    onPhoneNumberChanged: (String) -> Unit,
    onContactClicked: () -> Unit,
    label: String
) {
    val keyboardFocusManager = LocalFocusManager.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedLabeledTextField(
            text = phoneNumber.value?.phoneNumber.orEmpty(),
            onValueChanges = onPhoneNumberChanged,
            label = ProvideLabel(label),
            isError = isError,
            textStyle = LocalTextStyle.current.copy(
                textAlign = TextAlign.Right,
                textDirection = TextDirection.Ltr
            ),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            trailing = {
                IconButton(
                    onClick = onContactClicked,
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_contact_new),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                )
            },
            options = KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            actions = KeyboardActions(
                onNext = { keyboardFocusManager.moveFocus(FocusDirection.Down) }
            )
        )
        ErrorText(isError, label)
    }
}

/**
 * Labeled text field with autocorrect off and a configurable keyboard type and IME action. It is
 * followed by an error line when isError is true.
 */
@Composable
@Suppress("FunctionNaming")
fun OutlinedFieldWithError(
    value: String?,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    singleLine: Boolean = true,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction = ImeAction.Next
) {
    OutlinedLabeledTextField(
        text = value.orEmpty(),
        onValueChanges = onValueChange,
        label = ProvideLabel(label),
        isError = isError,
        modifier = modifier.animateContentSize(),
        options = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        actions = keyboardActions,
        singleLine = singleLine,
    )
    // ErrorText is emitted as a sibling of the field straight into the caller's layout, not
    // wrapped with it, so inside a Row it would sit beside the field rather than under it.
    ErrorText(isError, label)
}

/**
 * Shows the error line under a field only while isError is true.
 */
@Composable
fun ErrorText(isError: Boolean, message: String) {
    // When there is no error nothing is emitted and no space is reserved, so the fields below
    // shift when an error appears.
    if (isError)
        Text(
            text = stringResource(id = R.string.error_message_with_value, message),
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colors.inputError,
            style = MaterialTheme.typography.body2
        )
}

/**
 * Preview of the phone field and of the text field with isError false and true.
 */
@Preview(name = "GallaRo Peyk Information", showSystemUi = true, showBackground = true)
@Composable
fun InRidePeykInfoContentPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        Column {
            Text(text = "PhoneNumberField")

            Box(modifier = Modifier.padding(10.dp)) {
                PhoneNumberField(
                    phoneNumber = stable(PhoneNumber("+989000000000")),
                    isError = false,
                    onPhoneNumberChanged = {},
                    onContactClicked = {},
                    label = "Phone"
                )
            }

            Text(text = "OutlinedFieldWithError")
            Box(modifier = Modifier.padding(10.dp)) {
                OutlinedFieldWithError(
                    value = "سلام",
                    label = "label",
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = {},
                    isError = false,
                    keyboardActions = KeyboardActions(),
                    imeAction = ImeAction.Next
                )
            }

            Text(text = "ErrorField")
            Box(modifier = Modifier.padding(10.dp)) {
                OutlinedFieldWithError(
                    value = "سلام",
                    label = "label",
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = {},
                    isError = true,
                    keyboardActions = KeyboardActions(),
                    imeAction = ImeAction.Next
                )
            }
        }
    }
}
