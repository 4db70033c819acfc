/*
 * A titled grid whose content is an ordered list of card rows.
 */
package app.superservice

data class ServiceGrid(
        val title: String,
        val rows: List<ServiceGridRow>
)
