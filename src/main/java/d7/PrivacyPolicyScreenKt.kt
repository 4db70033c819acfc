/*
 * Shows the privacy policy screen, using a view model resolved from Koin within the current
 * ViewModelStoreOwner and rendering the state it exposes. That single view model instance is
 * passed to three navigation handlers, the system back handler and the header and content
 * callbacks, so every user action goes through it. The layout is a full-screen column with a
 * header above the policy and support content.
 */
package d7

import app.ui.viewmodel.state
import org.koin.compose.currentKoinScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import privacypolicy.component.HandleNavigateToEmail
import privacypolicy.component.HandleNavigateToPhoneCall
import privacypolicy.component.HandleShouldPopBackPrivacyPolicyScreen
import privacypolicy.component.PrivacyPolicyContent
import privacypolicy.component.PrivacyPolicyHeader
import platform2.BackHandler
import app.shapes.CalbevanTheme as AppTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Throws IllegalStateException through checkNotNull when composed where no ViewModelStoreOwner is
 * provided.
 */
@Composable
fun PrivacyPolicyScreen() {
    // Resolve the view model from the current Koin scope
    val viewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    // The instance is kept in the owner's viewModelStore, so recompositions get the same view
    // model back rather than a new one.
    val viewModel: PrivacyPolicyViewModel =
        resolveViewModel(
            PrivacyPolicyViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            defaultExtras(viewModelStoreOwner),
            null,
            currentKoinScope(),
            null,
        )
    // Read through a property delegate, so each use of uiState below reads the current value.
    val uiState by viewModel.state()

    // Each handler receives a lambda that returns the view model, not the view model itself.
    HandleShouldPopBackPrivacyPolicyScreen {
        viewModel
    }

    HandleNavigateToPhoneCall {
        viewModel
    }

    HandleNavigateToEmail {
        viewModel
    }

    // The system back action and the header's back arrow both call onBackClicked, so the two paths
    // behave the same.
    BackHandler {
        viewModel.onBackClicked()
    }

    // background comes before windowInsetsPadding in the chain, so the surface colour also fills
    // the navigation bar area while the children are inset above it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface.primary)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                ) {
                    // Swallow clicks without a ripple
                }.windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrivacyPolicyHeader(
            modifier = Modifier.fillMaxWidth(),
            onBackClicked = viewModel::onBackClicked,
        )

        val privacyPolicyUiModel = uiState.privacyPolicyUiModel
        val supportInfoUiModel = uiState.supportInfoUiModel
        val externalApplication = uiState.isExternalApplication
        // The isExternalApplication flag is passed on under the parameter name isCalbevan.
        PrivacyPolicyContent(
            privacyPolicyUiModel = privacyPolicyUiModel,
            supportInfoUiModel = supportInfoUiModel,
            isCalbevan = externalApplication,
            onEmailClicked = viewModel::onEmailClicked,
            onPhoneClicked = viewModel::onPhoneClicked,
        )
    }
}
