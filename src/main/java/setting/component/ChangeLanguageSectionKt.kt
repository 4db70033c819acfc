/*
 * Shows a settings section with a header and two rows, Persian ("fa") and English ("en"), whose
 * radio marks follow the locale passed in. Picking a language that is not the current one stores
 * it and opens a confirmation dialog. Only the dialog's confirm action hands the stored code to
 * onChangeLocale, so the caller decides whether the locale actually changes. The dialog body is
 * the stateless ChangeLanguageConfirmation, while the section owns both the pending choice and
 * whether the dialog is visible.
 */
package setting.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import app.designsystem.radio.CheckState
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import designsystem.textframe.TextFrameContent

@Composable
fun ChangeLanguageSection(
    locale: String?,
    onChangeLocale: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    // Holds the language code waiting for confirmation. It stays null until a confirmed selection
    // and keeps its last value after the dialog closes, until the next selection overwrites it.
    var selectedLocale by remember {
        mutableStateOf<String?>(null)
    }
    // Decides whether the confirmation dialog is composed at all.
    var isDialogShown by remember {
        mutableStateOf(false)
    }

    // Only a confirmed change opens the confirmation dialog for the chosen language
    val onLanguageChange: (Boolean, String) -> Unit = remember {
        { confirmed: Boolean, language: String ->
            if (confirmed) {
                isDialogShown = true
                selectedLocale = language

            }
        }
    }

    // The marks come only from the caller's locale, not from selectedLocale, so a pending choice
    // changes no mark until the caller passes a new locale. A null or any other code leaves both
    // rows unchecked.
    val farsiCheckState = if (locale == "fa") CheckState.Checked else CheckState.UnChecked
    val englishCheckState = if (locale == "en") CheckState.Checked else CheckState.UnChecked

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.language),
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.tertiary)
                .padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding8
                ),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.body.small,
            textAlign = TextAlign.Start
        )
        // The radio forwards its own checked flag, while the row click computes the flag from the
        // current locale. With locale "en", tapping this row sends (true, "fa") and opens the
        // dialog; with locale "fa" it sends false and nothing happens. The English row below
        // mirrors this with "en".
        GalrotixControlRow(
            textFrameContent = TextFrameContent.JustTitle(title = stringResource(R.string.persian)),
            trailingContent = ControlRowTrailingContent.RadioButton(
                state = farsiCheckState,
                onCheckedChange = {
                    onLanguageChange(it, "fa")
                }
            ),
            onClick = { onLanguageChange(locale != "fa", "fa") },
        )
        // English Language
        GalrotixControlRow(
            textFrameContent = TextFrameContent.JustTitle(title = stringResource(R.string.english)),
            trailingContent = ControlRowTrailingContent.RadioButton(
                state = englishCheckState,
                onCheckedChange = {
                    onLanguageChange(it, "en")
                }
            ),
            onClick = {
                onLanguageChange(
                    locale != "en", "en"
                )
            }
        )
    }
    // Because the Dialog is composed only while the flag is true, clearing the flag removes it
    // from composition.
    if (isDialogShown) {
        // Tapping outside or pressing back clears the flag, with the same effect as the cancel
        // button.
        Dialog(onDismissRequest = { isDialogShown = false }) {
            // The null check means confirming before any selection calls nothing. Otherwise the
            // pending code goes to onChangeLocale.
            ChangeLanguageConfirmation(
                onConfirm = {
                    selectedLocale?.let { locale ->
                        onChangeLocale(locale)
                    }
                },
                onDismiss = {
                    isDialogShown = false
                }
            )
        }
    }
}

/**
 * Stateless dialog body with a title, the description text and a vertical pair of full-width pill
 * buttons. Yes is wired to onConfirm and Cancel to onDismiss, and the caller keeps all state and
 * decides what each action does.
 */
@Composable
fun ChangeLanguageConfirmation(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .clip(GalrotixTheme.shapes.round16)
            .background(GalrotixTheme.colors.surface.primary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.language),
            modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding8),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.medium
        )
        Text(
            text = stringResource(R.string.changeLangDescription),
            modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding8),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.body.small
        )
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.TwoActionVertical(
                false,
                firstAction = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(R.string.yes)),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onConfirm
                    )
                },
                secondAction = {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(R.string.cancel)),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onDismiss
                    )
                }
            )
        )
    }
}
