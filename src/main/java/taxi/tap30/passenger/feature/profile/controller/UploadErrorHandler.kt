/*
 * Error branch of the upload-state fold: hides the loading dialog, then shows the message only
 * when it is not null.
 */
package taxi.tap30.passenger.feature.profile.controller

class UploadErrorHandler(private val screen: UploadProfilePictureScreen)
    : (Throwable,String?)->Unit{
     override fun invoke(error: Throwable,message: String?){
         with(screen){
             hideLoading()
             message?.let(::showError)
         }
    }
}
