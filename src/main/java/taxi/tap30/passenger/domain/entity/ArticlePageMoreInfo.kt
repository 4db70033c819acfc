/*
 * Kinds of extra page an Article may point to; one kind is defined.
 */
package taxi.tap30.passenger.domain.entity

enum class ArticlePageMoreInfo {
    SHARE_RIDE_REMINDER
}
