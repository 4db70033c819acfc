/*
 * Checks that BannersRepositoryImpl still fetches a placement that is refreshed while another
 * placement's fetch is pending. The fake API records each placement list it is asked for. It holds
 * the BOTTOM_BANNER fetch open on a CompletableDeferred until the test completes it.
 */
package app.discovery.banners

import app.banner2.BannerPlacement
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannersDto

class BannersRepositoryImplTest {

    @Test
    fun aRefreshWaitingBehindAnotherPlacementsFetchStillFetches() = runBlocking {
        val requested = mutableListOf<List<String>>()
        val bottomFetch = CompletableDeferred<Unit>()
        val repository = BannersRepositoryImpl(object : BannersApi {
            override suspend fun fetchBanners(placements: List<String>): BannersDto {
                requested += placements
                if (placements == listOf("BOTTOM_BANNER")) bottomFetch.await()
                return BannersDto(emptyMap())
            }
        })
        // A first TOP_BANNER fetch completes normally before the concurrent part starts.
        repository.updateBanners(listOf(BannerPlacement.TOP_BANNER))

        // UNDISPATCHED runs each launch at once up to its first suspension. The bottom fetch
        // suspends on bottomFetch, then the top refresh starts while it is still pending.
        val bottom = launch(start = CoroutineStart.UNDISPATCHED) { repository.updateBanners(listOf(BannerPlacement.BOTTOM_BANNER)) }
        val top = launch(start = CoroutineStart.UNDISPATCHED) { repository.updateBanners(listOf(BannerPlacement.TOP_BANNER)) }
        bottomFetch.complete(Unit)
        bottom.join()
        top.join()

        // Expected order: the first top fetch, the bottom fetch, then the second top fetch, which
        // shows the later refresh was not skipped.
        assertEquals(listOf(listOf("TOP_BANNER"), listOf("BOTTOM_BANNER"), listOf("TOP_BANNER")), requested)
    }
}
