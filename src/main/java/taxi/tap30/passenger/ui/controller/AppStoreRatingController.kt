/*
 * Shows a prompt asking the user to rate the app in a store, and handles its three buttons. Each
 * button first reports the choice to the view model, then leaves through openHomeAndFinish, which
 * opens the home page and finishes the host activity. The rate button also launches the store page
 * for the running app's package. The view's context is kept at onViewCreated so openStore can
 * build that link.
 */
package taxi.tap30.passenger.ui.controller

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import intents.startActivityIfExists
import kotlinx.android.synthetic.main.controller_appstore_rating.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarStyler
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.MainNavigator
import taxi.tap30.passenger.R
import taxi.tap30.passenger.feature.ride.appstore.AppStoreRatingViewModel

class AppStoreRatingController :
    BaseFragment() {

    private val mainNavigator: MainNavigator by inject()

    private val appStoreRatingViewModel: AppStoreRatingViewModel by viewModel()

    private var context: Context? = null

    override val layoutId = R.layout.controller_appstore_rating

    /**
     * The never-show and remind-later choices both end here: the user goes home and the activity
     * closes. Nothing else is cleaned up.
     */
    fun dismiss() {
        openHomeAndFinish()
    }

    /**
     * Uses activity!!, so it throws unless the fragment is still attached to its activity.
     */
    fun openHomeAndFinish() {
        mainNavigator.openHomePage(activity!!)
        activity!!.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the only place the field is set. Before onViewCreated it is null, and the store
        // link would then contain the text null as the package id.
        context = view.context
        // Requests a translucent white status bar with the light-status-bar tint.
        StatusBarStyler.zero(activity)
            .translucent(true)
            .statusBarColor(R.color.white)
            .lightStatusBarTint()
            .dawn()
        // The view model is told about the choice before navigation starts, so the report happens
        // even though the activity then finishes.
        btn_rating_ok.setOnClickListener {
            appStoreRatingViewModel.rateToApplicationAction()
            openStore(null)
        }
        btn_rating_never_show.setOnClickListener {
            appStoreRatingViewModel.cancelRatingAction()
            dismiss()
        }
        btn_rating_remind_me_later.setOnClickListener {
            appStoreRatingViewModel.remindMeLaterAction()
            dismiss()
        }
    }

    /**
     * Goes home and finishes the activity first, then tries to open the store page. The launch
     * goes through startActivityIfExists, and an ActivityNotFoundException is only logged. If no
     * store app is available, the user is simply left on the home page.
     */
    fun openStore(packageName: String?) {
        try {
            openHomeAndFinish()
            // The "taxi.tap30.passenger" package opens its page in Bazaar, any other one in the market app
            if (context?.applicationInfo?.packageName == "taxi.tap30.passenger") {
                // Setting the package field limits intent resolution to that one store app.
                Intent(Intent.ACTION_EDIT).apply {
                    data = Uri.parse("bazaar://details?id=${context?.packageName}")
                    // NEW_TASK lets the store open in its own task, apart from the activity that
                    // is finishing.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    `package` = "com.farsitel.bazaar"
                    activity?.startActivityIfExists(this)
                }
            } else {
                // For other packages, the generic market scheme is used, so any installed app that
                // handles it may open the page.
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=${context?.packageName}")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivityIfExists(this)
                }
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
