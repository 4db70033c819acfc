/*
 * Builds the phone-number login screen: a stateful entry point reads the auth view model's state,
 * reacts to login results and passes plain callbacks to a stateless composable that draws the
 * form. A failed login shows an error toast. A successful one clears the login state and opens the
 * confirmation-code screen with the captcha URL, countdown and phone number. Choosing the other
 * language saves the locale, asks the navigator to restart the app and finishes the activity.
 */
package auth.signup

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.android.ext.updateLocale
import app.android.ext.hideKeyboard
import app.auth5.AuthViewModel
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import app.designsystem.extension.requestFocus
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.navigation.route2.ConfirmationCodeScreenRoute
import app.navigator.SollafenNavigator
import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import app.ride.navigation.LocalSollafenNavigator
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.theme2.PassengerPreviewTheme
import app.view.util.PersianDigits
import auth.navigation.routes.navigator
import login.LoginPolicy
import auth.ui.CaptchaCode
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.localizedFormat
import compose.extension.state
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldState
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.auth.R
import ui.snackbar.localToast as LocalToast

@Composable
fun LoginScreen(authViewModel: AuthViewModel) {
    val toast = LocalToast.current
    val context = LocalContext.current
    // The activity may be null; the locale callback and the keyboard hiding below use safe calls,
    // so they are skipped in that case, while signIn still runs.
    val activity = LocalActivity.current
    val navController = LocalNavigation.current
    val sollafenNavigator = LocalSollafenNavigator.current
    // Resolved against the hosting activity's view model store
    val koinScope = currentKoinScope()
    // Precondition: the context must resolve to a ComponentActivity, because the cast throws
    // otherwise.
    val viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
    // Because the activity's ViewModelStore is used, this ScreenStateHolder is the instance shared
    // with everything else in the same activity, not one owned by this composable.
    val screenStateHolder = resolveViewModel(
        ScreenStateHolder::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        koinScope,
        null
    )
    val authState by authViewModel.state()
    val loginState = authState.login

    // Keyed on loginState, the effect runs when the screen enters composition and again each time
    // the login resource changes; an equal value does not restart it.
    LaunchedEffect(loginState) {
        when (loginState) {
            is Failure -> {
                // A failure without a title falls back to the generic unknown_error string.
                toast.value.error(loginState.title ?: context.getString(R.string.unknown_error))
            }

            is Success -> {
                // The Success is cleared before navigating, so that if the screen enters
                // composition again, the effect does not find the same Success and navigate
                // forward a second time.
                authViewModel.clearLoginState()
                // captchaUrl and phoneNumber come from authState at the moment the effect runs,
                // together with the countdown carried by the Success payload.
                navController.navigate(
                    ConfirmationCodeScreenRoute(
                        captchaUrl = authState.captchaUrlIfNextPageNeeded,
                        tokenRefreshMode = false,
                        countdown = loginState.data.countDown,
                        phoneNumber = authState.phoneNumber
                    ).navigator()
                )
            }

            else -> {}
        }
    }

    // Closes the SupTtiMoment event and the app-startup trace once this screen reaches the resumed
    // state.
    LaunchOnResume {
        EmbraceMomentTracker.endEvent(EmbraceMoment.SupTtiMoment)
        EmbraceMomentTracker.endAppStartup()
    }

    LaunchOnce {
        // The holder is shared at activity scope, so other observers of it see the current screen
        // as RideScreen.Unknown while login is shown.
        screenStateHolder.updateScreen(RideScreen.Unknown)
    }

    // Phone input goes through PersianDigits.filterNonDigits before it reaches the view model, so
    // the state holds only what that filter keeps. The get-code action calls signIn first and then
    // hides the keyboard.
    LoginScreenContent(
        authState,
        { authViewModel.onPhoneNumberChange(with(PersianDigits) { it.filterNonDigits() }) },
        authViewModel::onCaptchaChange,
        authViewModel::onCaptchaDoneClick,
        { locale -> activity?.updateLocaleAndRestart(locale, sollafenNavigator) },
        { authViewModel.signIn(); activity?.hideKeyboard() }
    )
}


/**
 * Stateless: everything it shows comes from State and every user action leaves through a callback,
 * which lets the preview drive it with a default State.
 */
@Composable
fun LoginScreenContent(
    state: AuthViewModel.State,
    onPhoneNumberChange: (String) -> Unit,
    onCaptchaChanged: (String) -> Unit,
    onCaptchaDoneClick: () -> Unit,
    onChangeLocale: (String) -> Unit,
    onGetCodeClick: () -> Unit
) {
    val context = LocalContext.current
    // statusBarsPadding comes before background, so the surface colour starts below the status
    // bar, and imePadding keeps the content above the keyboard inside the scroll area.
    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(GalrotixTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(top = GalrotixTheme.paddings.padding32)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            stringResource(R.string.login_title),
            modifier = Modifier
                .padding(GalrotixTheme.paddings.padding16),
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            style = GalrotixTheme.typography.body.medium,
        )
        // The field shows the invalid-number error only while hasPhoneNumberError is set. The
        // keyboard's Done action calls the same onGetCodeClick as the button.
        GalrotixTextField(
            state.phoneNumber,
            onPhoneNumberChange,
            Modifier
                .fillMaxWidth()
                .requestFocus()
                .testTag("LOGIN_PHONE_NUMBER_TEXT_FIELD"),
            state = if (state.hasPhoneNumberError) TextFieldState.TextFieldError(stringResource(R.string.invalid_phone_number_error)) else TextFieldState.Enabled,
            placeholder = stringResource(R.string.login_hint),
            textDirection = TextDirection.Ltr,
            visualTransformation = VisualTransformation.localizedFormat(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onGetCodeClick() }),
        )
        // captchaUrl is a Resource, and its data can be null, for example before a URL has
        // arrived; it is passed to CaptchaCode as it is.
        CaptchaCode(
            state.captchaUrl.data,
            state.captchaCode,
            onCaptchaChanged,
            onCaptchaDoneClick
        )
        // For a locale of "fa" this shows the English label and passes "en" on tap, and the
        // reverse for "en"; for any other value nothing is shown.
        getOtherLocaleLabel(state.locale, context)?.let { (code, label) ->
            Text(
                label,
                modifier = Modifier
                    .padding(top = GalrotixTheme.paddings.padding16)
                    .clip(shape = GalrotixTheme.shapes.round12)
                    .clickable(
                        onClick = { onChangeLocale(code) })
                    .padding(GalrotixTheme.paddings.padding8),
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.label.small
            )
        }

        Spacer(Modifier.weight(1F))
        LoginPolicy(Modifier.padding(bottom = GalrotixTheme.paddings.padding8))

        // The button's enabled or loading look comes entirely from getCodeButtonState, so the
        // button itself makes no decision about whether a request may be sent.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(stringResource(R.string.login_submit)),
            modifier = Modifier
                .padding(bottom = GalrotixTheme.paddings.padding16)
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .fillMaxWidth(),
            onClick = onGetCodeClick,
            state = state.getCodeButtonState,
            testTag = "LOGIN_GET_CODE_BUTTON"
        )
    }
}

/**
 * Renders the form with a default AuthViewModel.State and callbacks that do nothing.
 */
@Composable
private fun LoginScreenContentPreview() {
    PassengerPreviewTheme {
        LoginScreenContent(
            state = AuthViewModel.State(),
            onPhoneNumberChange = {},
            onCaptchaChanged = {},
            onCaptchaDoneClick = {},
            onGetCodeClick = {},
            onChangeLocale = {}
        )
    }
}

/**
 * The order matters here: the locale is saved first so the restarted app picks it up, then the
 * restart is requested, and finish removes this activity, which was built with the old locale.
 */
private fun Activity.updateLocaleAndRestart(locale: String, sollafenNavigator: SollafenNavigator) {
    this.updateLocale(locale)
    sollafenNavigator.navigateToScreen(SollafenScreen.General.RestartApp)
    finish()
}

// Code and label of the locale to switch to, or null when the current one is neither "fa" nor "en"
private fun getOtherLocaleLabel(locale: Resource<String>, context: Context): Pair<String, String>? =
    when (locale.data) {
        "fa" -> "en" to context.getString(R.string.settings_english)
        "en" -> "fa" to context.getString(R.string.settings_persian_title)
        else -> null
    }
