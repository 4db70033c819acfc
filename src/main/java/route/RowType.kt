package route

/**
 * Kind of a route row: the origin, an address (destination or return), or the add-destination row.
 */
enum class RowType {
    Origin,
    Address,
    AddDestination,
}
