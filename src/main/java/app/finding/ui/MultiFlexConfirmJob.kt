/*
 * Confirms multi-flex changes, then shows an in-app message, clears the conversion offer and
 * resets alert state; any failure is only printed.
 */
package app.finding.ui

import app.inappalert.InAppAlert

internal suspend fun FindingDriverRedesignBottomSheetViewModel.confirmMultiFlex(changes: String) {
  runCatching {
    processMultiFlexConfirm(changes)
    setInAppAlertUseCase.setInAppAlert(InAppAlert.Message("تغییرات در جستجو اعمال شد"))
    setConversionOfferUseCase.execute(null)
    applyState(ResetAlertStateUpdate)
  }.onFailure { it.printStackTrace() }
}
