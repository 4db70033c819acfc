/*
 * The sealed type makes each category item either a subcategory that holds questions or a single
 * question.
 */
package taxi.tap30.passenger.domain.entity

sealed class FaqCategoryItem {
    data class FaqSubCategory(val id: String, val title: String, val guide: String,
                              val questions: List<FaqQuestion>) : FaqCategoryItem()

    data class FaqQuestion(val id: String, val title: String, val guide: String,
                           val ticketable: Boolean, val rideOptionality: RideOptionality) : FaqCategoryItem()
}
