/*
 * Shows the splash screen and sends its user actions to a SplashViewModel that Koin resolves for
 * the current ViewModelStoreOwner. The composable collects the view model's state, makes the
 * system bars transparent and registers splash action handling. It reports screen entry through
 * LaunchOnce and maps back presses and retry taps to view model calls. The layout is a full-screen
 * accent box with a centred logo, plus a bottom area whose content follows the loading state of
 * the init data.
 */
package app.splash.ui

import org.koin.compose.currentKoinScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import designsystem.progress.LoadingProgressIndicator
import app.bellaza.icons.BellazaIcons as Drawables
import app.bellaza.icons.BellazaStrings as Strings
import app.bellaza.icons.BellazaExtraStrings
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme
import app.shapes.ColorPalette
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.ui.viewmodel.state
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnce
import platform2.BackHandler
import platform.PlatformColors
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import splash.HandleSplashActions

@Composable
fun SplashScreen() {
    // Resolve the view model from the current Koin scope
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is bound to the owner's ViewModelStore, so recompositions and later lookups
    // from the same owner reuse one instance; no key, qualifier or parameters are passed.
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    val viewModel = resolveViewModel(
        SplashViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )
    // Reading state through the delegate in the layout below makes the screen recompose whenever
    // the view model publishes a new state.
    val state by viewModel.state()
    PlatformColors(
        statusBarColor = Color.Transparent,
        navigationBarColor = Color.Transparent,
    )
    // The view model is handed over as a lambda, not as the instance itself.
    HandleSplashActions { viewModel }
    // Calling splashViewEntered directly in the composable body would repeat it on every
    // recomposition, so it is wrapped in LaunchOnce instead.
    LaunchOnce {
        viewModel.splashViewEntered()
    }
    // Back presses go to backClicked.
    BackHandler(onBack = viewModel::backClicked)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surface.accent),
        contentAlignment = Alignment.TopStart,
        content = {
            Image(
                painter = if (state.isExternalApplication) {
                    // External builds show this logo at 250.dp, while all others show the other
                    // logo at 130.dp. For example, isExternalApplication = true gives the larger
                    // image.
                    painterResource(Drawables.ic_bellaza_calbevan_farsi)
                } else {
                    painterResource(Drawables.ic_bellaza_bellaza)
                },
                contentDescription = null,
                modifier = Modifier
                    .size(if (state.isExternalApplication) 250.dp else 130.dp)
                    .align(Alignment.Center)
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(insets = WindowInsets.navigationBars)
                    .padding(bottom = AppTheme.paddings.p28),
                contentAlignment = Alignment.Center,
            ) {
                // The outer box pads by the navigation bar inset plus p28, so this column sits
                // above the system navigation area instead of under the transparent bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Exactly one bottom element is chosen per state: an error text with a retry
                    // button, a deprecation notice, a spinner, or nothing.
                    when (val initData = state.initData) {
                        is Failed -> {
                            // Initialization failed
                            Text(
                                stringResource(Strings.bellaza_there_is_a_problem_communicating_with_the_server),
                                modifier = Modifier
                                    .padding(vertical = AppTheme.paddings.p16),
                                color = ColorPalette.white,
                                style = AppTheme.typography.body.large
                            )
                            // The button fills the width less p32 on each side. Tapping it calls
                            // retryClicked, which is the only way out of the Failed state shown
                            // here.
                            CalbevanButton(
                                type = ButtonType.Elevated,
                                size = SizeLevel.Large,
                                buttonContent = ButtonIconStyle.PillIconStyle(
                                    title = stringResource(Strings.bellaza_try_again)
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = AppTheme.paddings.p32),
                                backgroundColor = ColorPalette.white,
                                contentColor = ColorPalette.black,
                                onClick = viewModel::retryClicked
                            )
                        }

                        is Loaded -> {
                            when {
                                // The notice appears only when the loaded data exists and reports
                                // true. If the data is null or the flag is false, the bottom area
                                // stays empty while Loaded.
                                state.initData.data?.isAppDeprecated == true -> {
                                    // App is deprecated
                                    Text(
                                        stringResource(BellazaExtraStrings.bellaza_app_is_deprecated),
                                        color = ColorPalette.white,
                                        style = AppTheme.typography.body.large
                                    )
                                }
                            }
                        }

                        // Loading and NotLoaded are matched without "is", so they are compared as
                        // single instances rather than checked as types.
                        Loading -> {
                            LoadingProgressIndicator(
                                color = ColorPalette.white,
                                strokeWidth = 5.dp,
                                strokeCap = StrokeCap.Round
                            )
                        }

                        // Before loading starts, the bottom area renders nothing and only the logo
                        // is visible.
                        NotLoaded -> {}
                    }
                }
            }
        }
    )
}
