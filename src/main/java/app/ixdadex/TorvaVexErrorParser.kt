package app.ixdadex

import ride.preview2.TorvaVexErrorContent
import ride.preview2.TorvaVexException
import taxi.tap30.passenger.torvavex.domain.usecase.TorvaVexServerExceptionParserUseCase

class TorvaVexErrorParser(private val torvaVexErrorParser: TorvaVexServerExceptionParserUseCase) {

    /**
     * Always throws; an error the server parser cannot read becomes the general content with no
     * message.
     */
    fun parse(throwable: Throwable): Nothing {
        val apiException = torvaVexErrorParser.execute(throwable)

        if (apiException == null)
            throw TorvaVexException(
                torvaVexErrorContent = TorvaVexErrorContent.GeneralErrorContent,
                message = null
            )

        // Map the server error code to a known error content, falling back to the general one
        throw TorvaVexException(
            torvaVexErrorContent = TorvaVexErrorContent.entries.find { torvaVexErrorContent ->
                torvaVexErrorContent.serverErrorCode == apiException.code
            } ?: TorvaVexErrorContent.GeneralErrorContent,
            message = apiException.message
        )
    }
}
