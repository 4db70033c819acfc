/*
 * Backs the profile screen: on construction it loads the profile and the cached profile image on
 * the background dispatcher and puts both into ProfileViewState through applyState. Editing one
 * field, uploading a new image and logging out are started from the UI. Lasting data such as the
 * profile, the image and the restart flag lives in the view state. One-shot results of saving and
 * uploading go to two SingleLiveData fields. onSaveClicked needs profileData to already hold a
 * loaded profile, and restartingApp clears the restart flag that a successful logout sets.
 */
package taxi.tap30.passenger.feature.profile

import android.graphics.Bitmap
import app.error.ErrorParser
import errors.NotFoundException
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.SingleLiveData
import map.state.Failed
import loadable.LoadableData
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import logging.Logger
import push.ChabokAgent
import repository.UserRepository
import taxi.tap30.passenger.common.platform.ProfileEditor
import taxi.tap30.passenger.common.platform.Tap30StatefulViewModel
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.ProfileImage
import usecase.DeleteAccount

class ProfileViewModel(
    private val errorParser: ErrorParser,
    private val userRepository: UserRepository,
    private val deleteAccount: DeleteAccount,
    private val chabokAgent: ChabokAgent
) : Tap30StatefulViewModel<ProfileViewModel.ProfileViewState>(initialState = ProfileViewModel.ProfileViewState()) {

    /**
     * Both one-shot channels start as NotLoaded and move through Loading to Loaded or Failed for
     * each save or upload request.
     */
    val saveProfileAction = SingleLiveData<LoadableData<Profile>>().apply { setValue(NotLoaded) }
    val uploadImageState = SingleLiveData<LoadableData<ProfileImage>>().apply { setValue(NotLoaded) }

    init {
        loadLatestProfile()
        loadLatestProfileImageFile()
    }

    fun onLogoutClicked() {
        launch {
            // On success the push agent is unregistered before shouldBeRestarted is set, and the
            // subscription is registered through addSubscription.
            deleteAccount.execute(null).subscribe({
                chabokAgent.unregister()
                applyState {
                    copy(shouldBeRestarted = true)
                }
            }, { error ->
                error.printStackTrace()
                Logger.e("Could not logout... $error")
            }).also {
                addSubscription(it)
            }
        }
    }

    private fun loadLatestProfile() = launch {
        applyState {
            copy(profileData = Loading)
        }

        // profileData goes to Loading first, so the screen can tell an in-flight load from a
        // finished or failed one.
        withContext(bgDispatcher()) { userRepository.loadProfile() }.fold({ profile ->
            applyState { copy(profileData = Loaded(profile)) }
        }, { error ->
            applyState { copy(profileData = Failed(error)) }
            Logger.e("Unusual error occurred, unable to load profile... $error")
        })
    }

    private fun loadLatestProfileImageFile() = launch {
        withContext(bgDispatcher()) { userRepository.loadProfileImage() }.fold({ profileImageFile ->
            applyState { copy(profileImage = convertToString(profileImageFile)) }
        }, { error ->
            applyState { copy(profileImage = null) }
            // In both error branches profileImage is cleared to null; NotFoundException only
            // changes the log text, for the case where no cached picture exists.
            if (error is NotFoundException) {
                Logger.e("No cached profile picture found... $error")
            } else {
                Logger.e("Unusual error occurred, could not load profile image file... $error")
            }
        })
    }

    fun onSaveClicked(text: String, editType: ProfileEditor.EditType) {
        saveProfileAction.setValue(Loading)

        // If profileData has no data yet, this !! throws, so saving is only valid after the
        // profile has loaded.
        val profile = currentState.profileData.data!!
        val newProfile = when (editType) {
            ProfileEditor.EditType.FIRST_NAME -> profile.copy(firstName = text)
            ProfileEditor.EditType.LAST_NAME -> profile.copy(lastName = text)
            // A changed email is marked unverified, whatever its previous state was.
            ProfileEditor.EditType.EMAIL -> profile.copy(email = text, isEmailVerified = false)
        }

        launch {
            val editProfileResult = withContext(bgDispatcher()) { userRepository.editProfile(newProfile) }
            // When the remote edit fails, the parsed error is reported and the user is not saved
            // locally.
            if (!editProfileResult.isSuccess) {
                val error = editProfileResult.exceptionOrNull()!!
                saveProfileAction.setValue(Failed(error, errorParser.parse(error)))
                return@launch
            }
            val user = editProfileResult.getOrNull()!!
            withContext(bgDispatcher()) { userRepository.saveUser(user) }.fold({
                // The state takes the locally built newProfile rather than the returned user, and
                // only after the local save has succeeded.
                applyState { copy(profileData = Loaded(newProfile)) }

                saveProfileAction.setValue(Loaded(newProfile))
            }, { error ->
                saveProfileAction.setValue(Failed(error, "مشکل در ذخیره\u200cی اطلاعات برروی گوشی"))
                Logger.e("Unusual error occurred, not able to save the profile... $error")
            })
        }
    }

    fun updateUserImage(imageFile: File, base64ImageFile: File, bitmap: Bitmap) {
        launch {
            // Loading is set on the UI dispatcher, because the LiveData value is changed with
            // setValue.
            withContext(uiDispatcher()) { uploadImageState.setValue(Loading) }

            // The upload and the local save run one after the other; the local save runs only when
            // the upload succeeded.
            val updatedImage = withContext(bgDispatcher()) { userRepository.updateProfileImage(imageFile) }
            val savedImage = if (updatedImage.isSuccess) withContext(bgDispatcher()) {
                userRepository.saveProfileImage(base64ImageFile)
            } else null

            withContext(uiDispatcher()) {
                // Success needs both steps to succeed. savedImage is null when the upload failed,
                // and then this check is false.
                if (updatedImage.isSuccess && savedImage?.isSuccess == true) {
                    Logger.d("Profile image saved successfully...")
                    uploadImageState.setValue(Loaded(ProfileImage(imageFile)))
                } else {
                    // Either the upload or the local save failed; report whichever did
                    val error = updatedImage.exceptionOrNull() ?: savedImage?.exceptionOrNull()!!
                    error.printStackTrace()
                    uploadImageState.setValue(
                        Failed(error, errorParser.parse(error))
                    )
                }
            }
        }
    }

    fun restartingApp() {
        // Clears the flag once the restart is handled, so a later state emission does not ask for
        // another restart.
        applyState { copy(shouldBeRestarted = false) }
    }

    data class ProfileViewState(
        val shouldBeRestarted: Boolean = false,
        val profileImage: String? = null,
        val profileData: LoadableData<Profile> = NotLoaded
    )
}
