package appeal

import app.appeal.AppealPenaltySuccess
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.architecture.StatefulFlowViewModel
import cancellation2.AppealPenaltyUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.resource.Idle
import app.resource.Resource
import taxi.tap30.passenger.domain.entity.PenaltyAppeal
import taxi.tap30.passenger.domain.entity.PenaltyAppealConfig
import taxi.tap30.passenger.domain.entity.PenaltyAppealReason

/**
 * The key picks which PenaltyAppeal entry from the app config supplies the reasons for this
 * screen.
 */
class LateCancellationAppealViewModel(private val rideId:String, private val key:String, private val getAppConfigUseCase:GetAppConfigUseCase, private val appealPenaltyUseCase:AppealPenaltyUseCase, private val errorParser:ErrorMessageParser, coroutineDispatcherProvider:CoroutineDispatcherProvider):StatefulFlowViewModel<LateCancellationAppealViewModel.State>(initialState = LateCancellationAppealViewModel.State(), coroutineDispatcherProvider = coroutineDispatcherProvider) {
  init{
    // The config is read once, from its current value. If it is null or has no penaltyAppeal, the
    // reasons stay empty and submitting stays disabled.
    loadAppConfig()
  }
  /**
   * The message may stay empty; submitting needs only a selected reason.
   */
  data class State(val reasons: ImmutableList<AppealReasonUiModel> = persistentListOf(), val message: String = "", val buttonState: Resource<AppealPenaltySuccess> = Idle){
    val canSubmitAppeal: Boolean
      get() = reasons.any{it.isSelected}
  }
  fun errorShown() {
    applyState { withoutError(this) }
  }
  fun messageChanged(message:String) {
    applyState { withMessage(message, this) }
  }
  fun reasonClicked(reasonKey:String) {
    applyState { toggleReason(reasonKey, this) }
  }
  fun submitButtonClicked() {
    if(!currentState.canSubmitAppeal)return
    // This should not return early after the guard above, but it keeps the reason key non-null.
    val reasonKey = selectedReasonKey() ?: return
    executeLoadable(currentState.buttonState, {appealPenaltyUseCase.execute(penaltyId = rideId, reason = reasonKey, note = currentState.message)}, ::updateButtonState, errorParser)
  }
  /**
   * If no entry matches the key, or its reasons are null, the list is empty.
   */
  private fun toReasonItems(appeals:List<PenaltyAppeal>):ImmutableList<AppealReasonUiModel> = appeals.firstOrNull{it.key == key}?.reasons.orEmpty().map(::toReasonItem).toImmutableList()
  private fun selectedReasonKey():String? = currentState.reasons.firstOrNull{it.isSelected}?.key
  private fun toReasonItem(reason:PenaltyAppealReason):AppealReasonUiModel = AppealReasonUiModel(key = reason.key, label = reason.text, isSelected = false)
  private fun loadAppConfig() {
    getAppConfigUseCase.execute().value?.penaltyAppeal?.let {config ->
      applyState { withAppConfig(config, this) }
    }
  }
  // Only one reason can be selected; clicking the selected reason clears the selection.
  private fun toggleSelection(reasons:List<AppealReasonUiModel>, reasonKey:String):List<AppealReasonUiModel> = reasons.map{reason ->
    if(reason.key == reasonKey){
      reason.copy(isSelected = !reason.isSelected)
    }else{
      reason.copy(isSelected = false)
    }
  }
  /**
   * This resets buttonState to Idle whatever it held, including a success.
   */
  private fun withoutError(state:State):State = state.copy(buttonState = Idle)

  private fun withMessage(message:String, state:State):State = state.copy(message = message)
  private fun toggleReason(reasonKey:String, state:State):State = state.copy(reasons = toggleSelection(reasons = state.reasons, reasonKey = reasonKey).toImmutableList())
  /**
   * This replaces the whole list, so any earlier selection is lost.
   */
  private fun withAppConfig(config:PenaltyAppealConfig, state:State):State = state.copy(reasons = toReasonItems(config.data))
  private fun updateButtonState(buttonState:Resource<AppealPenaltySuccess>){
    applyState { withButtonState(buttonState, this) }
  }
  private fun withButtonState(buttonState:Resource<AppealPenaltySuccess>, state:State):State = state.copy(buttonState = buttonState)
}
