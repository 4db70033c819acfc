/*
 * Holds the display data for one activity widget tied to an order, including its arts, its dismiss
 * and visibility flags and its plate number.
 */
package app.orderhistory.ui

import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

data class ActivityWidget(
    val title: String,
    val description: String?,
    val arts: List<Art>,
    val dismissible: Boolean,
    val cta: String?,
    val visibility: Boolean,
    val orderId: String,
    val category: String?,
    val status: String,
    val garleRenNumber: LicencePlateNumber?
) {
    /**
     * Replaces the generated toString and prints ActivityWidgetUiModel as the label.
     */
    override fun toString(): String {
        return "ActivityWidgetUiModel(title=$title, description=$description, arts=$arts, dismissible=$dismissible, cta=$cta, visibility=$visibility, orderId=$orderId, category=$category, status=$status, garleRenNumber=$garleRenNumber)"
    }
}
