/*
 * Checks that the home destination flow emits a rating skip while the user is blocked for payment
 * and drops it once the block clears. The use case gets a ride flow with no ride, a Cab service
 * type, no active rating and fixed core-service data. Its block state comes from a mutable holder
 * that the test drives directly.
 */
package app.home.usecase

import activerating.ActiveRatingProvider
import app.state3.BlockStateHolder
import app.state3.CoreServiceProvider
import app.state3.ServiceMode
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ride.mapping2.GetRideUseCase
import ride.rating.RatingAction
import superApp.BlockState
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.Ride

class HomeDestinationUseCaseTest {

    /**
     * The holder starts blocked in PAYMENT mode; setState pushes straight into the backing
     * StateFlow, so the use case sees the change at once.
     */
    private val holder = object : BlockStateHolder {
        val flow = MutableStateFlow<BlockState?>(BlockState("Pay 50,000 to ride again", ServiceMode.PAYMENT))
        override fun getState(): StateFlow<BlockState?> = flow
        override fun setState(blockState: BlockState?) { flow.value = blockState }
    }

    /**
     * Positional core-service data: phone, currency and numeric settings, with empty referral data
     * and maps. The test only needs a non-null value.
     */
    private val coreService = CoreServiceInit(
        null, null, null, null, null, "02140000000", "IRR", 10, 1, 1,
        ReferralData("", "", "", "", false), 0L, emptyMap(), emptyMap(), null,
    )

    /**
     * Builds a proxy of T that answers every method by its name alone and ignores arguments. Each
     * stub here returns the same value for any call.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun payingTheDebtClearsTheBlockPageSentWhileBlocked() = runBlocking {
        val useCase = HomeDestinationUseCase(
            object : GetRideUseCase { override fun getRide(): StateFlow<Ride> = MutableStateFlow<Ride?>(null) as StateFlow<Ride> },
            answering { MutableStateFlow<AppServiceType?>(AppServiceType.Tile.Cab) },
            answering<ActiveRatingProvider> { MutableStateFlow<ActiveRating?>(null) },
            answering<CoreServiceProvider> { coreService },
            holder,
        )
        val actions = mutableListOf<RatingAction?>()
        // Dispatchers.Unconfined runs the collector eagerly inside launch, so actions already
        // holds the first emission before the next line runs.
        val job = launch(Dispatchers.Unconfined) { useCase.execute().collect { actions += it } }

        // While the payment block is held, the latest emitted action is Skip.
        assertEquals(RatingAction.Skip, actions.last())
        // Clearing the block should make the use case emit null as its newest value.
        holder.setState(null)
        assertEquals(null, actions.last())
        // Collecting a StateFlow never completes, so without cancel runBlocking would never
        // return.
        job.cancel()
    }
}
