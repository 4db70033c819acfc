package i7

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import app.analytics9.DialogState
import home.CallClickData
import home.PhoneNumberDialogStateChangeData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.route.point.PoiCallNto
import m2.BaseViewModel
import app.navigation7.UrlSafeCodec
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData

/**
 * @property getLastAppLogsConfigUseCase A use case class to fetch the last app logs configuration.
 * @property addLogActionLoggerUseCase A use case class to add log actions.
 */
class PoiCallViewModel(
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<PoiCallViewModel.State, PoiCallViewModel.Action>(PoiCallViewModel.State(), coroutineDispatcherProvider) {

    /**
     * @property argsJson A JSON string of arguments passed to the ViewModel.
     */
    private val argsJson: String = checkNotNull(savedStateHandle["nto"])

    /**
     * @property poi A data class containing the Point of Interest (POI) information, decoded from [argsJson].
     */
    val poi: PoiCallNto = Json.Default.decodeFromString<PoiCallNto>(argsJson).let { poiCall ->
        val decodedTitle = UrlSafeCodec.decodeSafeString(poiCall.title)
        // The title and every phone number go through UrlSafeCodec.decodeSafeString before use,
        // and copy keeps the other decoded fields as they are.
        val decodedPhoneNumbers = poiCall.phoneNumbers.map { UrlSafeCodec.decodeSafeString(it) }
        poiCall.copy(title = decodedTitle, phoneNumbers = decodedPhoneNumbers)
    }

    /**
     * Initializes the ViewModel's state with the POI's title and phone numbers.
     * Adds a log for phone number dialog state change.
     */
    init {
        // Property initializers run in declaration order, so argsJson and poi are already set
        // here. A missing "nto" argument throws from checkNotNull before this point.
        updateInitialState()
        // A shown event is logged once per ViewModel instance. The matching dismiss event comes
        // from backClicked.
        addLogPhoneNumberDialogStateChange(true)
    }

    /**
     * Adds a POI action to the log.
     *
     * @param action Log action [ClientSideData].
     */
    private suspend fun addLogAction(action: ClientSideData) {
        addLogActionLoggerUseCase.execute(action)
    }

    /**
     * Retrieves the last app logs configuration.
     *
     * @return The last app logs configuration.
     */
    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    /**
     * Checks if a call click can be logged.
     *
     * @return True if a call click can be logged.
     */
    private suspend fun canLogCallClick(): Boolean {
        val appLogsConfig = getLastAppLogsConfig()
        // A missing config or a missing callClick section counts as disabled.
        return appLogsConfig?.callClick?.enable ?: false
    }

    /**
     * Adds a log for call clicks.
     *
     * @param phoneNumber The phone number of the POI.
     */
    fun addLogCallClick(phoneNumber: String) {
        // Logging is fire-and-forget on the IO dispatcher in viewModelScope, so it is cancelled if
        // the ViewModel is cleared first.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogCallClick()) {
                addLogAction(
                    ClientSideData(
                        actionLogType = ActionLogType.TYPE_CALL_CLICK,
                        callClickData = CallClickData(
                            phoneNumber = phoneNumber
                        )
                    )
                )
            }
        }
    }

    /**
     * Handle when the user clicks on the back button.
     * Viewing a list of phone numbers related to a place or not,
     * then hiding the bottom sheet.
     */
    fun backClicked() {
        // This only launches the log, and the sheet is hidden right after without waiting for it.
        addLogPhoneNumberDialogStateChange(false)
        applyAction(Action.HideBottomSheet)
    }

    /**
     * Adds a log for phone number dialog state change.
     * For example for viewing a list of phone numbers related to a place or not.
     *
     * @param isShown True if the dialog is shown, false otherwise.
     */
    fun addLogPhoneNumberDialogStateChange(isShown: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogPhoneNumberDialogStateChange()) {
                addLogAction(
                    ClientSideData(
                        actionLogType = ActionLogType.TYPE_PHONE_NUMBER_DIALOG_STATE_CHANGE,
                        phoneNumberDialogStateChangeData = PhoneNumberDialogStateChangeData(
                            if (isShown) {
                                DialogState.DIALOG_STATE_SHOWN
                            } else {
                                DialogState.DIALOG_STATE_DISMISS
                            }
                        )
                    )
                )
            }
        }
    }

    /**
     * Checks if a phone number dialog state change can be logged.
     *
     * @return `true` if can log a phone number dialog state change.
     */
    private suspend fun canLogPhoneNumberDialogStateChange(): Boolean {
        val appLogsConfig = getLastAppLogsConfig()
        // A missing config or section counts as disabled, so nothing is logged.
        return appLogsConfig?.phoneNumberDialogStateChange?.enable ?: false
    }

    /**
     * Updates the initial state of the ViewModel with the title and phone numbers.
     */
    fun updateInitialState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The update is launched rather than applied inline, so observers can first see the
            // default State with an empty title and an empty list.
            applyState {
                copy(
                    title = poi.title,
                    phoneNumbers = poi.phoneNumbers.toImmutableList(),
                )
            }
        }
    }

    fun onCallClicked(phoneNumber: String) {
        // The log is launched and not awaited, so the navigation action is emitted at once.
        addLogCallClick(phoneNumber)
        applyAction(Action.NavigateToPhoneCall(phoneNumber))
    }

    /**
     * Cancel goes through backClicked, so it also logs a dismiss.
     */
    fun onCancelClicked() = backClicked()

    /**
     * Represents the state of the POI call screen.
     *
     * @property title The title of the POI.
     * @property phoneNumbers The phone numbers of the POI.
     */
    data class State(
        val title: String = "",
        val phoneNumbers: ImmutableList<String> = persistentListOf(),
    )

    /**
     * Represents the actions for the POI call screen.
     *
     */
    sealed class Action {
        /**
         * Represents the action to navigate to phone call.
         */
        data class NavigateToPhoneCall(
            val phoneNumber: String
        ) : Action()

        /**
         * Represents the action to hide the bottomSheet.
         */
        data object HideBottomSheet : Action()
    }
}
