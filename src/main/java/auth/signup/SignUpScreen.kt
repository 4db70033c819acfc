/*
 * Shows the sign-up form and reacts to the registration result that AuthViewModel exposes. The
 * view model's state fills the four text fields, the optional terms text and the submit button,
 * and every edit or tap goes back to the view model through callbacks. A LaunchedEffect keyed on
 * the register result sends the user to the post-login screen on Success or shows an error toast
 * on Failure. LoggedInViewModel is resolved through Koin against the activity's ViewModelStore, so
 * it is tied to the activity rather than to this composition. The submit button and the keyboard's
 * Done key both hide the keyboard, call the view model and log the same analytics event.
 */
package auth.signup

import org.koin.compose.currentKoinScope
import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.android.ext.hideKeyboard
import app.auth.confirmUserSignUpEvent
import app.auth5.AuthViewModel
import app.auth5.LoggedInViewModel
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.getActivity
import app.designsystem.extension.requestFocus
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import app.view.util.isNotNull
import app.view.util.openBrowser
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import analytics4.log
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldState
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import app.resource.Failure as Failed
import app.resource.Success
import taxi.tap30.passenger.feature.auth.R
import ui.snackbar.localToast as LocalToast
import ui.snackbar.ToastController
import compose.extension.state

/**
 * Sign-up screen where the user enters first name, last name, invitation code and email.
 * A failed registration shows an error toast; a successful one navigates to the post-login screen.
 */
@Composable
fun SignUpScreen(authViewModel: AuthViewModel) {
    val koinScope = currentKoinScope()
    // The `as` cast needs the context to resolve to a ComponentActivity. Any other result makes
    // the screen throw while composing.
    val owner = LocalContext.current.getActivity() as ComponentActivity
    // Passing the activity's viewModelStore gives an instance that belongs to the activity, so it
    // outlives this screen's composition.
    val loggedInViewModel = resolveViewModel(
        LoggedInViewModel::class,
        owner.viewModelStore,
        null,
        defaultExtras(owner),
        null,
        koinScope,
        null
    ) as LoggedInViewModel

    // This can be null. The click helpers use a safe call, so in that case they skip hiding the
    // keyboard but still reach the view model.
    val activity: Activity? = LocalActivity.current
    val context = LocalContext.current
    val toast = LocalToast.current
    val sollafenNavigator = LocalSollafenNavigator.current

    val uiState = authViewModel.state()
    // This snapshot only supplies the effect key. The effect restarts each time the register value
    // changes.
    val signUpState = getSignUpState(uiState)
    LaunchedEffect(signUpState.register) {
        // The state is read again inside the effect. Success and Failure are handled, and any
        // other register value does nothing, so the effect is a no-op until a result arrives.
        when (val result = getSignUpState(uiState).register) {
            is Success -> {
                // The destination is read once, so navigation and setDestination below always use
                // the same value.
                val postLoginDestination = loggedInViewModel.currentState.postLoginDestination
                sollafenNavigator.navigateToScreen(
                    toPostLoginScreen(postLoginDestination)
                )
                // The destination is stored on LoggedInViewModel only when no-splash is enabled,
                // and only after navigation has been requested.
                if (loggedInViewModel.currentState.isNoSplashEnabled) {
                    loggedInViewModel.setDestination(postLoginDestination)
                }
            }

            is Failed -> getToastHandler(toast).error(result)
            else -> Unit
        }
    }

    // The content is given only state and lambdas, so it holds no view model reference and can be
    // driven directly in tests.
    SignUpScreenContent(
        state = getSignUpState(uiState),
        onTacClick = { openTacLink(context = context, it) },
        onSubmitClick = { onSignUpClick(activity, authViewModel) },
        onFirstNameChange = authViewModel::onFirstNameChange,
        onLastNameChange = authViewModel::onLastNameChange,
        onMailChange = authViewModel::onMailChange,
        onCodeChange = authViewModel::onInvitationCodeChanged,
        onDoneClick = { onDoneClick(activity, authViewModel) }
    )
}

/**
 * This is a stateless layout. Every value comes from state and every user action leaves through
 * one of the callbacks.
 */
@Composable
fun SignUpScreenContent(
    state: AuthViewModel.State,
    onTacClick: (url: String) -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onMailChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // The whole form scrolls vertically and starts below the status bar, so it stays reachable
        // on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.signup_title),
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.label.medium
            )
            // The test tags on each field and on the button are the handles UI tests use to find
            // them. The first-name field alone also gets the requestFocus modifier.
            GalrotixTextField(
                value = state.firstName,
                onValueChange = onFirstNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("FIRST_NAME_TEXT_FIELD")
                    .requestFocus(),
                placeholder = stringResource(id = R.string.signup_hint_name),
                state = TextFieldState.Enabled,
                textAlign = TextAlign.Start,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            GalrotixTextField(
                value = state.lastName,
                onValueChange = onLastNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("LAST_NAME_TEXT_FIELD"),
                placeholder = stringResource(id = R.string.signup_hint_lname),
                state = TextFieldState.Enabled,
                textAlign = TextAlign.Start,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            GalrotixTextField(
                value = state.invitationCode,
                onValueChange = onCodeChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("REFERRAL_CODE_TEXT_FIELD"),
                placeholder = stringResource(id = R.string.signup_hint_invitation),
                state = TextFieldState.Enabled,
                textAlign = TextAlign.Start,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // The email field is the last input. Its Done IME action runs onDoneClick, while the
            // other three fields use Next.
            GalrotixTextField(
                value = state.email,
                onValueChange = onMailChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("EMAIL_TEXT_FIELD"),
                placeholder = stringResource(id = R.string.signup_hint_mail),
                state = if (state.mailError.isNotNull()) {
                    // The `!!` depends on the isNotNull check just above having returned true for
                    // mailError.
                    TextFieldState.TextFieldError(state.mailError!!.value)
                } else {
                    TextFieldState.Enabled
                },
                textAlign = TextAlign.Start,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onDoneClick() })
            )
            Spacer(modifier = Modifier.weight(1f))
            // The bottom block carries imePadding, so the divider, the terms text and the submit
            // button are padded by the on-screen keyboard's height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GalrotixDivider(type = DividerType.Thin(false, true))
                // The terms line appears only when tacInfo is non-null. Its URL is passed both to
                // TacText and to the click callback.
                state.tacInfo?.let {
                    TacText(url = it.url, onClick = { onTacClick(it.url) })
                }
                // The button's look and behaviour come from state.submitButtonState rather than
                // from anything computed here.
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = stringResource(id = R.string.signup_submit_button)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = onSubmitClick,
                    state = state.submitButtonState,
                    testTag = "SUBMIT_BUTTON"
                )
            }
        }
    }
}

@Composable
fun ColumnScope.TacText(url: String, onClick: () -> Unit) {
    // Both strings come from resources. The clickable part is located inside the full sentence by
    // text search, so the two resources have to match.
    val termAndCondition = stringResource(id = R.string.accept_tac)
    val clickable = stringResource(id = R.string.accept_tac_clickable_part)
    val annotatedText = with(AnnotatedString.Builder()) {
        val start = termAndCondition.indexOf(clickable)
        val end = start + clickable.length
        // The base style carries an underline. The whole sentence is appended with the underline
        // removed, and only the range restyled below keeps it.
        val normalTextStyle = SpanStyle(
            color = GalrotixTheme.colors.content.tertiary,
            fontWeight = GalrotixTheme.typography.body.medium.fontWeight,
            fontFamily = GalrotixTheme.typography.body.medium.fontFamily,
            textDecoration = TextDecoration.Underline
        )

        // Only the clickable part keeps the underline.
        withStyle(normalTextStyle.copy(textDecoration = null)) {
            append(termAndCondition)
        }
        // This overlays the accent colour on [start, end). The copy keeps the base style's
        // underline, so only that part looks like a link.
        addStyle(
            style = normalTextStyle.copy(color = GalrotixTheme.colors.content.accent),
            start = start,
            end = end
        )
        // The URL annotation marks the same range. The tap below, however, is handled on the whole
        // Text and calls onClick wherever it lands, without reading this annotation.
        addStringAnnotation(tag = "URL", annotation = url, start = start, end = end)
        toAnnotatedString()
    }
    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp)
            .clickableWithNoRipple { onClick() },
        text = annotatedText,
    )
}

/**
 * The controller is held lazily. Reading value creates or fetches it only when the first failure
 * needs a toast.
 */
private fun getToastHandler(m: Lazy<ToastController>) = m.value

/**
 * This unwraps the Compose State so callers get the current AuthViewModel.State value.
 */
private fun getSignUpState(state: State<AuthViewModel.State>): AuthViewModel.State =
    state.value

/**
 * The keyboard is hidden before signUp runs, and the confirm event is logged after the request has
 * been started.
 */
private fun onSignUpClick(activity: Activity?, authViewModel: AuthViewModel) {
    activity?.hideKeyboard()
    authViewModel.signUp()
    log(confirmUserSignUpEvent)
}

/**
 * The Done key logs the same confirmUserSignUpEvent as the submit button. Analytics from this
 * screen therefore cannot tell the two triggers apart.
 */
private fun onDoneClick(activity: Activity?, authViewModel: AuthViewModel) {
    activity?.hideKeyboard()
    authViewModel.onDoneClick()
    log(confirmUserSignUpEvent)
}

/**
 * This hands the terms URL and the composable's context to openBrowser without changing either.
 */
private fun openTacLink(context: Context, url: String) {
    openBrowser(context, url)
}
