package app.receipt

import taxi.tap30.passenger.domain.entity.RideId

interface ReceiptFetcher {
    /**
     * Returns void, so a caller gets no result from this call itself.
     */
    fun fetchReceipt(id: RideId)
}
