/*
 * Mirrors several input flows into State2 through applyState. Each observer launches a coroutine
 * in viewModelScope on Dispatchers.IO, so collection ends when the view model is cleared. The
 * catch operator prints an upstream error, after which that flow completes and the last applied
 * value stays in State2. The observers run independently, so their updates may arrive in any
 * order.
 */
package ui.redesignedbottomsheet

import androidx.lifecycle.viewModelScope
import app.status.ActivationState
import app.status.DriverInfoConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import payment.PaymentRowConfig
import payment.ui.toPaymentRowConfigUiModel
import taxi.tap30.passenger.domain.entity.RideId
import app.basevm.BaseViewModel2

internal class InRideBottomSheetViewModel : BaseViewModel2<InRideBottomSheetViewModel.State2>() {

	private fun observeBottomSheetHeight(bottomSheetHeightFlow: Flow<Int>) {
		viewModelScope.launch(Dispatchers.IO) {
			// Each emitted height replaces bottomSheetHeight, so only the latest value is kept.
			bottomSheetHeightFlow.catch { it.printStackTrace() }.collect { height ->
				applyState { copy(bottomSheetHeight = height) }
			}
		}
	}

	private fun observeDiscountStatusChangeType(discountStatusFlow: Flow<ActivationState>) {
		viewModelScope.launch(Dispatchers.IO) {
			discountStatusFlow.catch { it.printStackTrace() }.collect { activationState ->
				applyState { copy(inRideDiscountActivationState = activationState) }
			}
		}
	}

	private fun observeDriverArrivedTimer(rideIdFlow: Flow<RideId?>) {
		viewModelScope.launch(Dispatchers.IO) {
			rideIdFlow.catch { it.printStackTrace() }.collect { rideId ->
				// Only flip for events that belong to a valid ride
				if (isRideIdValid(rideId)) {
					flipper.flip()
				}
			}
		}
	}

	private fun observeDriverInfoConfig(driverInfoConfigFlow: Flow<DriverInfoConfig>) {
		viewModelScope.launch(Dispatchers.IO) {
			driverInfoConfigFlow.catch { it.printStackTrace() }.collect { config ->
				applyState { copy(driverInfoConfig = config) }
			}
		}
	}

	private fun observeLineRideUncertainPrice(uncertainPriceFlow: Flow<Unit>) {
		viewModelScope.launch(Dispatchers.IO) {
			// Values are only consumed; nothing is applied to the state
			uncertainPriceFlow.catch { it.printStackTrace() }.collect { }
		}
	}

	private fun observePaymentRowConfig(paymentRowConfigFlow: Flow<PaymentRowConfig?>) {
		viewModelScope.launch(Dispatchers.IO) {
			paymentRowConfigFlow.catch { it.printStackTrace() }.collect { config ->
				applyState { copy(paymentRowConfig = config?.toPaymentRowConfigUiModel(true)) }
			}
		}
	}
}
