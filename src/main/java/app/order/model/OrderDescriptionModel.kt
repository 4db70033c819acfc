/*
 * Groups description strings with the DescriptionType that applies to them all.
 */
package app.order.model

data class OrderDescriptionModel(val values: List<String>, val type: DescriptionType)
