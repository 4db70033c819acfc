/*
 * Maps order-domain models to the UI models of the order-history screen. The activity-widget path
 * merges active orders that carry a widget with the delivery and wallet widgets already shown.
 * With exactly one widget counted, that order's own widget is used; otherwise
 * buildMultiOrderWidget collapses them into one multi-order banner. The remaining functions map
 * active orders and their progress one to one.
 */
package app.orderhistory.ui

import app.android.ext.toLocaleDigits
import app.order.model.ActiveOrder
import app.order.model.ActiveOrders
import app.order.model.ActivityWidget
import app.order.model.ProgressType
import app.orderhistory.ui.ActivityWidget as ActivityWidgetUiModel
import taxi.tap30.passenger.domain.entity.Art

/**
 * Each "%s" in the text becomes the count in locale digits, so "%s orders" with 3 gives "3
 * orders". Arts keep the existing ones first, then each widget's image. The banner is dismissible
 * when any widget is, or when there is no existing widget.
 */
private fun buildMultiOrderWidget(
    count: Int,
    widgets: List<ActivityWidget>,
    hasNewStatusOrder: Boolean,
    existing: ActivityWidgetUiModel?,
    multiOrderDescription: String,
): ActivityWidgetUiModel {
    return ActivityWidgetUiModel(
        title = multiOrderDescription.replace("%s", count.toLocaleDigits()),
        description = null,
        arts = existing?.arts.orEmpty() + widgets.mapNotNull { it.imageUrl?.let(Art::Url) },
        dismissible = widgets.any { it.isDismissible } || existing?.dismissible != false,
        cta = "rider://superapp.example/orders",
        visibility = hasNewStatusOrder || existing?.visibility == true,
        orderId = "null",
        category = "multiple_order",
        status = "multiple_order",
        garleRenNumber = null,
    )
}

fun ActiveOrders.toActivityWidgetUiModel(existingDelivery: ActivityWidgetUiModel?, existingWalletActivityWidget: ActivityWidgetUiModel?, multiOrderText: String): ActivityWidgetUiModel? {
    // Orders that carry an activity widget, keyed by order id
    val activityWidgets = activeOrders
        .filter { it.activityWidget != null }
        .map { it.id to it }
        .toMap()
    // With no widget-bearing order, the wallet widget is returned unchanged, which may be null.
    if (activityWidgets.isEmpty()) return existingWalletActivityWidget
    val anyStatusChanged = activityWidgets.values.any { it.statusChanged }
    val hasExistingActiveOrder = existingWalletActivityWidget?.visibility == true || existingDelivery?.visibility == true
    val visibility = anyStatusChanged || hasExistingActiveOrder

    val activeActivityWidgets = activityWidgets.values.mapNotNull { it.activityWidget }
    // The wallet widget counts as one more active widget
    val activeWidgetsCount = activeActivityWidgets.size + if (existingWalletActivityWidget != null) 1 else 0
    // The count is never zero here. One order widget and no wallet widget gives 1 and a single
    // widget, while one order plus a wallet widget gives 2 and the combined banner.
    if (activeWidgetsCount == 1) {
        return activeActivityWidgets.first().toUiModel().copy(
            visibility = visibility || existingDelivery?.visibility == true,
        )
    }
    return buildMultiOrderWidget(
        activeWidgetsCount,
        activeActivityWidgets,
        visibility,
        existingWalletActivityWidget,
        multiOrderText,
    )
}

/**
 * Title and status both come from status, and the widget always starts visible.
 */
fun ActivityWidget.toUiModel(): ActivityWidgetUiModel {
    return ActivityWidgetUiModel(
        title = status,
        description = description,
        arts = imageUrl?.let { listOf(Art.Url(it)) } ?: emptyList(),
        dismissible = isDismissible,
        cta = cta,
        visibility = true,
        orderId = orderId,
        category = category,
        status = this.status,
        garleRenNumber = this.plateNumber,
    )
}

fun ActiveOrders.toUiModel(): ActiveOrdersUiModel {
    return ActiveOrdersUiModel(activeOrders.map(ActiveOrder::toUiModel))
}

fun ActiveOrder.toUiModel(): ActiveOrderUiModel {
    return ActiveOrderUiModel(
        id = id,
        provider = provider,
        status = statusLabel,
        description = description,
        progress = progress.toUiModel(artUrl),
        badge = badge,
        artUrl = Art.Url(artUrl),
        cta = cta,
        type = type,
    )
}

/**
 * A null progress or an unlisted type maps to null, and only linear progress uses artUrl.
 */
fun app.order.model.Progress?.toUiModel(artUrl: String): Progress? {
    return when (this?.type) {
        ProgressType.LINEAR -> Progress.LinearProgress(
            current = current,
            total = total,
            art = Art.Url(artUrl),
        )

        ProgressType.STEP -> Progress.StepProgress(
            current = current,
            total = total,
        )

        else -> null
    }
}
