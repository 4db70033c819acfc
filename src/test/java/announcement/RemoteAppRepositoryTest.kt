/*
 * Checks that the app repository reports its default mock map style until a mock style is set, and
 * the set one after that.
 */
package announcement

import analytics4.AnalyticsEventLogger
import app.config4.UserIdUseCase
import appconfig.AppConfigCache
import auth.status.UserAuthStatusStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppConfigDto
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.passenger.data.preferences.PreferencesCase
import taxi.tap30.passenger.domain.entity.MapStyle

class RemoteAppRepositoryTest : PreferencesCase() {

    @Test
    fun theMapStyleIsTheDefaultOneUntilAMockStyleIsSet() {
        // The Retrofit APIs are built on a loopback base URL; the test itself calls only the
        // map-style methods.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/api/").build()
        // A config cache that holds nothing and ignores anything stored.
        val noCache = object : AppConfigCache {
            override fun latest(): AppConfigDto? = null
            override fun store(appConfig: AppConfigDto) {}
        }
        val repository = RemoteAppRepository(
            retrofit.create(AppUpdateApi::class.java), app, retrofit.create(AppApi::class.java), Gson(), noCache,
            AnalyticsEventLogger(UserIdUseCase(UserAuthStatusStore())),
        )

        assertEquals(RemoteAppRepository.defaultMapStyleForMock, repository.getMapStyle())
        // Setting a mock style replaces the default, and its style URL is read back.
        repository.setMapStyleMocking(MapStyle("http://127.0.0.1/style.json"))
        assertEquals("http://127.0.0.1/style.json", repository.getMapStyle().styleUrl)
    }
}
