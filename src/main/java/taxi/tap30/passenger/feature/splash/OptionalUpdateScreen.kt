/*
 * Shows a dismissible update prompt built from the OptionalUpdateState navigation argument. Each
 * time the view is created, it reports an impression through OptionalUpdateTracker, which is
 * created with the update info as its parameter. Every dismiss path, including the back press,
 * hands control to SuperAppNavigator. The download button opens the latest-version link, with a
 * fixed store link as the fallback.
 */
package taxi.tap30.passenger.feature.splash

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import taxi.tap30.passenger.extension.viewBound
import browser.openUrl
import navigation.SuperAppNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import splash.OptionalUpdateState
import splash.R
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.splash.databinding.OptionalUpdateScreenBinding
import tracking.OptionalUpdateTracker

class OptionalUpdateScreen : BaseFragment() {

    private val navigator: SuperAppNavigator
        by getKoin().inject()

    override val applyTopMargin: Boolean
        get() = true

    override val layoutId: Int
        get() = R.layout.optional_update_screen

    val updateViewModel: OptionalUpdateState by navArgs()

    val viewBinding by viewBound { OptionalUpdateScreenBinding.bind(it) }

    /**
     * Back behaves the same as the dismiss buttons, and the true result reports the press as
     * consumed.
     */
    override fun onBackPressed(): Boolean {
        navigateToSuperApp()

        return true
    }

    /**
     * The tracker is created lazily on first access, which is the onOptionalUpdateShown call in
     * onViewCreated, so updateInfo must already be present in the navigation arguments by then.
     */
    val tracker: OptionalUpdateTracker by viewModel { parametersOf(updateViewModel.updateInfo) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.onOptionalUpdateShown()

        viewBinding.optionalUpdateDescriptionTextView.text = updateViewModel.updateInfo.message
        // Every changelog entry is followed by a line break
        viewBinding.optionalUpdateChanglogTextView.text =
            updateViewModel.updateInfo.changelogItem.joinToString(separator = "") { it + "\n" }
        // Three separate controls all dismiss the prompt in the same way.
        viewBinding.optionalUpdateRemindMeLaterButton.setOnClickListener { navigateToSuperApp() }
        viewBinding.optionalUpdateRemindMeLaterImageView.setOnClickListener { navigateToSuperApp() }
        viewBinding.optionalUpdateCancelImageView.setOnClickListener { navigateToSuperApp() }
        viewBinding.optionalUpdateDownloadButton.setOnClickListener {
            openMarketUri(updateViewModel.updateInfo.latestVersionUrl)
        }
    }

    private fun openMarketUri(marketUri: String) {
        try {
            context?.openUrl(marketUri)
        } catch (e: ActivityNotFoundException) {
            context?.openUrl("https://play.google.com/store/apps/details?id=taxi.sollafen.passenger")
        }
    }

    fun navigateToSuperApp() {
        navigator.navigateToSuperApp(requireActivity())
    }
}
