/*
 * Tests adding a trusted contact through the safety settings view model against a repository fake.
 * The fake keeps the current AutoShareSetting in a var that each change replaces. It logs every
 * call in order as "load", as "add:" plus the phone number, or as the option string. The first
 * test expects a successful first add to be followed by an ENABLE request. The second makes adds
 * throw and expects the contact kept and the add sheet reopened, with no other call.
 */
package safety.settings

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.UiEffect
import app.resource.Success
import app.testing.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import autoshare.AutoShareSetting
import autoshare.SafetyContact
import safety.domain.repository.SafetyRepository
import taxi.tap30.passenger.domain.entity.ActiveSafety

@RunWith(RobolectricTestRunner::class)
class SafetySettingViewModelTest {

    private val mom = SafetyContact("c-1", "Mom", "09121234567")
    /**
     * Starts with no contacts and sharing off, the state in which the first add turns sharing on.
     */
    private var setting = AutoShareSetting(emptyList(), enable = false)
    private val requests = mutableListOf<String>()
    private var failAdds = false

    private val repository = object : SafetyRepository {
        override suspend fun getAutoShareSetting() = setting.also { requests += "load" }
        override suspend fun addSafetyContact(contact: SafetyContact): AutoShareSetting {
            requests += "add:${contact.phoneNumber}"
            // Throws before the setting is replaced, so a rejected add changes nothing.
            if (failAdds) throw IllegalStateException("duplicate number")
            return setting.copy(contacts = setting.contacts + contact).also { setting = it }
        }
        override suspend fun changeSafetyContactOption(option: String): AutoShareSetting {
            requests += option
            // Only "ENABLE" turns sharing on; any other option turns it off.
            return setting.copy(enable = option == "ENABLE").also { setting = it }
        }
        override suspend fun deleteSafetyContact(contactId: String) = throw UnsupportedOperationException()
        override suspend fun requestSafety(rideId: String): ActiveSafety = throw UnsupportedOperationException()
    }

    private fun viewModel() = SafetySettingViewModel(repository, ErrorMessageParser { it.message }, coroutineDispatcherProvider())

    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    /**
     * Requires both a loaded setting and no request in flight before the test acts.
     */
    private fun SafetySettingViewModel.settled() = currentState.autoShareSetting is Success<*> && !currentState.isLoading

    @Test
    fun firstTrustedContactIsAddedAndTurnsSharingOn() {
        val viewModel = viewModel()
        awaitUntil { viewModel.settled() }

        viewModel.addSafetyContact(mom)
        awaitUntil { viewModel.settled() && viewModel.currentState.autoShareSetting.data?.enable == true }

        assertEquals(listOf("load", "add:09121234567", "ENABLE"), requests)
        assertEquals(listOf("Mom"), viewModel.currentState.autoShareSetting.data!!.contacts.map { it.name })
    }

    @Test
    fun rejectedContactIsKeptForRetryAndTheErrorIsShown() {
        val viewModel = viewModel()
        awaitUntil { viewModel.settled() }
        // Set after the first load, so only adds fail.
        failAdds = true

        viewModel.addSafetyContact(mom)
        // The add-number sheet is opened again (after the error toast) so the contact can be retried.
        awaitUntil { viewModel.effect.getValue() is UiEffect.ApplyOnNavController }

        assertEquals(mom, viewModel.addingContact)
        assertEquals(listOf("load", "add:09121234567"), requests)
        // Contacts stay empty, and the request log shows that no reload follows the failure.
        assertEquals(emptyList<Any>(), viewModel.currentState.autoShareSetting.data!!.contacts)
    }
}
