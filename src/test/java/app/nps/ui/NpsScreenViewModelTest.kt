/*
 * Builds NpsScreenViewModel from npsModule plus a test module of fakes, in a Koin graph started
 * for each test, and passes "ride-3" as its parameter. The fakes for the ride and active-rating
 * repositories record their arguments. submitAndAwait sets a rating of 5, submits with an optional
 * tip, and waits for submissionResult. One test checks a rating without a tip: the repositories
 * receive the ride and rating. The other checks that a failing tip still completes, with the
 * parsed error message.
 */
package app.nps.ui

import analytics4.AnalyticsEventLogger
import app.analytics5.CrashReporter
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.AppScope
import app.ride.analytics.RideCdpTracker
import app.ride.cache.IntPairCache
import app.ride3.RideRatingGate
import app.nps.di.npsModule
import app.state4.RideRepository
import app.testing.awaitOnMainLooper
import app.tip.SubmitTipUseCase
import activerating.ActiveRatingRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rating.nps.RatingEffect
import ride.mapping2.GetRideUseCase
import ride.notification.AppNotifier
import task.IntTask
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.RideId

@RunWith(RobolectricTestRunner::class)
class NpsScreenViewModelTest {

    /**
     * Each call is answered by the lambda from the method name and arguments. Arguments are null
     * for methods without parameters.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val ratedRides = mutableListOf<Pair<Any?, Any?>>()
    private val consumedRatings = mutableListOf<Any?>()

    /**
     * Method names are matched by prefix. Question loading returns three empty lists, a rate call
     * records its first two arguments, and app rating status is false. Everything else returns
     * null.
     */
    private val rideRepository = fake<RideRepository> { name, args ->
        when {
            name.startsWith("getRatingQuestionsAndReasons") -> Triple(emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
            // let { Unit } makes the answer Unit instead of the Boolean that add returns.
            name.startsWith("rateRide") -> ratedRides.add(args!![0] to args[1]).let { Unit }
            name == "getAppRatingStatus" -> false
            else -> null
        }
    }
    /**
     * Records the first argument of every consume call and returns null from every method.
     */
    private val activeRatings = fake<ActiveRatingRepository> { name, args ->
        if (name.startsWith("consumeActiveRatingFor")) consumedRatings += args!![0]
        null
    }

    /**
     * Starts a new global Koin graph on each call. tearDown stops it, so one test can build only
     * one view model.
     */
    private fun viewModel(submitTip: SubmitTipUseCase): NpsScreenViewModel = startKoin {
        modules(
            npsModule(),
            module {
                single { rideRepository }
                single { activeRatings }
                single<IntTask> { fake { _, _ -> 7 } }
                single<AppNotifier> { fake { _, _ -> null } }
                // Every AppScope method answers Dispatchers.Unconfined.
                single<AppScope> { fake { _, _ -> Dispatchers.Unconfined } }
                single<GetRideUseCase> { fake { _, _ -> MutableStateFlow(null) } }
                single { RideRatingGate(rideRepository, IntPairCache()) }
                single { RideCdpTracker(fake<CrashReporter> { _, _ -> null }) }
                single { submitTip }
                // The parser prefixes the exception message. For the "offline" tip failure this
                // gives the text the second test expects.
                single { ErrorMessageParser { "could not rate: ${it.message}" } }
                single { AnalyticsEventLogger(UserIdUseCase(fake { _, _ -> null })) }
                single { coroutineDispatcherProvider() }
            }
        )
    }.koin.get { parametersOf("ride-3") }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The tip use case's result or failure comes entirely from the given lambda.
     */
    private fun tip(answer: () -> SubmittedTipResponse) = object : SubmitTipUseCase {
        override suspend fun execute(tipAmount: Int?, rideId: RideId, shouldGetRideStatus: Boolean) = answer()
    }

    /**
     * The rating is set before the submit, so the submit sends 5. The result can still be null if
     * the wait times out, because the outcome of awaitOnMainLooper is ignored here.
     */
    private fun NpsScreenViewModel.submitAndAwait(tipAmount: Int?): RatingEffect? {
        onRatingChanged(5)
        onEmbeddedSubmitAndTipClick(tipAmount)
        awaitOnMainLooper { currentState.submissionResult != null }
        return currentState.submissionResult
    }

    @Test
    fun submittedRatingReachesTheRepositoryAndCompletes() {
        // With no tip amount, the tip lambda throws AssertionError if it is ever called.
        val result = viewModel(tip { throw AssertionError("no tip was given") }).submitAndAwait(tipAmount = null)

        assertEquals(RatingEffect.RatingCompleted(), result)
        // The ride id comes from the parametersOf value, and the rating from submitAndAwait.
        assertEquals(listOf<Pair<Any?, Any?>>("ride-3" to 5), ratedRides)
        assertEquals(listOf<Any?>("ride-3"), consumedRatings)
    }

    @Test
    fun failedTipAfterRatingShowsTheParsedError() {
        val result = viewModel(tip { throw IllegalStateException("offline") }).submitAndAwait(tipAmount = 2_000)

        // The rating still completes, and the tip error reaches the result through
        // ErrorMessageParser.
        assertEquals(RatingEffect.RatingCompleted("could not rate: offline"), result)
    }
}
