package taxi.tap30.passenger.torvavex.domain.usecase

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class TorvaVexServerExceptionParserUseCaseTest {

    @Test
    fun aServerErrorWithoutDetailsGivesNoApiException() {
        val body = """{"message":"try later","details":[]}""".toResponseBody("application/json".toMediaType())

        assertNull(TorvaVexServerExceptionParserUseCase(Gson()).execute(HttpException(Response.error<Any>(400, body))))
    }
}
