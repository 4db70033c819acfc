/*
 * Backs a menu screen by filling a State with the app version name, the user id, a support phone
 * number and a questionnaire link, and by turning clicks into one-shot Actions for the screen to
 * carry out. The init block starts four loads, and two of them keep collecting flows, so State
 * follows later changes to app config and support info. Click handlers read currentState when
 * their coroutine runs, so the phone call and questionnaire clicks do nothing until the matching
 * value has arrived. Most clicks also launch a separate menu-item log, which is gated by the last
 * app logs config.
 */
package menu

import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import app.api.request.RequestExecutor as AppConfigFlowUseCase
import app.config3.AppConfig as AppConfig2
import app.analytics.menu.MenuItemClickData
import app.analytics.menu.MenuItemType
import app.payment.usecase.ValueLoader as LastAppLogsConfigUseCase
import app.payment.usecase.ActionExecutor as LogActionLoggerUseCase
import app.resource.SupportInfo
import staticresource.GetSupportInfoFlowUseCase
import app.task.StringTask as GetUserIdUseCase
import app.version.AppVersionProvider
import m2.BaseViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import math2.UrlBuilder

class MenuViewModel(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getSupportInfoFlowUseCase: GetSupportInfoFlowUseCase,
    private val getAppConfigFlowUseCase: AppConfigFlowUseCase,
    private val getLastAppLogsConfigUseCase: LastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: LogActionLoggerUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<MenuViewModel.State, MenuViewModel.Action>(MenuViewModel.State(), coroutineDispatcherProvider) {
    companion object {
        /**
         * Query parameter key that onQuestionnaireClicked uses to attach the current user id to
         * the questionnaire link.
         */
        const val USER_ID = "userId"
    }
    /**
     * Empty strings stand for values not yet loaded. phoneNumber and questionnaireLink stay null
     * when unavailable, and the matching click handlers then emit no Action.
     */
    data class State(
        val versionName: String = "",
        val userId: String = "",
        val phoneNumber: String? = null,
        val questionnaireLink: String? = null,
    )

    sealed class Action {
        data object PopBack : Action()
        data class NavigateToPhoneCall(val phoneNumber: String) : Action()
        data object NavigateToFavorite : Action()
        data object NavigateToSetting : Action()
        data object NavigateToPrivacyPolicy : Action()
        data class OpenUrl(val url: String) : Action()
        data class SaveUserIdInClipBoard(val userId: String) : Action()
    }

    /**
     * applyVersionName sets State synchronously inside the constructor. The other three calls
     * launch coroutines on the IO dispatcher, so their results arrive later and in no fixed order.
     */
    init {
        applyVersionName()
        setUserId()
        observeSupportPhoneNumber()
        observeQuestionnaireConfig()
    }

    private suspend fun logAction(clientSideData: ClientSideData2) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    fun aboutUsClicked() {
    }

    fun backClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyAction(Action.PopBack)
        }
    }

    /**
     * A null config or a missing menuItemClick section gives false, so menu clicks are logged only
     * when the config explicitly enables it.
     */
    private suspend fun canLogMenuItemClick(): Boolean {
        return getLastAppLogsConfig()?.menuItemClick?.enable ?: false
    }

    fun contactSupportClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // When no phone number has arrived yet, no Action is emitted. The click is still
            // logged below, because logMenuItemClick runs regardless of this branch.
            currentState.phoneNumber?.let { phoneNumber ->
                applyAction(Action.NavigateToPhoneCall(phoneNumber))
            }
        }
        logMenuItemClick(MenuItemType.MENU_ITEM_TYPE_CONTACT_SUPPORT)
    }

    /**
     * Each call launches its own coroutine and reads the logs config again. Logging therefore does
     * not wait for the navigation Action, and the two may finish in either order.
     */
    private fun logMenuItemClick(menuItemType: MenuItemType) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogMenuItemClick()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_MENU_ITEM_CLICK,
                        menuItemClickData = MenuItemClickData(
                            type = menuItemType,
                        ),
                    ),
                )
            }
        }
    }

    private fun observeQuestionnaireConfig() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // collect suspends while the flow keeps emitting, and each emission recomputes
            // questionnaireLink through IOAppConfigCollector.
            getAppConfigFlowUseCase.execute().collect(IOAppConfigCollector())
        }
    }

    fun favoriteClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyAction(Action.NavigateToFavorite)
        }
        logMenuItemClick(MenuItemType.MENU_ITEM_TYPE_FAVORITES)
    }

    private fun observeSupportPhoneNumber() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getSupportInfoFlowUseCase.execute().collect(IOSupportPhoneCollector())
        }
    }

    private fun setUserId() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The id is fetched once here and is not refreshed later, so userId keeps this first
            // value for the view model's lifetime.
            val userId = getUserIdUseCase.execute()
            applyState {
                copy(userId = userId)
            }
        }
    }

    private fun applyVersionName() {
        applyState {
            copy(versionName = AppVersionProvider.versionName)
        }
    }

    fun onPrivacyPolicyClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyAction(Action.NavigateToPrivacyPolicy)
        }
        logMenuItemClick(MenuItemType.MENU_ITEM_TYPE_PRIVACY_POLICY)
    }

    fun onQuestionnaireClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Both the link and userId come from currentState at click time. For example, a link
            // with user id "abc" is passed to UrlBuilder with the map {"userId" to "abc"}. If
            // userId has not loaded yet, an empty string is sent.
            currentState.questionnaireLink?.let { link ->
                applyAction(
                    Action.OpenUrl(
                        UrlBuilder.getUrlWithQueryParams(
                            link,
                            mapOf(
                                USER_ID to currentState.userId,
                            ),
                        ),
                    ),
                )
            }
        }
        logMenuItemClick(MenuItemType.MENU_ITEM_TYPE_QUESTIONNAIRE)
    }

    fun settingClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyAction(Action.NavigateToSetting)
        }
        logMenuItemClick(MenuItemType.MENU_ITEM_TYPE_SETTING)
    }

    /**
     * Copies whatever userId State holds, which is "" before setUserId completes. This click is
     * not logged.
     */
    fun userIdClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyAction(Action.SaveUserIdInClipBoard(currentState.userId))
        }
    }

    // Keeps the questionnaire link only when the questionnaire is enabled and its link is not blank.
    private inner class IOAppConfigCollector() :
        FlowCollector<AppConfig2?> {
        /**
         * Worked cases: enable true with link "x" keeps "x"; enable true with link " " gives null;
         * enable false or a null config gives null. A later emission can therefore clear a link
         * that was set earlier.
         */
        override suspend fun emit(appConfig2: AppConfig2?) {
            applyState {
                copy(
                    questionnaireLink = appConfig2
                        ?.takeIf { appConfig -> appConfig.questionnaire?.enable == true }
                        ?.questionnaire
                        ?.let { it.takeIf { !it.link.isNullOrBlank() }?.link }
                )
            }
        }
    }

    private inner class IOSupportPhoneCollector() : FlowCollector<SupportInfo?> {
        /**
         * A null supportInfo clears phoneNumber, so contactSupportClicked stops emitting
         * NavigateToPhoneCall until a number arrives again.
         */
        override suspend fun emit(supportInfo: SupportInfo?) {
            applyState {
                copy(phoneNumber = supportInfo?.number)
            }
        }
    }
}
