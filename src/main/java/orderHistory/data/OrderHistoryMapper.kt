package orderHistory.data

import app.order.model.DescriptionType
import app.order.model.OrderCategoryModel
import app.order.model.OrderDescriptionModel
import app.order.model.OrderHistoryDataModel
import app.order.model.OrderHistoryModel
import app.order.model.OrderItemModel
import app.order.model.OrderModel
import app.common.modes.StackMode
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderCategoryDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderDescriptionDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderHistoryDataDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderHistoryDto
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderItemDto

fun OrderHistoryDto.toModel(): OrderHistoryModel =
    OrderHistoryModel(
        categories = categories?.map { it.toModel() } ?: emptyList(),
        orderHistoryData = orderHistoryData.toModel()
    )

fun OrderCategoryDto.toModel(): OrderCategoryModel =
    OrderCategoryModel(
        title = title,
        ventureType = ventureType
    )

/**
 * Paging fields are copied as given; only a null order list is replaced, by an empty one.
 */
fun OrderHistoryDataDto.toModel(): OrderHistoryDataModel =
    OrderHistoryDataModel(
        orders = orders?.map { it.toModel() } ?: emptyList(),
        page = page,
        size = size,
        total = total
    )

fun OrderDto.toModel(): OrderModel =
    OrderModel(
        id = id,
        title = title,
        description = description.toModel(),
        badge = badge?.toDomain(),
        items = items?.map { it.toModel() } ?: emptyList(),
        artUrl = artUrl,
        cta = cta,
        type = type,
        // An unparsable timestamp falls back to epoch zero
        updatedAt = TimeEpoch(updatedAt.toLongOrNull() ?: 0L),
    )

/**
 * A null values list becomes empty, so the model never holds null values.
 */
fun OrderDescriptionDto.toModel(): OrderDescriptionModel =
    OrderDescriptionModel(
        values = values ?: emptyList(),
        type = type.toModel()
    )

/**
 * Both StackMode constants are listed, so adding one breaks compilation here until it gets a
 * DescriptionType.
 */
fun StackMode.toModel(): DescriptionType =
    when (this) {
        StackMode.STACK -> DescriptionType.STACK
        StackMode.INLINE -> DescriptionType.INLINE
    }

fun OrderItemDto.toModel(): OrderItemModel =
    OrderItemModel(
        artUrl = artUrl
    )
