package loyalty.navigation

import app.compose.utils.toEncodedJson
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem

/**
 * The screen of an item the passenger has bought. Its one "args" argument carries the LoyaltyPurchasedItem as percent-encoded JSON, which the
 * destination decodes with Gson.
 */
object LoyaltyPurchasedItemScreenRoute {
    private const val PATH = "loyalty/purchased-item"

    fun route(): String = "$PATH/{args}"

    fun getDestination(args: LoyaltyPurchasedItem): String = "$PATH/${args.toEncodedJson()}"
}
