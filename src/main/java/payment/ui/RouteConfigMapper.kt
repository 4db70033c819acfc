/*
 * Builds the immutable list of route rows from an AddressConfig. It adds one row per origin or
 * destination, in list order. After those come a return row when any origin is marked as return,
 * and an add-destination row when adding is allowed. Whether adding is allowed, which destination
 * gets the secondary marker and which action destinations show all depend on two values. These are
 * whether a return point exists and the destination count, which counts the return as one extra.
 */
package payment.ui

import app.address2.AddressConfig
import app.address2.RoutePoint
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import route.RouteActionStyle
import route.RouteConfig
import route.RouteLabel
import route.RouteMarker
import route.RowType

internal fun AddressConfig.toRouteConfigStableListUiModels(): ImmutableList<RouteConfig> {
    val addDestinationAllowed = canAddDestination(
        addressConfig = this,
        isAddDestinationAllowed = isAddDestinationAllowed,
        addressUIMaxDestinationCount = maxDestinationCount,
    )
    val rows = buildAddressRows(
        addressConfig = this,
        addDestinationAllowed = addDestinationAllowed,
    )
    // At most one of the two trailing rows is added, because adding a destination is refused
    // whenever a return exists.
    return persistentListOf(
        *rows
            .appendReturnRow(addresses)
            .appendAddDestinationRow(addDestinationAllowed)
            .toTypedArray(),
    )
}

private fun canAddDestination(
    addressConfig: AddressConfig,
    isAddDestinationAllowed: Boolean,
    addressUIMaxDestinationCount: Int,
): Boolean {
    val hasReturn = addressConfig.addresses.hasReturnAddress()
    val destinationCount = countDestinations(addressConfig = addressConfig)
    // Example: two destinations with a limit of 3, the flag set and no return give true; any
    // return point gives false.
    return isAddDestinationAllowed && !hasReturn && destinationCount < addressUIMaxDestinationCount
}

// A return trip counts as one more destination.
private fun countDestinations(addressConfig: AddressConfig): Int {
    val hasReturn = addressConfig.addresses.hasReturnAddress()
    // Example: one destination plus a return origin counts as 2.
    return addressConfig.addresses.count { it is RoutePoint.Destination } + if (hasReturn) 1 else 0
}

private fun List<RouteConfig>.appendAddDestinationRow(addDestinationAllowed: Boolean): List<RouteConfig> {
    return if (addDestinationAllowed) {
        this + RouteConfig(
            routeMarker = RouteMarker.SecondaryRouteMarker,
            label = RouteLabel.None,
            action = null,
            rowType = RowType.AddDestination,
        )
    } else {
        this
    }
}

private fun List<RouteConfig>.appendReturnRow(addresses: List<RoutePoint>): List<RouteConfig> {
    // The return origin also gets its own origin row from buildAddressRows; this adds a separate
    // trailing row whose action disables the return.
    return if (addresses.hasReturnAddress()) this + addresses.buildReturnAddressRow() else this
}

private fun List<RoutePoint>.buildReturnAddressRow(): RouteConfig {
    val returnPoint = firstOrNull { it is RoutePoint.Origin && it.isReturn }
    return RouteConfig(
        routeMarker = RouteMarker.SecondaryRouteMarker,
        label = RouteLabel.Text(label = returnPoint?.description.orEmpty()),
        action = RouteActionStyle.DisableReturnAction,
        rowType = RowType.Address,
    )
}

private fun List<RoutePoint>.hasReturnAddress(): Boolean {
    return any { it is RoutePoint.Origin && it.isReturn }
}

private fun buildAddressRows(addressConfig: AddressConfig, addDestinationAllowed: Boolean): List<RouteConfig> {
    val hasReturn = addressConfig.addresses.hasReturnAddress()
    val destinationCount = countDestinations(addressConfig = addressConfig)
    return addressConfig.addresses.mapIndexed { index, point ->
        when (point) {
            is RoutePoint.Origin -> point.buildOriginAddressRow()
            is RoutePoint.Destination -> buildDestinationRow(
                point = point,
                addressConfig = addressConfig,
                isLast = isLastAddressRow(
                    index = index,
                    size = addressConfig.addresses.size,
                    addDestinationAllowed = addDestinationAllowed,
                    hasReturn = hasReturn,
                ),
                destinationCount = destinationCount,
                hasReturn = hasReturn,
            )
        }
    }
}

private fun isLastAddressRow(index: Int, size: Int, addDestinationAllowed: Boolean, hasReturn: Boolean): Boolean {
    // The index covers the whole address list, so the last destination is marked only when it is
    // the final point and nothing is appended after it. Example: [Origin, Dest, Dest] with no add
    // row and no return marks index 2.
    return index == size - 1 && !addDestinationAllowed && !hasReturn
}

private fun buildDestinationRow(
    point: RoutePoint.Destination,
    addressConfig: AddressConfig,
    isLast: Boolean,
    destinationCount: Int,
    hasReturn: Boolean,
): RouteConfig {
    return RouteConfig(
        routeMarker = if (isLast) {
            RouteMarker.SecondaryRouteMarker
        } else {
            RouteMarker.PrimaryRouteMarker
        },
        label = RouteLabel.Text(label = point.description),
        action = resolveAddressAction(
            isDestinationActionAllowed = addressConfig.isDestinationActionAllowed,
            isDeleteDestinationAllowed = addressConfig.isDeleteDestinationAllowed,
            destinationCount = destinationCount,
            hasReturn = hasReturn,
        ),
        rowType = RowType.Address,
    )
}

private fun resolveAddressAction(
    isDestinationActionAllowed: Boolean,
    isDeleteDestinationAllowed: Boolean,
    destinationCount: Int,
    hasReturn: Boolean,
): RouteActionStyle? {
    // The return trip is not counted when choosing between edit and options.
    val adjustedDestinationCount = if (hasReturn) destinationCount - 1 else destinationCount
    return when {
        isDestinationActionAllowed && adjustedDestinationCount <= 1 -> RouteActionStyle.EditAction
        isDestinationActionAllowed && isDeleteDestinationAllowed -> RouteActionStyle.OptionsAction
        else -> null
    }
}

private fun RoutePoint.Origin.buildOriginAddressRow(): RouteConfig {
    return RouteConfig(
        routeMarker = RouteMarker.TertiaryRouteMarker,
        label = RouteLabel.Text(label = description),
        action = if (isEditable) {
            RouteActionStyle.EditAction
        } else {
            null
        },
        rowType = RowType.Origin,
    )
}
