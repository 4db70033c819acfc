/*
 * Builds a Retrofit HttpException for an HTTP 400 whose JSON body has a message but an empty
 * details array, and checks that RidePreviewServerExceptionParserUseCase, given a plain Gson,
 * turns it into null.
 */
package taxi.tap30.passenger.ridepreview.domain.usecase

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class RidePreviewServerExceptionParserUseCaseTest {

    @Test
    fun aServerErrorWithoutDetailsGivesNoApiException() {
        val body = """{"message":"try later","details":[]}""".toResponseBody("application/json".toMediaType())

        assertNull(RidePreviewServerExceptionParserUseCase(Gson()).execute(HttpException(Response.error<Any>(400, body))))
    }
}
