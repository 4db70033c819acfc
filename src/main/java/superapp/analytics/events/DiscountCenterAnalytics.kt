package superapp.analytics.events

import analytics4.log
import app.analytics6.logEventWithUserId
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.SpecialDiscount

fun onCategoryClickedEvent(userId: Int?) = logEventWithUserId("Discount_center_filter_clicked" , userId)
    .log()

/**
 * The index is passed as an Int, while the other parameters are strings or dates.
 */
fun onDiscountCenterSpecialOfferScroll(userId: Int? , index:Int) {
    val event = logEventWithUserId(eventName = "Discount_center_special_offer_scroll" , userId)
    event.setParams(
        mapOf(
            "index" to index,
            "userId" to (userId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        )
    )
    event.log()
}


fun onDiscountCenterBTMActionClicked(
    userId: Int?,
    actionType: String?,
    baseDiscount: BaseDiscount
) {
    logDiscountEvent("Discount_center_btm_action_clicked", userId, actionType, baseDiscount)
}

fun onDiscountCenterCardClicked(
    userId: Int?,
    actionType: String? = null,
    baseDiscount: BaseDiscount
) {
    logDiscountEvent("Discount_center_card_clicked", userId, actionType, baseDiscount)
}

fun onDiscountCenterCardActionClicked(
    userId: Int?,
    actionType: String? = null,
    baseDiscount: BaseDiscount
) {
    logDiscountEvent("Discount_center_card_action_clicked", userId, actionType, baseDiscount)
}

fun onDiscountCenterCardLinkClicked(
    userId: Int?,
    actionType: String? = null,
    baseDiscount: BaseDiscount
) {
    logDiscountEvent("Discount_center_card_link_clicked", userId, actionType, baseDiscount)
}

fun onDiscountCenterSpecialShowAllClicked(userId: Int?) =
    logEventWithUserId("Discount_center_special_show_all_clicked" , userId)
        .log()


/**
 * All four card events share this function, so they report the same parameter keys.
 */
private fun logDiscountEvent(
    eventName: String,
    userId: Int?,
    actionType: String?,
    discount: BaseDiscount
) {
    val title = discount.title
    val id = discount.id
    // Only the first category key is reported. An empty list is reported as "not venture".
    val venture = discount.categoryKeys.firstOrNull()
    val discountType = discount.type.name
    // This depends on the runtime subtype. Other BaseDiscount subtypes report "false" and an empty
    // specialTitle.
    val isSpecial = discount is SpecialDiscount
    val specialTitle = (discount as? SpecialDiscount)?.specialTitle
    // For a non-special discount this gives the string "null", not an empty string.
    val specialPriority = (discount as? SpecialDiscount)?.specialPriority.toString()
    // The userId goes to the event and again as a string parameter, with "not set" when it is
    // null.
    val event = logEventWithUserId(eventName = eventName , userId)
    event.setParams(
        mapOf(
            "title" to title,
            "cardId" to (id ?: "not coupon"),
            "venture" to (venture ?: "not venture"),
            "discountType" to (discountType ?: "not discountType"),
            "isSpecial" to isSpecial.toString(),
            "specialTitle" to (specialTitle ?: ""),
            "specialPriority" to specialPriority,
            "actionType" to (actionType ?: ""),
            "userId" to (userId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        )
    )
    // Parameters must be set before log(), or they are not part of the logged event.
    event.log()
}

fun onDiscountItemCopyClickedEvent(userId: Int?, title: String, coupon: String?) {
    logQuestDiscountEvent(eventName = "quest_discount_copy_click" , userId, title, coupon)
}

fun onDiscountItemShowClickedEvent(userId: Int?, title: String, coupon: String?) {
    logQuestDiscountEvent(eventName = "quest_discount_info_click" , userId, title, coupon)
}

/**
 * A null coupon is reported as "not coupon", the same placeholder a null card id gets in
 * logDiscountEvent.
 */
private fun logQuestDiscountEvent(eventName: String, userId: Int?, title: String, coupon: String?) {
    val event = logEventWithUserId(eventName = eventName , userId)
    event.setParams(
        mapOf(
            "title" to title,
            "coupon" to (coupon ?: "not coupon"),
            "userId" to (userId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        )
    )
    event.log()
}
