/*
 * Adapts the screen's showLoading into a no-argument function for the upload-state fold.
 */
package taxi.tap30.passenger.feature.profile.controller

class ShowLoadingAction(
    private val screen: UploadProfilePictureScreen
) : ()->Unit{
     override fun invoke(){
        screen.showLoading()
    }
}
