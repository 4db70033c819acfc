/*
 * Wraps Compose content in the passenger app's older Material theme, either for previews or for
 * fragments. PassengerOldTheme wraps content in ProvideActivity, a MaterialTheme with fixed
 * colors, typography and shapes, and ProvideToastContainer. The WithNewToast variant nests that
 * MaterialTheme inside PassengerTheme and adds no toast container of its own. The preview wrapper
 * sets up preferences and app context, then themes, marks preview mode, forces right-to-left
 * layout and provides a nav controller. The fragment helpers build a ComposeView that provides the
 * fragment's nav controller through LocalFragmentNavController.
 */
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import app.assets.AppContextInitializer
import app.theme2.GalrotixTheme
import app.theme2.LocalFragmentNavController
import app.theme2.PassengerTheme
import app.designsystem.extension.ProvideActivity
import preview.LocalPreview.compositionLocal as LocalPreviewMode
import preview.PreviewMode
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.data.preferences.PrefDelegate
import ui.snackbar.ProvideToastContainer

@Composable
fun PassengerOldPreviewTheme(
    localNavigation: ProvidableCompositionLocal<NavHostController>,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Both init calls sit in the composable body, not in remember, so they run again on every
    // recomposition, and before any themed content composes.
    PrefDelegate.init(LocalContext.current)

    AppContextInitializer.init(LocalContext.current)

    PassengerOldTheme {
        CompositionLocalProvider(
            LocalPreviewMode provides PreviewMode.IsInPreview,
        ) {
            Column(
                modifier = Modifier.background(GalrotixTheme.colors.surface.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Forcing Rtl makes previews lay out right-to-left whatever the preview locale is.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // The remembered controller survives recomposition and is provided under
                    // whatever local the caller passes, so previewed screens that read it find a
                    // value.
                    CompositionLocalProvider(localNavigation provides rememberNavController()) {
                        content()
                    }
                }
            }
        }
    }
}

@Composable
fun PassengerOldTheme(
    content: @Composable () -> Unit,
) {
    ProvideActivity {
        MaterialTheme(
            colors = sollafenLightColors,
            typography = passengerTypography,
            shapes = sollafenShapes,
        ) {
            // Only this theme adds the toast container; the WithNewToast variant passes content
            // straight through.
            ProvideToastContainer(content)
        }
    }
}

@Composable
fun PassengerOldThemeWithNewToast(
    content: @Composable () -> Unit,
) {
    ProvideActivity {
        PassengerTheme {
            // MaterialTheme sits inside PassengerTheme, so Material components inside it read
            // these sollafen values.
            MaterialTheme(
                colors = sollafenLightColors,
                typography = passengerTypography,
                shapes = sollafenShapes,
            ) {
                content()
            }
        }
    }
}

fun LayoutlessBaseFragment.pureComposeProviderOldTheme(content: @Composable () -> Unit): ComposeView {
    return ComposeView(requireContext()).apply {
        setContent {
            PassengerOldTheme {
                // findNavController runs when setContent composes, so the fragment must already be
                // hosted by a navigation host or the call throws.
                CompositionLocalProvider(LocalFragmentNavController provides findNavController()) {
                    content()
                }
            }
        }
    }
}

fun LayoutlessBaseFragment.pureComposeProviderOldThemeWithNewToast(content: @Composable () -> Unit): ComposeView {
    return ComposeView(requireContext()).apply {
        setContent {
            PassengerOldThemeWithNewToast {
                CompositionLocalProvider(LocalFragmentNavController provides findNavController()) {
                    content()
                }
            }
        }
    }
}
