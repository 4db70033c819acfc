package app.model

/**
 * Where a deliver-to suggestion comes from; UNSPECIFIED when the server gives no type.
 */
enum class DeliverToType {
    UNSPECIFIED,
    FAVORITE,
    RECENT,
    CURRENT_LOCATION
}
