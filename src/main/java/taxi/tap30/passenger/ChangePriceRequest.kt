package taxi.tap30.passenger

/**
 * Request key under which the change-price screen answers with a [ChangePriceResult].
 */
object ChangePriceRequest
