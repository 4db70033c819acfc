/*
 * Converts ride-history DTOs from the API into domain entities. List entries and details share the
 * place, status, payment, rider and wallet mappers, and the private helpers below map the receipt,
 * its items and the canceller role. Ids are wrapped in RideId, and a null rider, wallet type or
 * canceller role stays null instead of getting a default.
 */
package ride.history.mapper

import ride.notification.mapToPlace
import ride.notification.mapToRideStatus
import ride.notification.toPaymentMethod
import ride.notification.toRider
import ride.notification.toWalletType
import taxi.tap30.api.CancellerRoleDto
import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.api.RideHistoryDto
import taxi.tap30.passenger.domain.entity.CancellerRole
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId

/**
 * One ride-history list entry as the domain model.
 */
fun RideHistoryDto.toRideHistory(): RideHistory = RideHistory(
    id = RideId(id),
    origin = mapToPlace(origin),
    destinations = destinations.map { mapToPlace(it) },
    serviceKey = serviceKey,
    createdAt = createdAt,
    passengerShare = passengerShare,
    status = mapToRideStatus(status),
)

/**
 * A ride's history detail; the service title and image come from the service config, not the DTO.
 */
fun RideHistoryDetailDto.toRideHistoryDetail(serviceTitle: String, serviceImage: String): RideHistoryDetail =
    RideHistoryDetail(
        id = RideId(id),
        origin = mapToPlace(origin),
        destinations = destinations.map { mapToPlace(it) },
        driver = driver,
        createdAt = createdAt,
        serviceKey = serviceKey,
        serviceTitle = serviceTitle,
        serviceImage = serviceImage,
        passengerRate = passengerRate,
        code = code,
        receipt = receipt.toReceipt(),
        rider = rider?.toRider(),
        cancellerRole = cancellerRole?.toCancellerRole(),
        paymentMethod = paymentMethod.toPaymentMethod(),
        discountAmount = discountAmount,
        passengerShare = passengerShare,
        tip = tip,
        fare = fare,
    )

/**
 * The receipt keeps its own payment method and wallet type, mapped apart from the detail's payment
 * method. The passenger share is a single item alongside the item list.
 */
private fun RideHistoryDetailDto.ReceiptDto.toReceipt(): RideHistoryDetail.Receipt =
    RideHistoryDetail.Receipt(
        paymentMethod = paymentMethod.toPaymentMethod(),
        walletType = walletType?.toWalletType(),
        passengerShare = passengerShare.toItem(),
        items = items.map { it.toItem() },
    )

/**
 * Name, value and unit are copied one to one, with no conversion.
 */
private fun RideHistoryDetailDto.ReceiptDto.ItemDto.toItem(): RideHistoryDetail.Receipt.Item =
    RideHistoryDetail.Receipt.Item(name = name, value = value, unit = unit)

/**
 * The when has no else branch, so a new CancellerRoleDto value stops this from compiling until it
 * is mapped here.
 */
private fun CancellerRoleDto.toCancellerRole(): CancellerRole = when (this) {
    CancellerRoleDto.Passenger -> CancellerRole.Passenger
    CancellerRoleDto.Driver -> CancellerRole.Driver
    CancellerRoleDto.BackOffice -> CancellerRole.BackOffice
}
