/*
 * Feeds socket bid events, parsed from JSON by Gson, through HandleIntercityBidEventUseCase into a
 * real IntercityBiddingRepositoryImpl. It then reads the repository's bid flow. An ACTIVE event
 * must add one bid, and a DELETED event carrying only the bid id must remove it.
 */
package intercity.bidding.usecase

import app.intercity.bidding.IntercityBiddingApi
import app.intercity.bidding.IntercityBiddingRepositoryImpl
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.feature.data.api.dto.IntercityBidEventDto
import java.lang.reflect.Proxy

class HandleIntercityBidEventUseCaseTest {

    /**
     * The API proxy answers null to every call. Only the repository's in-memory bid list is
     * exercised.
     */
    private val repository = IntercityBiddingRepositoryImpl(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IntercityBiddingApi::class.java)) { _, _, _ -> null } as IntercityBiddingApi
    )
    private val useCase = HandleIntercityBidEventUseCase(repository)

    /**
     * Parses with the DTO's own field names, so JSON keys must match them exactly.
     */
    private fun event(json: String) = Gson().fromJson(json, IntercityBidEventDto::class.java)

    @Test
    fun anActiveBidFromTheSocketIsHeldUntilItIsDeleted() {
        // The request id, price and eta are nested under bidData.
        useCase.execute(event("""{"bidId": "B1", "type": "ACTIVE", "bidData": {"requestId": "R1",
            "driver": {"nps": 4.6, "vehicleModel": "Samand Silver", "profilePicture": ""},
            "proposal": {"title": "Sara Ahmadi", "description": "5% above the fare"}, "eta": 180, "price": 945000,
            "discount": 0, "priceDiffPercentage": 5, "expirationTime": 1000, "tags": []}}"""))

        val bid = repository.observeBids().value.single()
        // Each value is compared as a string, so the check does not depend on the numeric types
        // the bid uses. For example, eta 180 surfaces as `etaSeconds`.
        assertEquals(listOf("B1", "R1", "945000", "180"), listOf(bid.bidId, bid.requestId, "${bid.price}", "${bid.etaSeconds}"))

        // Only the id and type are given. The bid with that id is still removed.
        useCase.execute(event("""{"bidId": "B1", "type": "DELETED"}"""))
        assertEquals(emptyList<Any>(), repository.observeBids().value)
    }
}
