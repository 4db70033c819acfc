/*
 * Shows a full-screen developer panel and a draggable floating button over it, both driven by one
 * view model that Koin resolves. The view model is looked up in the current ViewModelStoreOwner's
 * store and its state is observed. The panel fades in or out with isDeveloperScreenOpen, and
 * button clicks go to developersPanelClicked.
 */
package developerspanel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import org.koin.compose.currentKoinScope

import app.bellaza.icons.BellazaIcons as AppIcons
import app.shapes.CalbevanTheme as AppTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.ui.viewmodel.state

import component.DraggableContainer

import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun DevelopersPanel() {
    // Fails with an IllegalStateException carrying this message when no owner is provided, since
    // the view model needs a store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Resolving against the owner's ViewModelStore keeps the same instance across recompositions,
    // and the null arguments leave the optional lookup options unset.
    val viewModel = resolveViewModel(
        DevelopersPanelViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null,
    )
    // Delegating to the Compose State means that reading state here recomposes this function when
    // it changes.
    val state by viewModel.state()
    // Box draws later children on top, so the draggable button stays above the panel.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AnimatedVisibility(
            visible = state.isDeveloperScreenOpen,
            modifier = Modifier
                .fillMaxSize()
                .align(alignment = Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Passes the view model as a lambda instead of the instance itself.
            DevelopersPanelScreen(state = state, developersPanelViewModel = { viewModel })
        }

        // The container hands its modifier in as it, and the button must apply that modifier.
        DraggableContainer(modifier = Modifier.fillMaxSize()) {
            CalbevanButton(
                type = ButtonType.Elevated,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.CircleIconStyle(
                    icon = AppIcons.ic_bellaza_android_fill,
                    iconTint = AppTheme.colors.content.accent,
                ),
                modifier = it,
                backgroundColor = AppTheme.colors.surface.accentLight,
                onClick = viewModel::developersPanelClicked,
                state = ButtonState.EnabledState,
            )
        }
    }
}
