package loyalty.navigation

import app.compose.utils.toEncodedJson
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

/**
 * The sheet that asks the passenger to confirm buying a store item. Its one "args" argument carries the LoyaltyItemDetail as percent-encoded JSON, which the
 * destination decodes with Gson.
 */
object LoyaltyConfirmPurchaseScreenRoute {
    private const val PATH = "loyalty/confirm-purchase"

    fun route(): String = "$PATH/{args}"

    fun getDestination(args: LoyaltyItemDetail): String = "$PATH/${args.toEncodedJson()}"
}
