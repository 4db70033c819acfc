/*
 * Bundles route points with a destination cap and permission flags; deleting destinations is
 * allowed unless set false.
 */
package app.address2

data class AddressConfig(
    val addresses: List<RoutePoint>,
    val maxDestinationCount: Int,
    val isDestinationActionAllowed: Boolean,
    val isAddDestinationAllowed: Boolean,
    val isDeleteDestinationAllowed: Boolean = true,
)
