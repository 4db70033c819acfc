/*
 * Checks that MenuViewModel emits a phone-call action only once support info exists. It also
 * checks that the questionnaire link opens with the user id appended only while the questionnaire
 * is enabled. Support info and config are MutableStateFlows that the test changes between clicks.
 * The other collaborators are proxies, and the dispatcher provider answers Unconfined for every
 * method. Actions are collected into a list and compared in order at the end.
 */
package menu

import android.os.Looper
import app.api.request.RequestExecutor
import app.config3.AppConfig
import app.config3.QuestionnaireConfig
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.resource.SupportInfo
import app.task.StringTask
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import staticresource.GetSupportInfoFlowUseCase
import usecase.GetStaticResourceFlowUseCase

@RunWith(RobolectricTestRunner::class)
class MenuViewModelTest {

    /**
     * Every method of T is answered by its name alone, ignoring arguments. The lambda is noinline
     * because the proxy handler stores it.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The questionnaire starts enabled. Its link already has a query, so the expected URL appends
     * userId with "&".
     */
    private val config = MutableStateFlow(AppConfig.mock.copy(questionnaire = QuestionnaireConfig(enable = true, link = "https://survey.example/q?src=menu")))
    /**
     * Support info starts absent, so the first support click is expected to emit nothing.
     */
    private val support = MutableStateFlow<SupportInfo?>(null)

    @Test
    fun menuLinksCarryTheUserAndWaitForTheirConfig() {
        val viewModel = MenuViewModel(
            object : StringTask {
                // This user id is what the expected URL carries.
                override suspend fun execute() = "user-77"
            },
            object : GetSupportInfoFlowUseCase(fake<GetStaticResourceFlowUseCase> { null }) {
                override fun execute() = support
            },
            fake<RequestExecutor> { config },
            fake<ValueLoader> { null },
            fake<ActionExecutor> { Unit },
            fake<DispatcherProvider> { Dispatchers.Unconfined }
        )
        val actions = mutableListOf<MenuViewModel.Action>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.actionFlow.collect { actions += it } }

        // This click comes while support is still null, so no action is expected from it.
        viewModel.contactSupportClicked()
        support.value = SupportInfo("021-1234", null)
        viewModel.contactSupportClicked()
        viewModel.onQuestionnaireClicked()
        // With the questionnaire disabled, the following click is expected to emit nothing. That
        // leaves two actions in all.
        config.value = config.value.copy(questionnaire = QuestionnaireConfig(enable = false, link = "https://survey.example/q"))
        viewModel.onQuestionnaireClicked()
        // Runs any work posted to the main looper before the collector is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        assertEquals(
            listOf(
                MenuViewModel.Action.NavigateToPhoneCall("021-1234"),
                MenuViewModel.Action.OpenUrl("https://survey.example/q?src=menu&userId=user-77")
            ),
            actions
        )
    }
}
