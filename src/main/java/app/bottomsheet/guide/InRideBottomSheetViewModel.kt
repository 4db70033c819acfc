package app.bottomsheet.guide

import app.address2.PaymentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import payment.ui.toPaymentRowConfigUiModel
import ride.ui.model.DriverInfoUiModel
import ride.ui.model.InRideDiscountChangeMessageType
import taxi.tap30.passenger.domain.entity.RideId

class InRideBottomSheetViewModel {
    /**
     * Keeps the latest bottom sheet height from [bottomSheetHeight] in the state.
     * */
    private suspend fun observeBottomSheetHeight(bottomSheetHeight: Flow<Int>) {
        // catch covers only upstream errors; after one, collection ends and the height stops
        // updating. Errors thrown by applyState still propagate.
        bottomSheetHeight.catch {
            it.printStackTrace()
        }.collect {
            applyState { state -> state.copy(bottomSheetHeight = it) }
        }
    }

    /**
     * Collects the flow without using its values; errors are only printed.
     * */
    private suspend fun observeLineRideUncertainPrice(lineRideUncertainPrice: Flow<Unit>) {
        // Suspends until the flow completes.
        lineRideUncertainPrice.catch {
            it.printStackTrace()
        }.collect {}
    }

    private suspend fun observePaymentRowConfig(paymentRowConfig: Flow<PaymentState?>) {
        paymentRowConfig.catch {
            it.printStackTrace()
        }.collect {
            applyState { state ->
                state.copy(
                    paymentRowConfig = it?.toPaymentRowConfigUiModel(true)
                )
            }
        }
    }


    /**
     * Keeps the latest discount change message type in the state.
     *
     */
    private suspend fun observeDiscountStatusChangeType(discountChangeMessageType: Flow<InRideDiscountChangeMessageType?>) {
        discountChangeMessageType.catch {
            it.printStackTrace()
        }.collect {
            // Null is stored too, replacing any earlier type.
            applyState { state ->
                state.copy(
                    discountChangeMessageType = it
                )
            }
        }
    }

    /**
     * Collects driver info ui model in order to pass it to view.
     * */
    private suspend fun observeDriverInfoConfig(driverInfoConfig: Flow<DriverInfoUiModel>) {
        driverInfoConfig.catch {
            it.printStackTrace()
        }.collect {
            applyState { state -> state.copy(driverInfoUiModel = it) }
        }
    }

    private suspend fun observeDriverArrivedTimer(driverArrivedTimer: Flow<RideId?>) {
        driverArrivedTimer.catch {
            it.printStackTrace()
        }.collect {
            // Only ids passing isRideIdValid flip the switch; each valid emission flips it again,
            // so two in a row restore it.
            if (isRideIdValid(it)) driverArrivedTimerSwitch.flip()
        }
    }

}
