package app.ixdadex

import ride.preview2.RidePreviewErrorContent
import ride.preview2.RidePreviewException
import taxi.tap30.passenger.ridepreview.domain.usecase.RidePreviewServerExceptionParserUseCase

class RidePreviewErrorParser(private val ridePreviewErrorParser: RidePreviewServerExceptionParserUseCase) {

    /**
     * Always throws; an error the server parser cannot read becomes the general content with no
     * message.
     */
    fun parse(throwable: Throwable): Nothing {
        val apiException = ridePreviewErrorParser.execute(throwable)

        if (apiException == null)
            throw RidePreviewException(
                ridePreviewErrorContent = RidePreviewErrorContent.GeneralErrorContent,
                message = null
            )

        // Map the server error code to a known error content, falling back to the general one
        throw RidePreviewException(
            ridePreviewErrorContent = RidePreviewErrorContent.entries.find { ridePreviewErrorContent ->
                ridePreviewErrorContent.serverErrorCode == apiException.code
            } ?: RidePreviewErrorContent.GeneralErrorContent,
            message = apiException.message
        )
    }
}
