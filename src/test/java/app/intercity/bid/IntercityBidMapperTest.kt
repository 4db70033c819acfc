/*
 * Checks how an intercity bid is mapped for display: a price in rials is shown in thousands with
 * Persian digits and the matching thousand-toman currency label.
 */
package app.intercity.bid

import app.android.ext.toPersianDigits
import app.architecture.StringResource.ResStringResource
import app.intercity.bid2.IntercityBid
import app.intercity.bid2.IntercityBidDriver
import app.intercity.bid2.IntercityElsaRo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.core.R as CoreR
import taxi.tap30.passenger.data.preferences.PrefDelegate

@RunWith(RobolectricTestRunner::class)
class IntercityBidMapperTest {

    /**
     * PrefDelegate is initialised because the mapping can read preferences.
     */
    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    @Test
    fun aSevenDigitPriceIsShownInThousandsWithTheMatchingPostfix() {
        val bid = IntercityBid(
            bidId = "bid",
            requestId = "request",
            driver = IntercityBidDriver(4.5f, "sedan", ""),
            proposal = IntercityElsaRo("title", "description"),
            etaSeconds = 600,
            price = 2_450_000L,
            discount = 0L,
            priceDiffPercentage = 0,
            expirationTimeMillis = 60_000L,
            receivedAtMillis = 1L,
            tags = emptyList(),
        )

        val uiModel = bid.toUIModel()

        // The expected text is 2,450 rendered through toPersianDigits with the flag true, as the
        // mapper is expected to do.
        assertEquals(2_450L.toPersianDigits(true), uiModel.price)
        // The currency is the string resource for the thousand-toman postfix, not literal text.
        assertEquals(ResStringResource(CoreR.string.hezar_toman_price_postfix), uiModel.currency)
    }
}
