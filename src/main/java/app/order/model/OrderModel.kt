/*
 * Immutable order data holding display fields, an optional badge and type, an item list and an
 * update time, plus a ready-made sample instance.
 */
package app.order.model

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class OrderModel(
    val id: String,
    val title: String,
    val description: OrderDescriptionModel,
    val badge: Badge?,
    val items: List<OrderItemModel>,
    val artUrl: String,
    val cta: String,
    val type: String? = null,
    val updatedAt: TimeEpoch,
) {
    companion object {
        /**
         * Arguments are positional, so they fill fields in declaration order and the URL string
         * lands in cta; TimeEpoch.now() is read once, when the companion object initializes.
         */
        val fixture =
            OrderModel(
                "1",
                "title",
                OrderDescriptionModel(listOf("desc"), DescriptionType.STACK),
                Badge(BadgeStatus.SUCCESS, "تکرار کن"),
                listOf(),
                "art",
                "https://google.com",
                "CAB",
                TimeEpoch.now(),
            )
    }
}
