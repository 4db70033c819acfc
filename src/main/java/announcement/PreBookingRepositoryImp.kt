/*
 * Adapts the PrebookApi client to the PreBookRepository interface: each method builds a request
 * from a domain object or id, awaits the suspending API call, and maps the response's data payload
 * back into domain types. The only state is the injected api, and the methods need no call order.
 */
package announcement

import app.state4.PreBookRepository
import ride.notification.mapToEstimatedPrice
import taxi.tap30.api.toCoordinatesDto
import favorite.mapper.mapToPlaceDto
import ride.notification.toPreBook
import taxi.tap30.api.EstimatePrebookPriceRequestDto
import taxi.tap30.api.PreBookRequestDto
import taxi.tap30.api.PrebookApi
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.SubmitPreBook

class PreBookingRepositoryImp(
    val bookingApi: PrebookApi ,
) :
    PreBookRepository {
    /**
     * Sends only each place's location as coordinates, and unwraps reservedTime through its value,
     * before mapping the returned price.
     */
    override suspend fun estimatePrice(data: PreBookEstimatePriceData): EstimatedPrice {

        val res= bookingApi.estimatePrice(
            EstimatePrebookPriceRequestDto(
                origin = data.origin.location.toCoordinatesDto(),
                destinations = data.destinations.map {
                    it.location.toCoordinatesDto()
                },
                reservedTime = data.reservedTime.value,
                serviceKey = data.serviceKey,
                numberOfPassenger = data.numberOfPassenger
            )
        )
        return res.data.estimatedPrice.mapToEstimatedPrice()
    }
    /**
     * Inside with(book), fields read straight from the SubmitPreBook; places go whole through
     * mapToPlaceDto, unlike in estimatePrice.
     */
    override suspend fun submitPreBook(book: SubmitPreBook) =
        with(book) {
            bookingApi.submitPreBook(
                PreBookRequestDto(
                    origin = mapToPlaceDto(origin),
                    destinations = destinations.map { mapToPlaceDto(it) },
                    serviceKey = serviceKey,
                    reservedTime = reservedTime,
                    numberOfPassenger = numberOfPassenger
                )
            ).data.preBookDto.toPreBook()
        }
    override suspend fun cancelPreBook(id: String) {
        bookingApi.cancelPreBook(id)
    }
    override suspend fun getPreBooks() =
        bookingApi.getPreBooks().data.preBookingsDto.map { it.toPreBook() }
    /**
     * Returns a list mapped with toPreBook, read from preBookingsDto as in getPreBooks.
     */
    override suspend fun getPrebookById(id: String) =
        bookingApi.getPrebookById(id).data.preBookingsDto.map { it.toPreBook() }

}
