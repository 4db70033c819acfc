/*
 * Pairs a badge's BadgeStatus type with the text it shows.
 */
package app.order.model

data class Badge(val badgeType: BadgeStatus, val text: String)
