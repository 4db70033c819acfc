/*
 * Checks that LoyaltyRepositoryImpl turns a canned JSON answer into a LoyaltyHomeSuccess. An
 * OkHttp interceptor answers every request with the home string, so nothing goes over the network.
 * Retrofit with Gson builds LoyaltyApi on that client. The test casts the repository's
 * getLoyaltyHome result and checks three fields of it.
 */
package loyalty

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.TierType

@RunWith(RobolectricTestRunner::class)
class LoyaltyRepositoryImplTest {

    /**
     * The JSON wraps the payload in a result/data envelope. tierType MOON and point 120 are what
     * the first two assertions expect, and the single tier's rideScoreCoefficient of 2 is what the
     * third expects.
     */
    private val home = """{"result":"OK","data":{"status":{"tierType":"MOON","point":120,"finishedRides":6,"seasonEndDate":0,
        "currentSeason":{"title":"Season 4","text":null,"endDate":0},"nextSeason":{"title":"Next","text":null,"endDate":0},"seasonChange":null},
        "featuredItems":[],"tiers":[{"type":"MOON","minNumOfRides":5,"rideScoreCoefficient":2,"hints":[]}],"loyaltyClubBanner":null}}"""

    @Test
    fun theClubHomeIsReadFromTheServersAnswer() = runBlocking {
        // The interceptor never calls chain.proceed, so no request leaves the client. It builds a
        // 200 response around the intercepted request, and every call gets the same body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(home.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Retrofit rejects a base URL that does not end in a slash. The host is never contacted
        // because the interceptor answers first.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/api/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(LoyaltyApi::class.java)

        // If the repository returns any other result type, the cast throws and fails the test.
        val loyalty = LoyaltyRepositoryImpl(api).getLoyaltyHome() as LoyaltyHomeSuccess

        // The assertion expects the status's tierType field from the JSON to surface as
        // activeTierType.
        assertEquals(TierType.MOON, loyalty.status.activeTierType)
        assertEquals(120, loyalty.status.point)
        assertEquals(2, loyalty.tiers.single().rideScoreCoefficient)
    }
}
