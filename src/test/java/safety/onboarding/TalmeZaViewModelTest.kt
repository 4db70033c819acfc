package safety.onboarding

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.fenbenix.AppScope
import app.resource.Success
import app.safety.api.TalmeZaApi
import app.safety.onboarding.MakeOnboardingItemSeenUseCase
import app.safety.onboarding.UpdateTalmeZaProgressUseCase
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import safety.domain.repository.TalmeZaProgressRepository
import safety.domain.repository.TalmeZaRepository
import taxi.tap30.passenger.safety.api.dto.TalmeZaButtonDto
import taxi.tap30.passenger.safety.api.dto.TalmeZaProgressDto
import taxi.tap30.passenger.safety.api.dto.TalmeZaTutorialDetailsDto
import taxi.tap30.passenger.safety.api.dto.TalmeZaTutorialsDto
import taxi.tap30.passenger.safety.api.dto.TalmeZaTutorialsResponseDto

/** The safety onboarding lists its tutorials with the progress; one seen, the list comes back to 1 of 2. */
@RunWith(RobolectricTestRunner::class)
class TalmeZaViewModelTest {

    private val seen = mutableSetOf<String>()

    private val api = object : TalmeZaApi {
        private fun hint(id: String) = TalmeZaTutorialsDto(id, "Tutorial $id", "", id in seen,
            TalmeZaTutorialDetailsDto("", null, TalmeZaButtonDto("Got it", true, null), null))
        override suspend fun getTalmeZaTutorials() = TalmeZaTutorialsResponseDto(listOf(hint("share"), hint("sos")))
        override suspend fun getTalmeZaProgress() = TalmeZaProgressDto(seen.size, 2)
        override suspend fun seenTalmeZaItem(id: String) { seen += id }
    }

    @Test
    fun seenTutorialIsFulfilledAndCountedWhenTheListComesBack() {
        val appScope = object : AppScope, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
        val repository = TalmeZaRepository(api)
        val progress = TalmeZaProgressRepository(appScope, api)
        val viewModel = TalmeZaViewModel(repository, progress, UpdateTalmeZaProgressUseCase(progress, appScope),
            ErrorMessageParser { it.message }, coroutineDispatcherProvider())
        assertTrue(awaitOnMainLooper { viewModel.currentState.tutorials is Success<*> && viewModel.currentState.progress.fullFilled == 0 })

        // The details page's "Got it" marks its tutorial seen; back on the list, the page resumes.
        MakeOnboardingItemSeenUseCase(repository, appScope).execute("sos")
        viewModel.viewResumed()

        assertTrue(awaitOnMainLooper { viewModel.currentState.progress.fullFilled == 1 && viewModel.currentState.tutorials.data!!.last().fullFilled })
        assertEquals(2, viewModel.currentState.progress.total)
        assertEquals(listOf(false, true), viewModel.currentState.tutorials.data!!.map { it.fullFilled })
    }
}
