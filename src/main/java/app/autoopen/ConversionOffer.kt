package app.autoopen

/**
 * A proposal offered while a ride request is pending: the ids to accept it with, when it expires
 * and what it shows.
 */
data class ConversionOffer(
    val proposalId: String,
    val requestId: String,
    val proposalToken: String,
    val expirationTime: Long,
    val garmeLiaView: ConversionOfferView
)
