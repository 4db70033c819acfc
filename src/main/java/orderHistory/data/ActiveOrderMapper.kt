package orderHistory.data

import app.order.model.ActiveOrder
import app.order.model.ActiveOrders
import app.order.model.ActivityWidget
import app.order.model.Badge
import app.order.model.BadgeStatus
import app.order.model.Progress
import app.order.model.ProgressType
import app.common.modes.AnimationMode
import app.common.modes.OutcomeStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrderDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrdersDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActivityWidgetDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.BadgeDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ProgressDto

/**
 * A null order list yields an empty ActiveOrders; when oldData holds several orders with one id,
 * only the first is used as previous state.
 */
fun ActiveOrdersDto.toDomain(
    oldData: ActiveOrders,
): ActiveOrders =
    ActiveOrders(
        activeOrders =
            activeOrders?.map { activeOrder ->
                activeOrder.toDomain(
                    oldData =
                        oldData.activeOrders
                            .find { it.id == activeOrder.id },
                )
            } ?: emptyList()
    )

/**
 * With oldData of the same id and an equal status, statusChanged is false, so an unchanged order
 * mapped again is not flagged.
 */
fun ActiveOrderDto.toDomain(
    oldData: ActiveOrder?,
): ActiveOrder =
    ActiveOrder(
        id = id,
        provider = provider,
        statusLabel = statusLabel,
        description = description,
        progress = progress?.toDomain(),
        badge = badge?.toDomain(),
        artUrl = artUrl,
        activityWidget = activityWidget?.toDomain(this),
        // True for an order not seen before or whose status has changed
        statusChanged = oldData == null || oldData.status != status,
        cta = cta,
        status = status,
        type = type,
        updatedAtEpoch = TimeEpoch(updatedAtEpoch.toLong()),
    )

fun ProgressDto.toDomain(): Progress =
    Progress(
        current = current,
        total = total,
        type = type.toDomain(),
    )

fun BadgeDto.toDomain(): Badge =
    Badge(
        badgeType = badgeType.toDomain(),
        text = text,
    )

/**
 * The when lists both constants, so a new OutcomeStatus value stops this from compiling until it
 * is mapped.
 */
fun OutcomeStatus.toDomain(): BadgeStatus =
    when (this) {
        OutcomeStatus.SUCCESS -> BadgeStatus.SUCCESS
        OutcomeStatus.ERROR -> BadgeStatus.ERROR
    }

fun AnimationMode.toDomain(): ProgressType =
    when (this) {
        AnimationMode.LINEAR -> ProgressType.LINEAR
        AnimationMode.STEP -> ProgressType.STEP
    }

/**
 * Order id and category come from the parent DTO, which is why the caller passes itself; imageUrl
 * takes the widget's own artUrl.
 */
fun ActivityWidgetDto.toDomain(activeOrderDto: ActiveOrderDto): ActivityWidget =
    ActivityWidget(
        status = status,
        description = description ?: "",
        imageUrl = artUrl,
        isDismissible = isDismissible,
        cta = cta,
        orderId = activeOrderDto.id,
        category = activeOrderDto.type,
        plateNumber = plateNumber,
    )
