/*
 * Lets the user crop the image given by the "uri" argument and upload the crop as their profile
 * picture. On start the image is loaded into the crop view. Tapping save asks for a 125x125 crop,
 * made asynchronously. onCropImageComplete writes the resulting bitmap to a file and passes it to
 * the activity-scoped ProfileViewModel. The view model's upload state is observed and folded into
 * three handlers: one shows loading, one pops back on success, and one hides loading and shows an
 * error. When the view is destroyed, the upload in the view model is cleared.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.FileNotFoundException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.profile.di.ProfileViewModel
import profilepicture.toFile
import app.ui.view.ProgressDialogHelper
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.feature.profile.R
import taxi.tap30.passenger.feature.profile.databinding.ControllerUploadprofilepictureBinding
import taxi.tap30.passenger.extension.viewBound

@Deprecated("Deprecated.(Clean-up backlog)")
class UploadProfilePictureScreen : BaseFragment(), CropImageView.OnCropImageCompleteListener {

    /**
     * Activity-scoped, so the upload it holds is shared across the activity; onDestroyView clears
     * it for that reason.
     */
    val viewModel: ProfileViewModel by activityViewModel()

    private val binding by viewBound(ControllerUploadprofilepictureBinding::bind)

    /**
     * Parsed lazily on first use in onStart. requireArguments throws if the fragment was created
     * without arguments.
     */
    private val uri by lazy { parseUri() }

    private var loadingDialog = ProgressDialogHelper()

    internal var errorSnackBar: TopErrorSnackBar? = null

    lateinit var cropImageView: CropImageView
    lateinit var saveTextView: TextView

    override val layoutId: Int = R.layout.controller_uploadprofilepicture

    override val applyTopMargin: Boolean = false

    private fun parseUri(): Uri {
        return Uri.parse(requireArguments().getString("uri"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cropImageView = binding.cropimageviewUploadprofilepicture
        saveTextView = binding.textviewUploadprofilepictureSave

        saveTextView.setOnClickListener { onSaveClick() }

        viewModel.observe(viewLifecycleOwner){
            handleViewModelEvent(it)
        }

        // Each non-null state goes to exactly one of the handlers, and each handler holds a
        // reference back to this screen.
        viewModel.getUploadImageState().observe(viewLifecycleOwner){ state ->
            state?.fold (
                ShowLoadingAction(this),
                UploadSuccessHandler(this),
                UploadErrorHandler(this)
            )
        }
    }

    private fun onSaveClick() {
        // Only starts the crop; the result arrives later in onCropImageComplete through the
        // listener set in onResume.
        cropImageView.getCroppedImageAsync(
            CROPPED_IMAGE_WIDTH,
            CROPPED_IMAGE_HEIGHT
        )
    }

    private fun handleViewModelEvent(it: ProfileViewModel.ProfileViewState) {
    }

    fun hideLoading() {
        loadingDialog.hide()
    }

    fun showLoading() {
        // Avoids opening a second dialog when loading states arrive more than once.
        if (loadingDialog.isShowing()) return
        loadingDialog.show(activity, getString(R.string.uploadprofilepicture_message))
    }

    fun popBack() {
        findNavController().popBackStack()
    }

    override fun onStart() {
        super.onStart()

        cropImageView.setImageUriAsync(uri)
        cropImageView.setShowProgressBar(true)
        cropImageView.isAutoZoomEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen so the asynchronous crop started by onSaveClick reports back to
        // onCropImageComplete.
        cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the upload kept by the activity-scoped view model when this view goes away.
        viewModel.clearUpload()
    }

    override fun onDestroy() {
        errorSnackBar?.dismiss()
        super.onDestroy()
    }

    override fun onCropImageComplete(
        view: CropImageView?,
        result: CropImageView.CropResult?) {

        // Uploads only when the crop has no error. If writing the bitmap to a file throws
        // FileNotFoundException, the screen pops back instead.
        if (result?.error == null) {
            try {
                val file = result?.bitmap
                    ?.toFile(requireContext())
                viewModel.updateUserImage(file!!)
            } catch (fileNotFoundException: FileNotFoundException) {
                popBack()
            }
        }
    }

    companion object {
        private const val CROPPED_IMAGE_HEIGHT = 125
        private const val CROPPED_IMAGE_WIDTH = 125
    }
}
