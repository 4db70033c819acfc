/*
 * Builds sample intercity bids and their UI models as top-level values, evaluated once in file
 * order. It starts with four shared tags and a base bid. Variants are then made with copy,
 * swapping the id, price, price-difference percentage, driver and tags, and UI models are mapped
 * from them with toUIModel. Later values read earlier ones, so the declaration order has to stay
 * as it is.
 */
package app.findingdriver

import androidx.compose.ui.graphics.Color
import app.intercity.bid.IntercityBidTagUIModel
import app.intercity.bid.toUIModel
import app.intercity.bid2.IntercityBid
import app.intercity.bid2.IntercityBidDriver
import app.intercity.bid2.IntercityElsaRo
import app.intercity.bid2.IntercityBidTag

/**
 * The three blue tags share one icon and one color pair and differ only in key and text. The same
 * objects are reused by several bids below.
 */
private val experienceTag = IntercityBidTag(
    key = "experience",
    text = "۷ سال سابقه",
    icon = "https://cdn.example/passenger-static/leaf-flat.png",
    textColor = "#1A73E8",
    backgroundColor = "#E8F0FE",
)

private val cleanCarTag = IntercityBidTag(
    key = "clean_car",
    text = "خودرو تمیز",
    icon = "https://cdn.example/passenger-static/leaf-flat.png",
    textColor = "#1A73E8",
    backgroundColor = "#E8F0FE",
)

private val skilledDriverTag = IntercityBidTag(
    key = "skilled_driver",
    text = "راننده راه بلد",
    icon = "https://cdn.example/passenger-static/leaf-flat.png",
    textColor = "#1A73E8",
    backgroundColor = "#E8F0FE",
)

/**
 * Same icon as the other tags but with green text and background, and only the bid-3 entry of the
 * list uses it.
 */
private val nearestTag = IntercityBidTag(
    key = "nearest",
    text = "نزدیک\u200cترین راننده",
    icon = "https://cdn.example/passenger-static/leaf-flat.png",
    textColor = "#137333",
    backgroundColor = "#E6F4EA",
)

/**
 * expirationTimeMillis and receivedAtMillis are read from the clock once, when this file's properties are first
 * initialized. Expiry is about 120 seconds after that, not after each use, and the two reads can
 * differ by a few milliseconds.
 */
val intercityBidFixture = IntercityBid(
    bidId = "bid-1",
    requestId = "request-1",
    driver = IntercityBidDriver(
        nps = 8.2f,
        vehicleModel = "پژو ۲۰۶ نقره\u200cای",
        profilePictureUrl = "https://cdn.example/passenger-static/default-driver-avatar.png",
    ),
    proposal = IntercityElsaRo(
        title = "سفیر قیمت جدید پیشنهاد داده است",
        description = "راننده همین حالا شما را به مقصدتان می\u200cرساند.",
    ),
    etaSeconds = 300,
    price = 5157000,
    discount = 0,
    priceDiffPercentage = 10,
    expirationTimeMillis = System.currentTimeMillis() + 120_000L,
    receivedAtMillis = System.currentTimeMillis(),
    tags = listOf(experienceTag, cleanCarTag, skilledDriverTag),
)

/**
 * The copy keeps the base driver, proposal and timestamps. Its tag list is identical to the base;
 * only bidId, price and priceDiffPercentage change.
 */
val intercityBidWithTagsFixture = intercityBidFixture.copy(
    bidId = "bid-2",
    price = 5550000,
    priceDiffPercentage = 13,
    tags = listOf(experienceTag, cleanCarTag, skilledDriverTag),
)

/**
 * Three bids: the base as is, bid-3 copied from the with-tags variant, and bid-4 copied from the
 * base. The copies keep the base request id and timestamps but get a shortened vehicle model and
 * their own tag lists.
 */
val intercityBidListFixture = listOf(
    intercityBidFixture,
    intercityBidWithTagsFixture.copy(
        bidId = "bid-3",
        price = 5550000,
        priceDiffPercentage = 10,
        driver = intercityBidFixture.driver.copy(
            nps = 8.2f,
            vehicleModel = "پژو ۲۰۶",
        ),
        tags = listOf(
            IntercityBidTag("experience_short", "۲ سال سابقه", experienceTag.icon, experienceTag.textColor, experienceTag.backgroundColor),
            cleanCarTag,
            nearestTag,
        ),
    ),
    intercityBidFixture.copy(
        bidId = "bid-4",
        price = 5550000,
        priceDiffPercentage = 10,
        driver = intercityBidFixture.driver.copy(
            vehicleModel = "پژو ۲۰۶",
        ),
        tags = listOf(
            IntercityBidTag("experience_short", "۲ سال سابقه", experienceTag.icon, experienceTag.textColor, experienceTag.backgroundColor),
            cleanCarTag,
        ),
    ),
)

/**
 * Converted once at initialization, so these reflect the bids as built above and are not
 * recomputed on each use.
 */
val intercityBidUiModelFixture = intercityBidFixture.toUIModel()
val intercityBidUiModelWithTagsFixture = intercityBidWithTagsFixture.toUIModel()
val intercityBidUiModelListFixture = intercityBidListFixture.map { it.toUIModel() }
/**
 * Built by hand rather than through a conversion. The tag's hex strings are written out as opaque
 * Color values with a 0xFF alpha.
 */
val intercityBidTagUiModelFixture = IntercityBidTagUIModel(
    key = experienceTag.key,
    text = experienceTag.text,
    iconUrl = experienceTag.icon,
    textColor = Color(0xFF1A73E8),
    backgroundColor = Color(0xFFE8F0FE),
)
