/*
 * Every route point has a description; only an origin also records whether it is a return and
 * whether it is editable, editing being off by default.
 */
package app.address2

sealed class RoutePoint(
    open val description: String
) {
    data class Destination(
        override val description : String
    ) : RoutePoint(description)

    data class Origin(
        override val description: String,
        val isReturn: Boolean,
        val isEditable: Boolean = false
    ) : RoutePoint(description)
}
