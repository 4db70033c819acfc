/*
 * Success branch of the upload-state fold: hides the loading dialog, then navigates back from the
 * upload screen.
 */
package taxi.tap30.passenger.feature.profile.controller

import taxi.tap30.passenger.domain.entity.ProfileImageUpdateEvent

class UploadSuccessHandler(private val screen: UploadProfilePictureScreen)
    : (ProfileImageUpdateEvent)->Unit{
    override fun invoke(it: ProfileImageUpdateEvent){
        screen.hideLoading()
        screen.popBack()
    }
}
