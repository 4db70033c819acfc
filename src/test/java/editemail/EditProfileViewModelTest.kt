/*
 * Exercises EditProfileViewModel in email mode. It first checks validation through isInputValid
 * and getValidationErrorMessage, then saves through a fake ProfileUpdater. The fake records each
 * request and returns a user whose profile takes its email from that request. The input type is
 * set before any validation call.
 */
package editemail

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StringResource.ResStringResource
import app.profile.update.ProfileEditType
import app.profile.update.ProfileUpdateRequest
import app.profile.update.ProfileUpdater
import app.resource.Success
import app.state3.StaticDataSource
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.superapp.R

@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    private val saved = mutableListOf<ProfileUpdateRequest>()
    private val profile = Profile("Sara", "Ahmadi", null, null, "09121234567", false, false, false)

    /**
     * The error parser returns the exception's message unchanged, and the StaticDataSource proxy
     * answers every call with null.
     */
    private val viewModel = EditProfileViewModel(
        ErrorMessageParser { it.message },
        object : ProfileUpdater {
            override suspend fun updateProfile(request: ProfileUpdateRequest): User {
                saved += request
                // Only the email comes from the request, so the email asserted in the state can
                // only have come from what was saved.
                return User(7, null, profile.copy(email = request.email), true)
            }
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StaticDataSource::class.java)) { _, _, _ -> null } as StaticDataSource,
        coroutineDispatcherProvider(),
    )

    @Test
    fun anInvalidEmailIsRefusedWithItsMessageAndAValidOneIsSaved() {
        viewModel.setInputType(ProfileEditType.EMAIL)

        assertFalse(viewModel.isInputValid("sara@"))
        // Compared as a string-resource reference, not as resolved text.
        assertEquals(ResStringResource(R.string.email_validation_error), viewModel.getValidationErrorMessage())
        assertTrue(viewModel.isInputValid("sara@example.com"))

        viewModel.onSaveProfile("sara@example.com")
        // Its return value is not checked, so a timeout surfaces in the assertions below.
        awaitOnMainLooper { viewModel.currentState.editProfileData is Success<*> }

        // Exactly one save request, with only the email set and every other field left at its
        // default.
        assertEquals(listOf(ProfileUpdateRequest(email = "sara@example.com")), saved)
        assertEquals("sara@example.com", (viewModel.currentState.editProfileData as Success<Profile>).data.email)
    }
}
