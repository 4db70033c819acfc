/*
 * Shows an app rating prompt whose three buttons each report a choice to RatingViewModel and then
 * leave the screen. Every path ends in navigateToSuperApp, which hands the host activity to
 * SuperAppNavigator and finishes it. The rate path also starts a store details intent built from
 * the app's package name, which it reads from the context saved in onViewCreated.
 */
package taxi.tap30.passenger.ui.controller

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import taxi.tap30.passenger.extension.viewBound
import intents.startActivityIfExists
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rating.RatingViewModel
import statusbar.SystemBarTint
import superapp.SuperAppNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerAppstoreRatingBinding

class AppStoreRatingScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_appstore_rating

    val viewBinding: ControllerAppstoreRatingBinding by viewBound {
        ControllerAppstoreRatingBinding.bind(it)
    }

    override val applyTopMargin: Boolean = true

    /**
     * Null until onViewCreated runs. While it is null, the package check in openAppStore fails and
     * the generic market branch runs.
     */
    private var viewContext: Context? = null

    val ratingViewModel: RatingViewModel by viewModel()

    private val superAppNavigator: SuperAppNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewContext = view.context
        SystemBarTint.zero(activity).translucent(true).statusBarColor(R.color.white)
            .lightStatusBarTint().dawn()
        viewBinding.let {
            it.btnRatingOk.setOnClickListener(::onRateClick)
            it.btnRatingNeverShow.setOnClickListener(::onNeverShowClick)
            it.btnRatingRemindMeLater.setOnClickListener(::onRemindMeLaterClick)
        }
    }

    private fun onRemindMeLaterClick(view: View) {
        ratingViewModel.remindMeLaterAction()
        closeScreen()
    }

    private fun onNeverShowClick(view: View) {
        ratingViewModel.cancelRatingAction()
        closeScreen()
    }

    private fun onRateClick(view: View) {
        ratingViewModel.rateToApplicationAction()
        // The rating action is recorded before the store is tried, so it counts even if no store
        // app handles the intent.
        openAppStore()
    }

    fun closeScreen() {
        navigateToSuperApp()
    }

    fun openAppStore(appStoreName: String? = null) {
        try {
            // This is called before the store intent, so the activity has already been asked to
            // finish when the intent is started from it.
            navigateToSuperApp()

            // The Bazaar build opens the Bazaar store, other builds open the generic market link.
            val appPackageName = viewContext?.applicationInfo?.packageName
            // The store-specific branch sends ACTION_EDIT restricted to that store's package. The
            // other branch sends a plain ACTION_VIEW that any market handler may take.
            if (appPackageName == "taxi.tap30.passenger") {
                val uri =
                    Uri.parse("bazaar://details?id=${viewContext?.packageName}")
                val intent = Intent(Intent.ACTION_EDIT, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setPackage("com.farsitel.bazaar")
                activity?.let {
                    it.startActivityIfExists(intent)
                }
            } else {
                val uri = Uri.parse("market://details?id=${viewContext?.packageName}")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                activity?.let {
                    it.startActivityIfExists(goToMarket)
                }
            }
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
        }
    }

    fun navigateToSuperApp() {
        // requireActivity throws IllegalStateException when the fragment is detached, so clicks
        // must arrive while it is attached.
        requireActivity().also {
            superAppNavigator.navigateToSuperApp(it)
            requireActivity().finish()
        }
    }
}
