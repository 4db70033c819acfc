/*
 * Collects senior web view requests from the profile view model and routes each one to a
 * SeniorWebViewNavigator.
 */
package superapp.navigation

import android.app.Activity
import oneprofile.viewmodel.OneProfileViewModel

class SeniorWebViewCollector(
    private val oneProfileViewModel: OneProfileViewModel,
    private val activity: Activity?,
) {
    suspend fun collect() {
        oneProfileViewModel.navigateToSeniorWebView.collect(SeniorWebViewNavigator(activity))
    }
}
