/*
 * Renders a bottom-sheet form for saving a delivery favorite, with fields for name, phone number,
 * a read-only address, house number and unit, and a submit button. Every value arrives as a
 * FieldState holder, and every edit leaves through a callback, so the form keeps no field text
 * itself: typed text appears only after the caller updates the holders and recomposes. The only
 * local state is a dismissed flag, which animates the sheet's height down to zero after the handle
 * is tapped. Error display runs through outlinedFieldWithError and PhoneNumberField, which both
 * call showErrorText after the field. Next moves focus down, and Done on the last row calls the
 * same submit callback as the button.
 */
package compose.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.unit.dp

import app.model.PhoneNumber
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.inputError
import app.ui.theme.h1Bold

import app.compose.component.PrimaryButton
import app.compose.component.ProvideLabel
import androidx.compose.material.OutlinedTextField as OutlinedLabeledTextField

import designsystem.tools.stable
import designsystem.tools.AlphaArrayHolder

import app.field.FieldState

import app.theme2.LocalNavigation

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.R

/**
 * Stateless form: the caller owns all five FieldState values and must feed each change callback
 * back into them. onDismiss and onClearErrors are always called together, by the handle and by the
 * close button.
 */
@Composable
fun AddPeykFavorite(
    fullName: FieldState<String>,
    phoneNumber: FieldState<PhoneNumber>,
    place: FieldState<Place>,
    houseNumber: FieldState<String>,
    houseUnit: FieldState<String>,
    onFullNameChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onAddressChanged: (String) -> Unit,
    onHouseNumberChanged: (String) -> Unit,
    onHouseUnitChanged: (String) -> Unit,
    onContactClicked: () -> Unit,
    onAddFavoriteClick: () -> Unit,
    onClearErrors: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Set when the handle is tapped; collapses the content to zero height.
    val isDismissed = remember { mutableStateOf(false) }

    // Padding comes before background, so the background skips the 16dp side margins.
    // animateContentSize sits before the height switch so that the change from wrapContentHeight
    // to 0dp runs as a 500 ms tween with no delay, instead of jumping.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .animateContentSize(animationSpec = tween(500, 0, LinearOutSlowInEasing))
            .then(if (isDismissed.value) Modifier.height(0.dp) else Modifier.wrapContentHeight()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable {
                    // The caller is notified and its errors cleared before the local collapse
                    // starts. Hidden fields therefore do not keep showing error text once the
                    // sheet comes back.
                    onDismiss()
                    onClearErrors()
                    // Nothing in this function sets the flag back to false, so once the sheet
                    // collapses it stays collapsed while this composition lives.
                    isDismissed.value = true
                },
            painter = painterResource(R.drawable.ic_handle_bottom_sheet),
            contentDescription = stringResource(id = R.string.selected_address)
        )
        Spacer(modifier = Modifier.size(4.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.selected_address),
                style = MaterialTheme.typography.h1Bold
            )
            // The weighted spacer takes all free width and pushes the close button to the row's
            // trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            // Unlike the handle, this button does not set isDismissed. Whether the sheet closes
            // depends on what the caller does in onDismiss.
            IconButton(
                onClick = {
                    onDismiss()
                    onClearErrors()
                },
                content = {
                    Icon(painter = painterResource(R.drawable.ic_close_disabled), "")
                }
            )
        }
        // Only this inner column scrolls, so the handle and title row stay fixed. The outer
        // zero-height modifier still clips it when dismissed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // One focus manager is read here and shared by the Next actions of the fields below.
            val focusManager = LocalFocusManager.current
            outlinedFieldWithError(
                value = fullName.data,
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                imeAction = ImeAction.Next,
                label = stringResource(id = R.string.full_name_add_delivery_favorite),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onFullNameChanged,
                isError = fullName.hasError()
            )
            Spacer(modifier = Modifier.size(16.dp))
            // phoneNumber.data is passed through stable to match the AlphaArrayHolder parameter
            // that PhoneNumberField declares.
            PhoneNumberField(
                phoneNumber = stable(phoneNumber.data),
                isError = phoneNumber.hasError(),
                onPhoneNumberChanged = onPhoneNumberChanged,
                onContactClicked = onContactClicked,
                label = stringResource(id = R.string.phone_number)
            )
            Spacer(modifier = Modifier.size(40.dp))
            // The address shows place.data's shortAddress, which is null when no place is set and
            // then shows as an empty field. Because enabled is false, the user cannot type here,
            // so onAddressChanged is not driven by typing.
            outlinedFieldWithError(
                value = place.data?.shortAddress,
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                imeAction = ImeAction.Next,
                label = stringResource(id = R.string.favorite_address),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                onValueChange = onAddressChanged,
                isError = place.hasError()
            )
            Spacer(modifier = Modifier.size(16.dp))
            // The two weight(1f) fields split the row width equally around the 8dp spacer.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both house fields use Done, which submits the form. Their isError is fixed to
                // false, so they never show error text.
                outlinedFieldWithError(
                    value = houseNumber.data,
                    keyboardActions = KeyboardActions(onDone = { onAddFavoriteClick() }),
                    imeAction = ImeAction.Done,
                    label = stringResource(id = R.string.number),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f),
                    onValueChange = onHouseNumberChanged,
                    isError = false
                )
                Spacer(modifier = Modifier.size(8.dp))
                // Only the unit field asks for a numeric keyboard. The house number field uses a
                // text keyboard.
                outlinedFieldWithError(
                    value = houseUnit.data,
                    keyboardActions = KeyboardActions(onDone = { onAddFavoriteClick() }),
                    imeAction = ImeAction.Done,
                    label = stringResource(id = R.string.unit),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.weight(1f),
                    onValueChange = onHouseUnitChanged,
                    isError = false
                )
            }

            Spacer(modifier = Modifier.size(32.dp))

            // Same callback as the Done actions, so submitting from the keyboard and from the
            // button behave the same.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAddFavoriteClick
            ) {
                Text(text = "ثبت")
            }
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}


/**
 * Preview with sample data. The address is long so the field can be checked with multiple lines,
 * and house number and unit are passed as the strings "15" and "8".
 */
@Composable
internal fun PeykAddFavoriteContentPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        AddPeykFavorite(
            fullName = FieldState("نام کاربر"),
            phoneNumber = FieldState(PhoneNumber("987654321"), app.model.ValidationResult.SuccessValidation()),
            place = FieldState(
                Place(
                    location = Coordinates(1.0, 1.0),
                    address = "",
                    shortAddress = "ادرس کامل مبدا مقصد بسیار طولانی و دارای خطوط متعدد"
                )
            ),
            onFullNameChanged = {},
            onPhoneNumberChanged = {},
            onAddressChanged = {},
            onContactClicked = {},
            onAddFavoriteClick = {},
            onClearErrors = {},
            onDismiss = {},
            houseNumber = FieldState(data = 15.toString()),
            houseUnit = FieldState(data = 8.toString()),
            onHouseNumberChanged = {},
            onHouseUnitChanged = {}
        )
    }
}

/**
 * Outlined phone input with a contact-picker icon as its leading icon. A null holder value or null
 * phone shows as an empty string.
 */
@Composable
fun PhoneNumberField(
    phoneNumber: AlphaArrayHolder<PhoneNumber?>,
    isError: Boolean,
    onPhoneNumberChanged: (String) -> Unit,
    onContactClicked: () -> Unit,
    label: String
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val focusManager = LocalFocusManager.current
        // Text is aligned right but laid out left to right, so digits read in order and hug the
        // right edge, for example when the surrounding text is right to left.
        OutlinedLabeledTextField(
            value = phoneNumber.value?.phoneNumber ?: "",
            onValueChange = onPhoneNumberChanged,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            leadingIcon = {
                IconButton(
                    onClick = { onContactClicked() },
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
            label = ProvideLabel(label),
            textStyle = LocalTextStyle.current.copy(
                textAlign = TextAlign.Right,
                textDirection = TextDirection.Ltr
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            isError = isError
        )

        // The error text is placed under the field because both sit in this Column.
        showErrorText(isError, label)
    }
}

/**
 * When isError is false, nothing is emitted, so no space is reserved and the layout shifts when an
 * error appears. The label is passed as the format argument of error_message.
 */
@Composable
fun showErrorText(isError: Boolean, label: String) {
    if (isError) {
        Text(
            text = stringResource(R.string.error_message, label),
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colors.inputError,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Generic labeled outlined field with a matching error line. A null value shows as an empty
 * string, and enabled defaults to true.
 */
@Composable
fun outlinedFieldWithError(
    value: String?,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    isError: Boolean
) {
    OutlinedLabeledTextField(
        value = value ?: "",
        onValueChange = onValueChange,
        modifier = modifier.animateContentSize(),
        enabled = enabled,
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        isError = isError,
        label = ProvideLabel(label)
    )
    // The error text is emitted as a sibling of the field, so the caller's layout places it: below
    // the field in a Column, beside it in a Row.
    showErrorText(isError = isError, label = label)
}
