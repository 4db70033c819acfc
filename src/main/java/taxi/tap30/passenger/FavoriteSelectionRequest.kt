package taxi.tap30.passenger

/**
 * Request key under which a favorite picked in another screen is relayed back as a [FavoriteResultNto].
 */
object FavoriteSelectionRequest
