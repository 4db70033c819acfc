/*
 * Runs a screen that edits one profile field at a time. setInputType picks the field and builds
 * its config, whose validate and submit lambdas the screen reaches through isInputValid and
 * onSaveProfile. Submitting, or toggling the hearing or vision option, writes a single-field
 * request into formData. The collector started in init sends each non-null request to the updater
 * and records Loading, Success, Idle or Failure in state. verifyLink holds a URL from static data
 * until urlIsOpened clears it.
 */
package editemail

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.state3.StaticDataSource
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.architecture.StringResource.ResStringResource
import app.architecture.StringResource.TextStringResource
import app.profile.update.ProfileUpdateRequest as EditProfileData
import app.profile.update.ProfileEditType as ProfileInputType
import app.profile.update.ProfileUpdater as UpdateProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import profile.input.ProfileInputTypeConfig
import java.util.regex.Pattern
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.feature.superapp.R

class EditProfileViewModel constructor(
    private val errorParser: ErrorMessageParser,
    private val updateProfile: UpdateProfileUseCase,
    private val getStaticData: StaticDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<EditProfileViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Holds the latest pending request, and null means nothing to send. A StateFlow drops a value
     * equal to its current one, so clearState writes null to let a following request through even
     * if it matches the last one.
     */
    private val formData = MutableStateFlow<EditProfileData?>(null)
    init {
        // Starts the collector during construction, before any field setter can write formData.
        observeEditProfileFlow()
    }

    data class State(
        val editProfileData: Resource<Profile> = Idle,
        val type: ProfileInputType = ProfileInputType.FIRST_NAME,
        val config: ProfileInputTypeConfig? = null,
        val verifyLink: String? = null,
    )

    /**
     * Marks Loading, then runs the updater through execute. A result with no profile drops back to
     * Idle instead of Success. A failure keeps the throwable along with a title built by
     * errorParser.
     */
    private suspend fun updateProfile(data: EditProfileData) {
        applyState {
            copy(editProfileData = Loading)
        }
        execute {
            updateProfile.updateProfile(data)
        }.onSuccess {
            it.profile?.let {
                applyState {
                    copy(editProfileData = Success(data = it))
                }
            } ?: applyState {
                copy(editProfileData = Idle)
            }
        }.onFailure {
            applyState {
                copy(
                    editProfileData = Failure(
                        throwable = it,
                        title = errorParser.parse(it)
                    )
                )
            }
        }
    }

    fun clearState() {
        applyState {
            copy(editProfileData = Idle)
        }
        formData.value = null
    }

    fun getTitle(): StringResource {
        // Until setInputType has installed a config, the title is an empty text resource.
        return currentState.config?.label ?: TextStringResource("")
    }

    fun getValidationErrorMessage(): StringResource? {
        return currentState.config?.validationErrorMessage
    }

    fun isInputValid(newValue: String): Boolean {
        // With no config or no validator, any input counts as valid.
        return currentState.config?.onValidate?.invoke(newValue) ?: true
    }

    fun onDisabilityVerificationClicked() {
        applyState {
            // If static data has no current value, verifyLink becomes null.
            copy(verifyLink = getStaticData.execute().value?.tavanyabUrl)
        }
    }

    fun onHearingImpairedOptionChange(isChecked: Boolean) {
        // Sends a request with only this flag set; the other fields keep EditProfileData's
        // defaults.
        formData.value = EditProfileData(hearingImpaired = isChecked)
    }

    fun onSaveProfile(text: String) {
        // Does nothing before setInputType has run. Submitting does not call the validator, so
        // callers check isInputValid first.
        currentState.config?.onSubmit?.invoke(text)
    }

    fun onVisionImpairedOptionChange(isChecked: Boolean) {
        formData.value = EditProfileData(visionImpaired = isChecked)
    }

    private fun createFieldConfig(field: ProfileInputType): ProfileInputTypeConfig {
        return when (field) {
            // Names need at least three characters: "Al" fails and "Ali" passes.
            ProfileInputType.FIRST_NAME -> ProfileInputTypeConfig(
                onValidate = { value -> value.length >= 3 },
                label = ResStringResource(R.string.first_name),
                validationErrorMessage = ResStringResource(
                    R.string.first_name_validation_error
                ),
                onSubmit = { newValue -> formData.value = EditProfileData(firstName = newValue) }
            )

            ProfileInputType.LAST_NAME -> ProfileInputTypeConfig(
                onValidate = { value -> value.length >= 3 },
                label = ResStringResource(R.string.last_name),
                validationErrorMessage = ResStringResource(
                    R.string.last_name_validation_error
                ),
                onSubmit = { newValue -> formData.value = EditProfileData(lastName = newValue) }
            )

            ProfileInputType.EMAIL -> ProfileInputTypeConfig(
                onValidate = { value ->
                    Pattern.compile(
                        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                                "\\@" +
                                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                                "(" +
                                "\\." +
                                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                                ")+"
                    ).matcher(value).matches()
                },
                label = ResStringResource(R.string.email),
                validationErrorMessage = ResStringResource(
                    R.string.email_validation_error
                ),
                onSubmit = { newValue -> formData.value = EditProfileData(email = newValue) }
            )
        }
    }

    fun setInputType(type: ProfileInputType) {
        applyState {
            // Type and config change together, so the title, validation and submit all follow the
            // chosen field.
            copy(type = type, config = createFieldConfig(field = type))
        }
    }

    fun urlIsOpened() {
        applyState {
            // Resets the link after use; the next verification click sets it again.
            copy(verifyLink = null)
        }
    }

    // A newer form change cancels the update still running for the previous one.
    private fun observeEditProfileFlow() {
        launch {
            // The null that clearState writes is skipped here rather than sent.
            formData
                .filterNotNull()
                .collectLatest {
                    updateProfile(it)
                }
        }
    }
}
