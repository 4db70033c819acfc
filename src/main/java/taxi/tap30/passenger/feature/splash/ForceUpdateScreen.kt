/*
 * Shows a blocking update prompt built from the ForceUpdateState navigation argument. The
 * UpdateRedesign feature toggle picks between the legacy view layout and a Compose body. Both
 * paths show the update message and open the latest-version link. If opening that link throws,
 * they fall back to a fixed store link. The Compose path also shows the call center number taken
 * from the SplashViewModel state.
 */
package taxi.tap30.passenger.feature.splash

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import taxi.tap30.passenger.extension.viewBound
import browser.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.ForceUpdateBody
import splash.ForceUpdateState
import splash.R
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.feature.splash.databinding.ForceUpdateScreenBinding
import app.theme2.PassengerTheme
import compose.extension.state

class ForceUpdateScreen : BaseFragment() {

    val updateState by navArgs<ForceUpdateState>()

    override val layoutId: Int
        get() = R.layout.force_update_screen

    val viewModel: SplashViewModel by viewModel()

    override val applyTopMargin: Boolean
        get() = false

    val viewBinding by viewBound { ForceUpdateScreenBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toggle is read on each view creation, and only one of the two UIs stays visible
        // because the other is set to GONE.
        if (!FeatureToggle.UpdateRedesign.enabled) {
            viewBinding.originComposableView.visibility = View.GONE
            viewBinding.forceUpdateDescription.text = updateState.forceUpdate.message
            viewBinding.forceUpdateDownloadButton.setOnClickListener { openMarketUri(updateState.forceUpdate.latestVersionUrl) }
        } else {
            viewBinding.oldUi.visibility = View.GONE
            viewBinding.originComposableView.apply {
                setContent {
                    // Reading the view model state here makes the body recompose when the call
                    // center number changes.
                    val state by viewModel.state()
                    PassengerTheme {
                        ForceUpdateBody(
                            description = updateState.forceUpdate.message,
                            callCenterNumber = state.callCenterNumber,
                            changelogItem = updateState.forceUpdate.changelogItem
                        ) {
                            // Uses the compose view's own context
                            try {
                                context.openUrl(updateState.forceUpdate.latestVersionUrl)
                            } catch (exception: Exception) {
                                // Any exception from opening the version link, not only a missing
                                // activity, switches to this fixed fallback address.
                                context.openUrl("https://cafebazaar.ir/app/taxi.tap30.passenger")
                            }
                        }
                    }
                }
            }
        }
    }

    fun openMarketUri(marketUri: String) {
        try {
            // When the fragment is detached, the context is null, so nothing opens and no
            // exception reaches the fallback.
            context?.openUrl(marketUri)
        } catch (e: Exception) {
            context?.openUrl("https://play.google.com/store/apps/details?id=taxi.sollafen.passenger")
        }
    }
}
