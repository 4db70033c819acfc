package ride.mapping2

import androidx.compose.material.BottomSheetValue
import androidx.compose.material.SwipeProgress
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest
import ui.safeclick.SwipeDirection

/**
 * Function to calculate the visual opacity value for a dimmed background.
 *
 * @param sheetHeight The height of the bottom sheet in pixels.
 * @param fullHeight  The full (expanded) height the bottom sheet could occupy in density.
 * @param peek        The peek height of the bottom sheet in density.
 * @return            The alpha (transparency) value for the dimmed background.
 */
fun DrawScope.getDimAlpha(
    sheetHeight: Float,
    fullHeight: Dp,
    peek: Dp
): Float {
    // Alpha is 0.3 when sheetHeight is 0 and falls to 0 when sheetHeight equals fullHeight minus
    // peek in pixels. For example, a 500 px range with sheetHeight 250 gives 0.15. Any height
    // beyond the range is clamped to 0.
    return (0.3 - sheetHeight / (fullHeight.toPx() - peek.toPx()) * 0.3).toFloat().coerceIn(
        0f,
        1f
    )
}


/**
 * Map Compose's BottomSheetValue to the app's SwipeDirection.
 */
fun BottomSheetValue.mapToSwipeDirection(): SwipeDirection {
    // The when is exhaustive with no else branch, so a new BottomSheetValue forces this mapping to
    // be updated.
    return when (this) {
        BottomSheetValue.Expanded -> SwipeDirection.Up
        BottomSheetValue.Collapsed -> SwipeDirection.Down
    }
}

/**
 * Create [Triple] of id, status and request of [GetReturnRideStatusRequest]
 */
fun Ride.createInRideIncentivePromotionData() =
    Triple(id, status, createGetReturnRideStatusRequest())

/**
 * Create [GetReturnRideStatusRequest]
 */
fun Ride.createGetReturnRideStatusRequest() =
    GetReturnRideStatusRequest(
        origin.location,
        destinations.map { it.location },
        serviceKey
    )

/**
 * Map the payment method and wallet type of a given [Ride] to [PurchaseMethod].
 */
fun Ride.mapToPurchaseMethod(): PurchaseMethod {
    // A cash payment method takes precedence over any wallet type.
    if (paymentMethod == PaymentMethod.Cash) {
        return PurchaseMethod.Cash
    }

    return when (walletType) {
        WalletType.BNPL -> PurchaseMethod.BNPL
        WalletType.SollafenWallet -> PurchaseMethod.SollafenWallet
        // A ride with no wallet type is treated as cash.
        null -> PurchaseMethod.Cash
    }
}

/**
 * Calculate the expansion fraction from the current swipe progress of the bottom sheet.
 */
fun calculateBottomSheetExpansionFraction(progress: SwipeProgress<BottomSheetValue>): Float {
    return when {
        // For example, fraction 0.25 toward Expanded gives 0.75, and 0.25 toward Collapsed gives
        // 0.25. Fractions outside these bounds fall through to 1.
        progress.to == BottomSheetValue.Expanded && progress.fraction >= 0 -> 1 - progress.fraction / 1f
        progress.to == BottomSheetValue.Collapsed && progress.fraction <= 1 -> progress.fraction / 1f
        else -> 1f
    }
}

/**
 * This is null while ride holds no value.
 */
fun GetRideUseCase.getRideId(): RideId? = ride.value?.id

fun GetRideUseCase.currentRide(): Ride? =
    ride.value
