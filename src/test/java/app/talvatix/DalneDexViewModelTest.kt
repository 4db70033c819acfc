package app.talvatix

import app.dalnedex.api.DalneDexApi
import app.dispatch.coroutineDispatcherProvider
import cancellation.DalneDexRepositoryImpl
import cancellation2.AppealPenaltyUseCase
import com.google.gson.Gson
import ir.sollafen.dalnedex.api.model.AppealPenaltyNotificationResponseDto
import ir.sollafen.dalnedex.api.model.AppealPenaltyRequestDto
import ir.sollafen.dalnedex.api.model.AppealPenaltyResponseButtonDto
import ir.sollafen.dalnedex.api.model.AppealPenaltyResponseDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PersistentStorageImpl
import taxi.tap30.passenger.domain.entity.CancellationNotice

@RunWith(RobolectricTestRunner::class)
class DalneDexViewModelTest {

    private val sentAppeals = mutableListOf<Pair<String, AppealPenaltyRequestDto>>()

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DalneDexApi::class.java)) { _, _, args ->
        sentAppeals += (args[0] as String) to (args[1] as AppealPenaltyRequestDto)
        AppealPenaltyResponseDto(
            AppealPenaltyNotificationResponseDto("Received", "We will review it", listOf(AppealPenaltyResponseButtonDto("OK")))
        )
    } as DalneDexApi

    private fun repository() =
        DalneDexRepositoryImpl(PersistentStorageImpl(null, Gson(), RuntimeEnvironment.getApplication()), api)

    @Test
    fun storedPenaltyNoticeIsClearedForGood() = runBlocking {
        val notice = CancellationNotice("late", null, "Penalty", "You cancelled late", "Appeal", null, true, null)
        repository().updateCancellationNotice(notice)
        assertEquals(notice, repository().cancellationNotice.first())

        val repository = repository()
        DalneDexViewModel(repository, coroutineDispatcherProvider()).clearDalneDex()

        assertNull(repository.cancellationNotice.first())
        assertNull(repository().cancellationNotice.first())
    }

    @Test
    fun appealSendsReasonAndEmptyNoteAndReturnsTheFirstButton() = runBlocking {
        val success = AppealPenaltyUseCase(repository()).execute("p-7", "driver-late", null)

        assertEquals(listOf("p-7" to AppealPenaltyRequestDto("driver-late", "")), sentAppeals)
        assertEquals("We will review it", success.description)
        assertEquals("OK", success.buttonLabel)
    }
}
