/*
 * Tests RatingAndReviewViewModel with a subclass of CreatePoiReviewUseCase that records each
 * submission and returns the current `answer`. Because `answer` is read on each call, a test can
 * switch the result between submits. The view model reads its arguments from SavedStateHandle
 * under "nto" as JSON whose title and POI id are URL-safe encoded. Every dispatcher is Unconfined,
 * and idling the main looper flushes what is left.
 */
package ratingandreview

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.navigation7.UrlSafeCodec
import app.poi.model.PoiReviewResponse
import app.poi.model.SubmittedPoiReview
import app.poi.repository.PlacesRepository
import app.poi.usecase.CreatePoiReviewUseCase
import app.route.point.RatingAndReviewNto
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import map.state.Failed
import map.state.Loaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingAndReviewViewModelTest {

    private val submitted = mutableListOf<Pair<String, SubmittedPoiReview>>()
    private var answer: Result<PoiReviewResponse> = Result.success(PoiReviewResponse.mock)

    /**
     * Every method on this proxy returns null. It only satisfies the constructor, because
     * `execute` is overridden below.
     */
    private val places = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlacesRepository::class.java)) { _, _, _ -> null } as PlacesRepository

    private val createReview = object : CreatePoiReviewUseCase(places) {
        override suspend fun execute(poiUid: String, review: SubmittedPoiReview): Result<PoiReviewResponse> {
            submitted += poiUid to review
            return answer
        }
    }

    private fun viewModel(): RatingAndReviewViewModel {
        // The title and POI id go in encoded, so the assertions on "Milad Tower" and "poi/42" show
        // that the view model decodes them.
        val nto = RatingAndReviewNto(UrlSafeCodec.encodeSafeString("Milad Tower"), UrlSafeCodec.encodeSafeString("poi/42"), 7)
        // Every DispatcherProvider method returns Unconfined, so launched coroutines start at once
        // on the calling thread.
        val dispatchers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DispatcherProvider::class.java)) { _, _, _ ->
            Dispatchers.Unconfined
        } as DispatcherProvider
        return RatingAndReviewViewModel(createReview, SavedStateHandle(mapOf("nto" to Json.encodeToString(nto))), dispatchers)
    }

    @Test
    fun reviewIsSubmittedOnceWithTheClampedScoreForTheDecodedPlace() {
        val viewModel = viewModel()
        assertEquals("Milad Tower", viewModel.currentState.title)

        viewModel.onSubmitClicked()
        // The second click must not submit again: only one entry is expected in `submitted`.
        viewModel.onSubmitClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("poi/42" to SubmittedPoiReview(5f)), submitted)
        // The successful Result is expected to appear as `Loaded` wrapping the same response.
        assertEquals(Loaded(PoiReviewResponse.mock), viewModel.currentState.submitResult)
        assertTrue(viewModel.currentState.isSubmitted)
    }

    @Test
    fun failedSubmitCanBeRetriedWithANewScore() {
        // Set before the view model is built, so the first submit fails.
        answer = Result.failure(IllegalStateException("offline"))
        val viewModel = viewModel()

        viewModel.onSubmitClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.currentState.submitResult is Failed)
        assertFalse(viewModel.currentState.isSubmitted)

        answer = Result.success(PoiReviewResponse.mock)
        // After a failure, the score can still change. The retry sends 3f, which gives recorded
        // scores of 5f and then 3f.
        viewModel.onScoreSelected(3)
        viewModel.onSubmitClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(5f, 3f), submitted.map { it.second.score })
        assertTrue(viewModel.currentState.isSubmitted)
    }
}
