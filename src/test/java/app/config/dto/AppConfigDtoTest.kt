package app.config.dto

import config.OutRideConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The maps mini-app's config carries the out-of-ride crowdsourcing page, which shows a place's edit options and its rating. */
class AppConfigDtoTest {

    @Test
    fun theOutOfRideCrowdsourcingPageReachesTheConfig() {
        val body = """{"isDeprecated":false,"crowdsourcing":{"gallaRo":{"footprintCount":20},
            "outRide":{"redirectUrl":"https://edit.invalid/map","cookieUrl":"https://edit.invalid"}}}"""
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfigDto.serializer(), body).toAppConfig()
        assertEquals(OutRideConfig("https://edit.invalid/map", "https://edit.invalid"), config.crowdsourcing.outRideConfig)
    }
}
