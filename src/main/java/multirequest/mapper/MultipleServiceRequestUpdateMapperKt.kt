/*
 * Builds the outgoing update DTO from a domain batch request by copying the service keys, batch id
 * and price step unchanged.
 */
package multirequest.mapper

import taxi.tap30.passenger.api.dto.multirequest.MultipleServiceRequestUpdateDto
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest

fun MultiRequestBatchRequest.toMultipleServiceRequestUpdateDto(): MultipleServiceRequestUpdateDto =
    MultipleServiceRequestUpdateDto(
        serviceKeys = serviceKeys,
        batchId = batchId,
        priceStep = priceStep,
    )
