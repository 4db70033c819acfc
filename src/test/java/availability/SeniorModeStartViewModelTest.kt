/*
 * Builds OpenSeniorModeAtStartUseCase and its view model by reflection. Every interface dependency
 * gets a proxy whose answers answer picks by method name. status and forcedUpdate are read when
 * each proxy method runs, so a test changes them before calling launchedUrl. launchedUrl calls
 * onLauncherStart and reads the state's seniorWebViewUrl at once, without waiting. The URL must
 * therefore be set within that call.
 */
package availability

import android.content.Context
import app.dispatch.coroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.state3.RideState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.domain.entity.StartupExperience

// The view model and its use case are internal to the app module, so they are built and driven by reflection.
@RunWith(RobolectricTestRunner::class)
class SeniorModeStartViewModelTest {

    private val seniorUrl = "https://senior.example/start"
    private var status: RideState = RideState.Loading
    private var forcedUpdate = false

    /**
     * Any method not named here answers null.
     */
    private fun answer(name: String): Any? = when (name) {
        "getStartupExperience" -> StartupExperience(noSplash = true, lazyStartup = false, tilesFirst = false, dnsGate = false)
        "isAuthenticated" -> true
        "observeStatus" -> MutableStateFlow(status)
        "execute" -> seniorUrl
        "getInAppUpdateInfo" -> MutableStateFlow(if (forcedUpdate) Any() else null)
        "shouldShowForcedUpdate" -> forcedUpdate
        else -> null
    }

    // Interfaces answer by method name; classes are built from their constructor the same way.
    private fun build(type: Class<*>): Any = when {
        type == Context::class.java -> RuntimeEnvironment.getApplication()
        // A class gets its non-synthetic constructor with the most parameters, and each parameter
        // is built by this same rule in turn. A Context parameter gets the test application.
        type.isInterface -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) }
        else -> type.constructors.filter { !it.isSynthetic }.maxBy { it.parameterCount }
            .let { ctor -> ctor.newInstance(*ctor.parameterTypes.map(::build).toTypedArray()) }
    }

    private fun launchedUrl(): String? {
        val useCase = build(Class.forName("availability.OpenSeniorModeAtStartUseCase"))
        // single throws unless the view model has exactly one public constructor.
        val viewModel = Class.forName("availability.SeniorModeStartViewModel").constructors.single()
            .newInstance(useCase, coroutineDispatcherProvider()) as StatefulFlowViewModel<*>
        viewModel.javaClass.getMethod("onLauncherStart").invoke(viewModel)
        // getSeniorWebViewUrl is the JVM getter of the Kotlin property seniorWebViewUrl.
        val state = viewModel.currentState!!
        return state.javaClass.getMethod("getSeniorWebViewUrl").invoke(state) as String?
    }

    @Test
    fun launcherStartOpensTheSeniorWebView() {
        assertEquals(seniorUrl, launchedUrl())
    }

    @Test
    fun blockedStartupOrForcedUpdateKeepsTheSeniorWebViewClosed() {
        // A SecurityError status must keep the URL null even though every execute call still
        // answers with the senior URL.
        status = RideState.SecurityError
        assertNull(launchedUrl())

        status = RideState.Loading
        // A forced update shows both as a non-null update info and as shouldShowForcedUpdate
        // returning true.
        forcedUpdate = true
        assertNull(launchedUrl())
    }
}
