/*
 * Converts the intercity bid DTOs from the socket into domain models. The bid converter takes the
 * id separately and calls the driver, proposal and tag converters below. Fields are copied one to
 * one; only eta, expirationTime and profilePicture are renamed.
 */
package app.intercity.mapper

import app.intercity.bid2.IntercityBid
import app.intercity.bid2.IntercityBidDriver
import app.intercity.bid2.IntercityBidTag
import app.intercity.bid2.IntercityElsaRo
import taxi.tap30.passenger.feature.data.api.dto.IntercityBidDataDto
import taxi.tap30.passenger.feature.data.api.dto.IntercityBidDriverDto
import taxi.tap30.passenger.feature.data.api.dto.IntercityBidTagDto
import taxi.tap30.passenger.feature.data.api.dto.IntercityElsaRoDto

/**
 * The bid id comes with the socket event rather than inside its data. receivedAtMillis stays
 * unset, so the repository stamps the time the bid first arrived.
 */
fun IntercityBidDataDto.toDomain(bidId: String): IntercityBid =
    IntercityBid(
        bidId = bidId,
        requestId = requestId,
        driver = driver.toDomain(),
        proposal = proposal.toDomain(),
        etaSeconds = eta,
        price = price,
        discount = discount,
        priceDiffPercentage = priceDiffPercentage,
        expirationTimeMillis = expirationTime,
        tags = tags.map { it.toDomain() },
    )

/**
 * Only nps, vehicle model and picture are carried over, and profilePicture becomes
 * profilePictureUrl.
 */
fun IntercityBidDriverDto.toDomain(): IntercityBidDriver =
    IntercityBidDriver(nps = nps, vehicleModel = vehicleModel, profilePictureUrl = profilePicture)

fun IntercityElsaRoDto.toDomain(): IntercityElsaRo =
    IntercityElsaRo(title = title, description = description)

/**
 * Tag colors and icon are passed through as given, with no parsing or defaults.
 */
fun IntercityBidTagDto.toDomain(): IntercityBidTag =
    IntercityBidTag(key = key, text = text, icon = icon, textColor = textColor, backgroundColor = backgroundColor)
