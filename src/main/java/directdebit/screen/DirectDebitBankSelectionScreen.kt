/*
 * Lays out a back button, a scrolling list of banks with radio buttons, the national-code field
 * and a bottom action bar. The action bar's activation button reflects the request's loading state
 * and whether the input is valid. Every tap and text change goes to the caller as a bank id or the
 * new value. The screen itself derives only the bank list and whether activation is allowed.
 */
package directdebit.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.resource.Loading
import app.resource.Resource
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldState
import designsystem.textframe.TextFrameContent
import model.BankSelectionData
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.feature.directdebit.R

/**
 * Second step of the direct debit registration: the user picks one bank and enters the national
 * code. Stateless; the view model owns the selection, the code and its error.
 */
@Composable
fun DirectDebitBankSelectionScreen(
    settingState: Resource<BankSelectionData>,
    nationalCode: String,
    nationalCodeError: String?,
    activationData: Resource<Unit>,
    onBackClicked: () -> Unit,
    onNationalCodeChanged: (String) -> Unit,
    onBankSelectionClicked: (String) -> Unit,
    onActivateClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When settingState carries no data, the list shows no banks, so the activation button stays
    // disabled.
    val banks = settingState.data?.banks.orEmpty()
    // The button asks for a selected, selectable bank and a 10-digit code, the same checks the
    // view model makes before sending.
    val canActivate = nationalCode.length == 10 && banks.any { it.isSelected && it.isSelectable }

    // The caller's modifier is applied first. The screen then fills the size, paints the primary
    // surface and pads below the status bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            GalrotixButton(
                type = ButtonType.Elevated,
                size = ImageSize.Medium,
                content = ButtonContent.Circle(
                    icon = GalrotixTheme.icons.filled.arrowBack,
                    iconTint = GalrotixTheme.colors.content.primary,
                ),
                onClick = onBackClicked,
                modifier = Modifier.padding(GalrotixTheme.paddings.padding8)
            )
        }

        // weight(1f) gives the list all the height left between the back button and the action
        // bar. This keeps the action bar pinned at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = GalrotixTheme.paddings.padding16),
        ) {
            item(content = BankSelectionComposables.titleLambda)
            item(content = BankSelectionComposables.spacerLambda)
            // Keying by bank id keeps each row's identity stable when the list changes. Ids must
            // be unique, because LazyColumn rejects duplicate keys.
            items(banks, key = { it.id }) { bank ->
                // A bank that can't be chosen stays listed with its status text.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A non-blank statusText makes the row show a title and a description. A null
                    // or blank status falls back to the bank name alone, so a status of only
                    // spaces shows just the name.
                    GalrotixSelectorRow(
                        textFrameContent = bank.statusText
                            ?.takeIf { it.isNotBlank() }
                            ?.let { TextFrameContent.TitleAndDescription(bank.name, it) }
                            ?: TextFrameContent.JustTitle(title = bank.name),
                        onClick = { onBankSelectionClicked(bank.id) },
                        modifier = Modifier.weight(1f),
                    )
                    // The row and the radio report the same bank id, but enabled is set only on
                    // the radio. Taps on an unselectable bank's row can still reach
                    // onBankSelectionClicked.
                    RadioButton(
                        selected = bank.isSelected,
                        onClick = { onBankSelectionClicked(bank.id) },
                        enabled = bank.isSelectable,
                    )
                }
            }
            // The same spacer lambda separates the title from the banks and the banks from the
            // national-code field.
            item(content = BankSelectionComposables.spacerLambda)
            item {
                // An error message puts the field in its error state, and null leaves it Enabled.
                // The number keyboard is only a hint, so non-digit text can still arrive through
                // onNationalCodeChanged.
                GalrotixTextField(
                    value = nationalCode,
                    onValueChange = onNationalCodeChanged,
                    label = stringResource(R.string.direct_debit_national_code_label),
                    state = nationalCodeError?.let { TextFieldState.TextFieldError(it) } ?: TextFieldState.Enabled,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
            }
        }

        GalrotixActionBar(
            ActionBarConfig.SingleAction(
                false,
                null,
                true,
                {
                    // Loading takes precedence, so the button shows loading while activation is in
                    // flight even if the input is valid. Otherwise it is enabled only when
                    // canActivate holds; a 9-digit code keeps it disabled.
                    val buttonState = when {
                        activationData is Loading -> ButtonState.Loading
                        canActivate -> ButtonState.Enabled
                        else -> ButtonState.Disabled
                    }
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(
                            title = stringResource(R.string.start_activation),
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        state = buttonState,
                        onClick = onActivateClicked,
                    )
                }
            )
        )
    }
}
