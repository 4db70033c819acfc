package loyalty.navigation

import app.compose.utils.toEncodedJson

/**
 * The screen of one store item before it is bought. Its one "args" argument carries the LoyaltyPurchaseItemArgs as percent-encoded JSON, which the
 * destination decodes with Gson.
 */
object LoyaltyPurchaseItemScreenRoute {
    private const val PATH = "loyalty/purchase-item"

    fun route(): String = "$PATH/{args}"

    fun getDestination(args: LoyaltyPurchaseItemArgs): String = "$PATH/${args.toEncodedJson()}"
}
