/*
 * Sets up the Compose theme and navigation locals for passenger screens. A preview wrapper
 * supplies a throwaway navigation host, view model store and preview flags. The theme picks light
 * or dark colors and adds a toast container. Fragment helpers build a ComposeView inside that
 * theme. Navigation reaches content through two composition locals whose defaults throw, so
 * reading either outside a provider fails at once.
 */
package app.theme2

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import app.assets.AppContextInitializer
import preview.LocalPreview.compositionLocal as LocalPreviewMode
import preview.PreviewMode
import taxi.tap30.passenger.data.preferences.PrefDelegate
import ui.snackbar.ProvideToastContainer
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

/**
 * The default calls noNavHostController, which throws; in this file only PassengerPreviewTheme
 * provides a value.
 */
val LocalNavigation = compositionLocalOf<NavHostController> { noNavHostController() }

@Composable
fun PassengerPreviewTheme(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val navController = rememberNavController()
    // Both initializers run with the current context on every recomposition, before any content
    // that may read preferences or the app context.
    PrefDelegate.init(LocalContext.current)
    AppContextInitializer.init(LocalContext.current)
    // Standalone store so view models can be created in previews
    val viewModelStoreOwner = remember {
        object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = ViewModelStore()
        }
    }
    DisposableEffect(viewModelStoreOwner) {
        onDispose { viewModelStoreOwner.viewModelStore.clear() }
    }
    CompositionLocalProvider(
        LocalPreviewMode provides PreviewMode.IsInPreview,
        LocalInspectionMode provides true,
        LocalNavigation provides navController,
        LocalViewModelStoreOwner provides viewModelStoreOwner
    ) {
        // A one-destination graph whose start route matches its only composable, so content
        // renders inside a real back stack entry.
        NavHost(navController, "PREVIEW") {
            composable("PREVIEW") {
                // The theme wraps the Column because GalrotixTheme.colors is read in its modifier.
                PassengerTheme {
                    Column(
                        modifier.background(GalrotixTheme.colors.surface.primary),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

@Composable
fun PassengerTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    // With the default darkTheme of false, lightColors() is chosen; the toast container is placed
    // inside GalrotixTheme, so it sits within that theme.
    GalrotixTheme(
        colors = if (darkTheme) darkColors() else lightColors(),
        typography = typography,
        content = {
            ProvideToastContainer(content)
        },
    )
}

private fun noNavHostController(): NavHostController {
    error("Navigation not set")
}


// Fragment Compose view factory

val LocalFragmentNavController =
    compositionLocalOf<NavController> { noFragmentNavController() }

private fun noFragmentNavController(): NavController {
    error("Navigation not set")
}

/**
 * The navController lambda runs during composition with the ComposeView as receiver; by default it
 * looks up the NavController from that view.
 */
fun Fragment.pureComposeProvider(
    navController: @Composable View.() -> NavController = { findNavController() },
    content: @Composable () -> Unit
): ComposeView {
    return ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                // Content sees both the theme and LocalFragmentNavController, because the provider
                // is nested inside PassengerTheme.
                CompositionLocalProvider(LocalFragmentNavController provides navController(this@apply), content)
            }
        }
    }
}

/**
 * This variant provides no LocalFragmentNavController, so content that reads it hits the throwing
 * default.
 */
fun BaseBottomSheetDialogFragment.pureComposeProvider(
    content: @Composable () -> Unit
): ComposeView {
    return ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme(content = content)
        }
    }
}
