/*
 * Checks that the safety onboarding list reflects a tutorial marked seen once the page resumes.
 * One fake api holds a set of seen ids that drives both answers: each tutorial's fullFilled flag
 * and the progress count. Both repositories, the progress use case and the seen use case share
 * that api and an AppScope on the Unconfined dispatcher. The test awaits the first load at 0 seen,
 * marks "sos" seen, calls viewResumed and awaits 1 of 2.
 */
package safety.onboarding

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.AppScope
import app.resource.Success
import app.safety.api.SafetyOnboardingApi
import app.safety.onboarding.MakeOnboardingItemSeenUseCase
import app.safety.onboarding.UpdateSafetyOnboardingProgressUseCase
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import safety.domain.repository.SafetyOnboardingProgressRepository
import safety.domain.repository.SafetyOnboardingRepository
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingButtonDto
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingProgressDto
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingTutorialDetailsDto
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingTutorialsDto
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingTutorialsResponseDto

/** The safety onboarding lists its tutorials with the progress; one seen, the list comes back to 1 of 2. */
@RunWith(RobolectricTestRunner::class)
class SafetyOnboardingViewModelTest {

    private val seen = mutableSetOf<String>()

    private val api = object : SafetyOnboardingApi {
        // fullFilled is computed from seen at each call, so every fetch reflects the current set.
        private fun hint(id: String) = SafetyOnboardingTutorialsDto(id, "Tutorial $id", "", id in seen,
            SafetyOnboardingTutorialDetailsDto("", null, SafetyOnboardingButtonDto("Got it", true, null), null))
        override suspend fun getSafetyOnboardingTutorials() = SafetyOnboardingTutorialsResponseDto(listOf(hint("share"), hint("sos")))
        // Total is fixed at 2 and fulfilled is the number of seen ids, so marking "sos" turns 0 of
        // 2 into 1 of 2.
        override suspend fun getSafetyOnboardingProgress() = SafetyOnboardingProgressDto(seen.size, 2)
        override suspend fun seenSafetyOnboardingItem(id: String) { seen += id }
    }

    @Test
    fun seenTutorialIsFulfilledAndCountedWhenTheListComesBack() {
        // Unconfined starts launched work at once on the calling thread instead of queueing it on
        // a dispatcher.
        val appScope = object : AppScope, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
        val repository = SafetyOnboardingRepository(api)
        val progress = SafetyOnboardingProgressRepository(appScope, api)
        val viewModel = SafetyOnboardingViewModel(repository, progress, UpdateSafetyOnboardingProgressUseCase(progress, appScope),
            ErrorMessageParser { it.message }, coroutineDispatcherProvider())
        assertTrue(awaitOnMainLooper { viewModel.currentState.tutorials is Success<*> && viewModel.currentState.progress.fullFilled == 0 })

        // The details page's "Got it" marks its tutorial seen; back on the list, the page resumes.
        MakeOnboardingItemSeenUseCase(repository, appScope).execute("sos")
        viewModel.viewResumed()

        // last() is "sos", the fake's second tutorial.
        assertTrue(awaitOnMainLooper { viewModel.currentState.progress.fullFilled == 1 && viewModel.currentState.tutorials.data!!.last().fullFilled })
        assertEquals(2, viewModel.currentState.progress.total)
        // The order follows the fake: "share" unseen, then "sos" seen.
        assertEquals(listOf(false, true), viewModel.currentState.tutorials.data!!.map { it.fullFilled })
    }
}
