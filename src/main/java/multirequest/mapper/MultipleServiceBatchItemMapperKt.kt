/*
 * Maps one batch item DTO to its domain item, renaming service to serviceKey and copying the price
 * fields.
 */
package multirequest.mapper

import taxi.tap30.passenger.api.dto.multirequest.MultipleServiceBatchItemDto
import taxi.tap30.passenger.domain.entity.multirequest.MultipleServiceBatchItem

fun MultipleServiceBatchItemDto.toMultipleServiceBatchItem(): MultipleServiceBatchItem =
    MultipleServiceBatchItem(
        serviceKey = service,
        passengerShare = passengerShare,
        discount = discount,
    )
