/*
 * Lets the user edit an email address and either resend verification for the stored address or
 * submit a new one. The typed text and a changed flag live in remembered state. A remembered check
 * reads that text on each call, so the notice, the button label and the click action all follow
 * the latest input. Typing goes through onEmailChange, which caps the length. The single button
 * sends its click to onSubmitAction, which picks resend or submit from the current text.
 */
package editemail

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme as AppTheme2
import app.architecture.StringResource
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import app.designsystem.extension.AnnotatedStringResource
import designsystem.components.ActionBarItem
import designsystem.components.CaptionActions
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import app.compose.component.PrimaryButton
import designsystem.components.textfield.GalrotixTextField
import compose.extension.bottomImePadding
import taxi.tap30.passenger.feature.superapp.R

/**
 * Screen for editing the email address. One button resends verification while the stored unverified
 * address is unchanged; otherwise it submits the typed text if isValid accepts it.
 */
@Composable
fun EditEmailScreen(
    label : String,
    initialValue : String,
    isLoading : Boolean = false,
    onSubmit : (String) -> Unit,
    onResendEmailVerification : () -> Unit,
    isValid: (String) -> Boolean,
    errorMessage: StringResource?,
    onPopBackstack : () -> Unit,
    emailVerified : Boolean
){
    // Seeded once from initialValue; because remember has no key, a later initialValue does not
    // reset what the user typed.
    val emailText = remember { mutableStateOf(initialValue) }
    // Becomes true once any input differs from initialValue and is never cleared here; it is
    // passed to profileTextFieldState with the text and error message.
    var emailChanged = remember { mutableStateOf(false) }

    // Awaiting verification only while the stored, unverified address is left unchanged
    val isVerified = remember(emailVerified, initialValue){
        {
            !emailVerified && emailText.value == initialValue
        }
    }

    // The resend check runs first, so an unchanged, unverified address never reaches onSubmit.
    // Otherwise the text is submitted only if isValid accepts it, and nothing happens on invalid
    // text.
    val onSubmitAction = remember(onResendEmailVerification, isVerified, isValid, onSubmit){
        {
            if (isVerified()){
                onResendEmailVerification()
            }else if(isValid(emailText.value)){
                onSubmit(emailText.value)
            }
        }
    }

    val onEmailChange = remember(initialValue){
        {value : String ->
            if (value != initialValue)
                // The flag is set before the length check, so a rejected over-long input still
                // marks the field as changed.
                emailChanged.value = true
            // Input longer than 50 characters is dropped and the previous text stays. A
            // 51-character paste leaves the field as it was.
            if (value.length <= 50)
                emailText.value = value
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                onNavigationButtonClick = onPopBackstack,
                trailingType = TopAppTrailingAction.NoTrailingAction,
                state = GalrotixNewTopAppBarState.Collapsed
            )
        )
        // Takes the height left below the top bar and scrolls with reverseScrolling, while
        // bottomImePadding keeps the content clear of the keyboard.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState(), reverseScrolling = true)
                .bottomImePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on the boolean from isVerified(), so the swap between the warning notice and
            // the plain description is animated each time that value flips.
            AnimatedContent(isVerified()) {
                if (isVerified()) GalrotixNotice(
                    state = NoticeState.Warning,
                    priority = Priority.Low,
                    content = ActionBarItem.ExtendedActionBarItem(
                        title = stringResource(R.string.email_not_verified),
                        icon = LeadingIcon.Default,
                        dismissAction = null,
                        description = AnnotatedStringResource.FromStringResource(
                            StringResource.Resource(R.string.resend_email_description)
                        ),
                        button = CaptionActions.NoAction
                    )
                ) else Text(
                    text = stringResource(R.string.verify_email_description),
                    modifier = Modifier.padding(horizontal = AppTheme2.paddings.padding20,
                        vertical = AppTheme2.paddings.padding8),
                    style = AppTheme2.typography.body.medium.copy(
                        color = AppTheme2.colors.content.tertiary
                    )
                )

            }
            // Shows emailText and routes every edit through onEmailChange, so the 50-character cap
            // and the changed flag apply to all typing.
            GalrotixTextField(
                value = emailText.value,
                onValueChange = onEmailChange,
                label = label,
                state = profileTextFieldState(
                    isValid, emailChanged.value, emailText.value, errorMessage
                ),
                singleLine = true,
                textAlign = TextAlign.Start
            )
            Spacer(
                Modifier.weight(1f)
            )
            // The button is enabled only when isValid accepts the current text, so even in resend
            // mode the unchanged initialValue must pass isValid.
            PrimaryButton(
                content = @Composable {
                    // The label shows resend while the check is true and the send text otherwise,
                    // matching the branch that onSubmitAction will take.
                    Text(
                        text = if (isVerified()) stringResource(R.string.resend) else stringResource(R.string.verify_send),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme2.colors.content.onInverse,
                        textAlign = TextAlign.Center,
                        style = AppTheme2.typography.label.large
                    )
                },
                onClick = onSubmitAction,
                enabled = isValid(emailText.value),
                isLoading = isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme2.paddings.padding20,
                        vertical = AppTheme2.paddings.padding16),
            )
        }
    }
}
