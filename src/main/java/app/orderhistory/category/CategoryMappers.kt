/*
 * Converts categories between the UI, discount and order category models. The all category maps to
 * EmptyCategory or OrderCategoryModel.ALL, and custom categories keep their key and text.
 */
package app.orderhistory.category

import app.data.sync.DiscountCategory
import app.order.model.OrderCategoryModel

fun CategoryUiModel.mapToCategoryModel(): DiscountCategory {
    return when (this) {
        is CategoryUiModel.AllCategory -> DiscountCategory.EmptyCategory
        is CategoryUiModel.CustomCategory -> DiscountCategory.CustomCategory(key, text)
    }
}

/**
 * The key becomes ventureType and the text becomes title; toUiModel reverses this.
 */
fun CategoryUiModel.mapToOrderCategoryModel(): OrderCategoryModel {
    return when (this) {
        is CategoryUiModel.AllCategory -> OrderCategoryModel.ALL
        is CategoryUiModel.CustomCategory -> OrderCategoryModel(
            title = this.text,
            ventureType = this.key
        )
    }
}

fun DiscountCategory.mapToUiModel(): CategoryUiModel {
    return when (this) {
        is DiscountCategory.EmptyCategory -> CategoryUiModel.AllCategory
        is DiscountCategory.CustomCategory -> CategoryUiModel.CustomCategory(key, text)
    }
}

fun OrderCategoryModel.toUiModel(): CategoryUiModel {
    return when (this) {
        // Matched by equality, so any model equal to ALL becomes AllCategory.
        OrderCategoryModel.ALL -> CategoryUiModel.AllCategory
        else -> CategoryUiModel.CustomCategory(
            key = ventureType,
            text = title,
        )
    }
}
