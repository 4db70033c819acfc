/*
 * Builds the data deletion view model through reflection, over a fake link API and a config flow
 * that the test can change, then reads its state by getter name. The link callback supplies each
 * fetch's result or throws, and a counter shows whether the API was called at all. One test checks
 * that an enabled config loads the link. The other checks that a disabled config fetches nothing
 * until the same flow turns it on, after which a failed fetch shows the parsed message.
 */
package dataDeletion

import app.config8.AppConfigRepository
import app.dataDeletion.data.DataDeletionLinkApi
import app.dataDeletion.data.DataDeletionLinkRepository
import app.deletion.DataDeletionLinkUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulFlowViewModel
import app.resource.Failure
import app.resource.Success
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.feature.superapp.dataDeletion.data.model.DataDeletionLinkDto

@RunWith(RobolectricTestRunner::class)
class DataDeletionViewModelTest {

    // Only the field the screen reads is set; the rest of the config does not matter here.
    private fun config(enabled: Boolean) = Gson().fromJson("""{"deleteAccount":{"enable":$enabled}}""", AppConfig::class.java)

    /**
     * Shared by both tests and starting enabled; the second test switches it off before building
     * the view model.
     */
    private val configs = MutableStateFlow(config(enabled = true))
    private var linkRequests = 0

    /**
     * `link` runs on every fetch after the counter has gone up, so a throwing link still counts as
     * a request.
     */
    private fun viewModel(link: () -> String): StatefulFlowViewModel<*> {
        val api = object : DataDeletionLinkApi {
            override suspend fun getDataDeletionLink(): ApiResponse<DataDeletionLinkDto> {
                linkRequests++
                return ApiResponse("success", DataDeletionLinkDto(link()))
            }
        }
        // A proxy that answers only appConfigFlow; any other config call throws.
        val configRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepository::class.java)) { _, method, _ ->
            if (method.name == "appConfigFlow") configs else throw UnsupportedOperationException(method.name)
        } as AppConfigRepository
        // DataDeletionViewModel is internal to the app module, so it is built and read through reflection.
        return Class.forName("dataDeletion.DataDeletionViewModel").constructors.single().newInstance(
            DataDeletionLinkUseCase(DataDeletionLinkRepository(api)), configRepository,
            ErrorMessageParser { "could not open: ${it.message}" }, coroutineDispatcherProvider(),
        ) as StatefulFlowViewModel<*>
    }

    /**
     * Calls a getter by its JVM name. That is getLink for a property named link, while a Boolean
     * property whose name starts with is, such as isDataDeletionEnable, keeps that name unchanged.
     */
    private fun StatefulFlowViewModel<*>.state(name: String): Any? =
        currentState!!.javaClass.getMethod(name).invoke(currentState)

    /**
     * awaitOnMainLooper returns whether the condition came true, and a false result fails the test
     * here.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun enabledDeletionLoadsTheDeletionPageLink() {
        val viewModel = viewModel { "https://rides.example/delete-my-data" }

        awaitUntil { viewModel.state("getLink") is Success<*> }

        assertEquals(Success("https://rides.example/delete-my-data"), viewModel.state("getLink"))
        assertEquals(true, viewModel.state("isDataDeletionEnable"))
    }

    @Test
    fun disabledDeletionFetchesNothingAndAFailedFetchIsShown() {
        configs.value = config(enabled = false)
        val viewModel = viewModel { throw IllegalStateException("timeout") }
        // Waiting for a subscriber shows that the view model is watching the config. The short
        // sleep then gives any fetch a chance to start before the counter is checked.
        awaitUntil { viewModel.state("isDataDeletionEnable") == false && configs.subscriptionCount.value > 0 }
        Thread.sleep(50)
        assertEquals(0, linkRequests)

        // Turning the same flow on makes the subscribed view model fetch, and that fetch fails
        // because the link callback throws.
        configs.value = config(enabled = true)
        awaitUntil { viewModel.state("getLink") is Failure<*> }

        // The failure's title is the parser's output: its prefix followed by the exception's
        // message.
        assertEquals("could not open: timeout", (viewModel.state("getLink") as Failure<*>).title)
        assertEquals(true, viewModel.state("isDataDeletionEnable"))
    }
}
