/*
 * Builds the app's root content. It gets CalbevanAppViewModel through Koin from the nearest
 * ViewModelStoreOwner and reads its state. uiState.appMode drives the theme wrappers, and
 * uiState.settingAppMode goes to HandleUpdateSystemAppMode. The handler composables pass deep
 * links, lifecycle callbacks, configuration changes and picture-in-picture changes back to the
 * view model through method references. State therefore flows down from the view model and events
 * flow back up to it. After that setup, CalbevanMain is laid out in a full-size Box, with
 * DevelopersPanel added after it in the same Box.
 */
package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.component.HandleAppLifecycleBehaviour
import app.component.HandleConfigurationChange
import app.component.HandleCalbevanDeepLink
import app.component.HandleUpdatePipMode
import app.component.HandleUpdateSystemAppMode
import app.version.AppVersionProvider
import developerspanel.DevelopersPanel
import app.image.loading.CoilInitializer
import app.location.viewmodel.CalbevanMain
import app.shapes.CalbevanTheme
import app.ui.toast.CalbevanToastContainer
import app.ui.viewmodel.state
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * As a Kotlin object, its property is initialized once, on first access to ComposableSingletons.
 * Internal visibility limits its use to this module.
 */
internal object ComposableSingletons {
    /**
     * Kept as a single stored lambda, so every call to CalbevanComposeApp passes the same content
     * instance.
     */
    val lambda1Content: @Composable () -> Unit = {
        // Resolves the view model through Koin from the current ViewModelStoreOwner
        val rememberedViewModel = LocalViewModelStoreOwner.current.let {
            // Throws IllegalStateException when composed where no ViewModelStoreOwner is provided.
            // After this check the smart cast lets the following lines treat the owner as
            // non-null.
            checkNotNull(it) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            // Creation extras come from this same owner, so the view model is created with the
            // default inputs that owner supplies.
            val extras = defaultExtras(it)
            // Returns the CalbevanAppViewModel already held in the owner's store, or creates one
            // from the current Koin scope. The store outlives recomposition, so the handlers below
            // keep calling the same instance. The null arguments leave the key, qualifier and
            // parameters unset.
            resolveViewModel(
                CalbevanAppViewModel::class,
                it.viewModelStore,
                null,
                extras,
                null,
                currentKoinScope(),
                null
            )
        }
        val uiState by rememberedViewModel.state()
        CalbevanTheme(
            appMode = uiState.appMode,
            content = {
                CalbevanToastContainer(
                    content = {
                        CalbevanTheme(
                            appMode = uiState.appMode,
                            content = {
                                CalbevanToastContainer(
                                    content = {
                                        HandleCalbevanDeepLink(rememberedViewModel::onNewDeepLinkReceived)
                                        HandleAppLifecycleBehaviour(
                                            rememberedViewModel::onApplicationCreated,
                                            rememberedViewModel::onApplicationDestroyed
                                        )
                                        HandleUpdateSystemAppMode(
                                            uiState.settingAppMode
                                        )
                                        HandleConfigurationChange(
                                            onSystemAppModeChange = rememberedViewModel::onSystemAppModeChange
                                        )
                                        HandleUpdatePipMode(
                                            onPipModeStateChange = rememberedViewModel::onPipModeStateChange
                                        )
                                        CoilInitializer()
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize(),
                                            contentAlignment = Alignment.TopStart,
                                            content = {
                                                CalbevanMain()
                                                // The developers panel is only shown in debug builds
                                                if (!AppVersionProvider.isDebug()) return@Box
                                                DevelopersPanel()
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}
