/*
 * Keeps the profile screen's state and runs its profile actions. The profile is loaded once
 * through getProfile and, after onCreate, kept current from a stream; both paths end in
 * updateProfile, which sets profileData and needsEmailVerification together. Saving, logout,
 * resending verification and uploading a picture each run their call on the IO dispatcher inside
 * runCatching and then report a Resource, either in the view state or in their own
 * SingleLiveEvent. The save, upload and resend events start at Idle.
 */
package app.profile.di

import analytics4.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import app.account.logout.DeleteAccount
import app.account.logout.GetProfileInteractor
import app.account.logout.ResendEmailVerificationUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.navigation.routes4.toProfileDataStore
import app.profile.update.ProfileEditType
import app.profile.update.ProfileUpdateRequest
import app.profile.update.ProfileUpdater
import app.profile2.ProfileReader
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulViewModel
import app.toggle2.FeatureToggle
import app.utils.SingleLiveEvent
import io.FileProcessor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.ProfileImageUpdateEvent
import java.io.File

/**
 * Logs the screen reader event once, at construction, and only when the toggle reports itself
 * enabled.
 */
class ProfileViewModel(
    private val errorParser: ErrorMessageParser,
    private val remoteUpdateProfile: ProfileUpdater,
    private val deleteAccount: DeleteAccount,
    private val updateProfilePicture: FileProcessor,
    private val getProfile: GetProfileInteractor,
    private val resendEmailVerification: ResendEmailVerificationUseCase,
    private val profileStreamUseCase: ProfileReader,
    private val accessibilityStateHelper: FeatureToggle,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<ProfileViewModel.ProfileViewState>(
    ProfileViewModel.ProfileViewState(),
    coroutineDispatcherProvider
) {

    /**
     * setProfile sets this to Loading, then to Success with the saved profile, to Idle when the
     * response has no profile, or to Failure.
     */
    val saveProfileAction = SingleLiveEvent<Resource<Profile>>().apply { value = Idle }
    val uploadImageState =
        SingleLiveEvent<Resource<ProfileImageUpdateEvent>>().apply { value = Idle }

    /**
     * This mutable event is private and published read-only as resendEmail. resendVerification
     * also reads it to refuse a second resend while one is Loading.
     */
    private val resendEmailState = SingleLiveEvent<Resource<String>>().apply { value = Idle }
    val resendEmail: LiveData<Resource<String>> = resendEmailState

    var isNavigatingToEditBottomSheetAvailable = true

    init {
        logScreenReaderState()
    }

    private fun logScreenReaderState() {
        if (accessibilityStateHelper.isEnabled()) {
            userEventLogger.execute("screen_reader_enabled")
        }
    }

    /**
     * This is a one-shot load, separate from the stream. For example, a second call made while the
     * first is still in flight finds Loading and returns without sending another request.
     */
    fun getProfile() = launch {
        // A load is already in progress
        if (currentState.profileData == Loading) {
            return@launch
        }

        applyState {
            copy(profileData = Loading)
        }

        // runCatching inside withContext turns a thrown error into a Result, so the success and
        // failure branches run after the IO work returns.
        withContext(ioDispatcher()) {
            runCatching {
                getProfile.coroutine(Unit)
            }
        }.onSuccess {
            updateProfile(it.toProfileDataStore())
        }.onFailure { error ->
            applyState {
                copy(profileData = Failure(error, errorParser.parse(error)))
            }
            // Diagnostic message, not logged
            "Unusual error occurred, unable to load profile... $error"
        }
    }

    /**
     * Collects for as long as the launched coroutine runs and passes each emitted profile to
     * updateProfile. onCreate starts it.
     */
    private fun observeProfile() {
        launch {
            withContext(ioDispatcher()) {
                profileStreamUseCase.profileStream()
                    .collect {
                        updateProfile(it)
                    }
            }
        }
    }

    private fun requiresEmailVerification(profile: Profile): Boolean {
        return !profile.email.isNullOrBlank() && !profile.emailVerified
    }

    /**
     * This sets null rather than Idle, so upload observers have to accept a null value.
     */
    fun clearUpload() {
        uploadImageState.value = null
    }

    /**
     * The view state is updated first. The resend event is then written on the UI dispatcher,
     * because setting a LiveData value directly must happen on the main thread.
     */
    private suspend fun updateProfile(profile: Profile) {
        applyState {
            copy(
                needsEmailVerification = requiresEmailVerification(profile),
                profileData = Success(profile)
            )
        }

        withContext(uiDispatcher()) {
            // When no verification is pending, for example with a verified or blank email, any
            // earlier resend result is cleared to Idle. While verification is pending, that result
            // is left as it is.
            if (!requiresEmailVerification(profile) || profile.email == null) {
                resendEmailState.value = Idle
            }
        }
    }

    fun setProfile(request: ProfileUpdateRequest) {
        // This is set before launching, so observers see Loading at once.
        saveProfileAction.value = Loading

        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    remoteUpdateProfile.updateProfile(request)
                }
            }.onSuccess {
                // Only a response that carries a profile publishes Success and refreshes the view
                // state. Otherwise the save action returns to Idle.
                it.profile?.toProfileDataStore()?.let { profile ->
                    saveProfileAction.value = Success(profile)
                    // Refreshing the view state here shows the saved profile without waiting for
                    // the stream.
                    updateProfile(profile)
                } ?: run {
                    saveProfileAction.value = Idle
                }
            }.onFailure {
                saveProfileAction.value = Failure(it, errorParser.parse(it))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        observeProfile()
    }

    /**
     * The outcome goes into shouldBeRestarted: Success(true) after the call succeeds, or Failure
     * with the parsed message.
     */
    fun onLogoutClicked() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    deleteAccount.execute(false)
                }
            }.onSuccess {
                applyState {
                    copy(shouldBeRestarted = Success(true))
                }
            }.onFailure { error ->
                applyState {
                    copy(shouldBeRestarted = Failure(error, errorParser.parse(error)))
                }
                error.printStackTrace()
                // Diagnostic message, not logged
                "Could not logout... $error"
            }

        }
    }

    /**
     * Each edit type builds a request with only its own field set.
     */
    fun onSaveProfile(text: String, editType: ProfileEditType) {
        when (editType) {
            ProfileEditType.FIRST_NAME -> {
                setProfile(ProfileUpdateRequest(firstName = text))
            }
            ProfileEditType.LAST_NAME -> {
                setProfile(ProfileUpdateRequest(lastName = text))
            }
            ProfileEditType.EMAIL -> {
                val data: Profile? = currentState.profileData.data
                // Suppose the current email is "a@x" and the text is "b@x": the resend event
                // becomes Success("b@x") before the save. The same email or a blank one leaves the
                // event unchanged. The request is sent either way.
                if (text != data?.email) {
                    if (text.isNotBlank()) {
                        resendEmailState.value = Success(text)
                    }
                }

                setProfile(ProfileUpdateRequest(email = text))
            }
        }
    }

    fun resendVerification() {

        val data: Profile? = currentState.profileData.data
        val isVerified = data?.emailVerified == true

        // The method does nothing when the email is already verified or a resend is still running.
        if (isVerified || resendEmailState.value is Loading) return

        val email = currentState.profileData.data?.email

        // Without a known email, no request is made and the resend state is left unchanged.
        if (email != null) {
            resendEmailState.value = Loading

            launch {
                withContext(ioDispatcher()) {
                    runCatching {
                        resendEmailVerification.execute(email)
                    }
                }.onSuccess {
                    resendEmailState.value = Success(email)
                }.onFailure {
                    it.printStackTrace()
                    resendEmailState.value = Failure(it, errorParser.parse(it))
                }
            }
        }
    }

    /**
     * Loading is set inside the coroutine, and the result is posted on the UI dispatcher. A failed
     * Result always carries an exception, so the non-null assertion holds on that branch.
     */
    fun updateUserImage(imageFile: File) {
        launch {
            uploadImageState.value = Loading
            withContext(ioDispatcher()) {
                runCatching {
                    updateProfilePicture.execute(imageFile)
                }
            }.let {
                withContext(uiDispatcher()) {
                    if (it.isSuccess) {
                        uploadImageState.value = Success(ProfileImageUpdateEvent)
                    } else {
                        it.exceptionOrNull()!!.also { exception ->
                            exception.printStackTrace()

                            uploadImageState.value = Failure(exception, errorParser.parse(exception))
                        }
                    }
                }
            }
        }
    }

    /**
     * By default, shouldBeRestarted is Success(false) so that no restart is signalled, and
     * profileData is Idle until the first load or stream emission.
     */
    data class ProfileViewState(
        val shouldBeRestarted: Resource<Boolean> = Success(false),
        val needsEmailVerification: Boolean = false,
        val profileData: Resource<Profile> = Idle,
        val verifyLink: String? = null
    )
}
