/*
 * Serializes a FastForwardRequestDto through its declared supertype with a Gson built by
 * registerAuthGsonAdapters. It then parses the JSON back to check the snake_case fields one by
 * one.
 */
package authgson

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.feature.auth.AuthenticationStepKeyDto
import taxi.tap30.passenger.feature.auth.FastForwardRequestDto
import taxi.tap30.passenger.feature.auth.SsoBaseRequestDto

class SsoRequestBodyTest {

    /** Retrofit writes SsoApi.ssoRequest's body by its declared type, SsoBaseRequestDto, with the app's Gson. */
    @Test
    fun anSsoStepIsSentWithItsOwnFields() {
        val gson = GsonBuilder().registerAuthGsonAdapters().create()
        val body: SsoBaseRequestDto = FastForwardRequestDto(AuthenticationStepKeyDto.VALIDATE_SMS_CODE, "09120000000", null)

        // The explicit type makes Gson choose its adapter by SsoBaseRequestDto. The subclass's
        // fields therefore appear only if the registered adapters write them.
        val json = JsonParser.parseString(gson.toJson(body, SsoBaseRequestDto::class.java)).asJsonObject

        assertEquals("09120000000", json["phone_number"].asString)
        assertEquals("FAST_FORWARD", json["selected_step_key"].asString)
        assertEquals("VALIDATE_SMS_CODE", json["fast_forward"].asString)
    }
}
