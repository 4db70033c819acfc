/*
 * Holds two optional Money amounts and a required integer discount percent.
 */
package app.model

data class Price(
    val actual: Money?,
    val afterDiscount: Money?,
    val discountPercent: Int,
)
