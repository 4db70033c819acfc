package taxi.tap30.passenger

/** Request key under which the cancel-finding dialog reports its CancelFindingResult. */
object CancelFindingRequest
