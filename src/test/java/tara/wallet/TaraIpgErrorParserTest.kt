/*
 * Checks how TaraIpgErrorParser maps failures to TaraPaymentError. Each server failure is built as
 * a Retrofit HttpException with a 400 JSON body in the server's failure shape. A recognised Tara
 * code keeps both its code and its message, an unknown code keeps only the message, and an
 * exception that is not an HTTP error maps to null.
 */
package tara.wallet

import app.payment5.TaraPaymentError
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import taxi.tap30.passenger.utils.ServerExceptionParser

class TaraIpgErrorParserTest {

    private val parser = TaraIpgErrorParser(ServerExceptionParser(Gson()))

    private fun serverError(code: String, message: String): HttpException {
        // Code and message are inserted into the JSON as they are, so they must contain no quotes
        // or backslashes.
        val body = """{"result":"FAILURE","data":{"code":"$code","message":"$message"}}"""
            .toResponseBody("application/json".toMediaType())
        return HttpException(Response.error<Any>(400, body))
    }

    @Test
    fun aKnownTaraCodeIsKeptWithItsMessage() {
        val error = parser.parse(serverError("TARA_IPG_OTP_IS_INCORRECT", "wrong code"))

        assertEquals(TaraPaymentError("TARA_IPG_OTP_IS_INCORRECT", "wrong code"), error)
    }

    @Test
    fun anUnknownCodeKeepsOnlyTheMessage() {
        val error = parser.parse(serverError("SOMETHING_ELSE", "try later"))

        // The message is kept while the code becomes null.
        assertEquals(TaraPaymentError(null, "try later"), error)
    }

    @Test
    fun aFailureThatIsNoServerErrorGivesNoTaraError() {
        assertNull(parser.parse(IllegalStateException("offline")))
    }
}
