package loyalty.navigation

import app.compose.utils.toEncodedJson
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem

/**
 * The sheet shown after a purchase went through. Its one "args" argument carries the LoyaltyPurchasedItem as percent-encoded JSON, which the
 * destination decodes with Gson.
 */
object LoyaltySuccessfulPurchaseScreenRoute {
    private const val PATH = "loyalty/successful-purchase"

    fun route(): String = "$PATH/{args}"

    fun getDestination(args: LoyaltyPurchasedItem): String = "$PATH/${args.toEncodedJson()}"
}
