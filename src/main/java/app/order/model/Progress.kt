/*
 * Immutable progress value: a current count out of a total, with its kind.
 */
package app.order.model

data class Progress(val current: Int, val total: Int, val type: ProgressType)
