/*
 * Each track call forwards a profile-page-opened signal to the profile view model.
 */
package superapp.navigation

import oneprofile.viewmodel.OneProfileViewModel

class ProfileOpenedTracker(private val oneProfileViewModel: OneProfileViewModel) {
    fun track() {
        oneProfileViewModel.profilePageOpened()
    }
}
