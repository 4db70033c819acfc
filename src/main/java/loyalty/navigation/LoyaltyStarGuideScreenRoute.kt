package loyalty.navigation

import app.compose.utils.toEncodedJson
import taxi.tap30.passenger.LoyaltySeasonsNto

/**
 * The sheet that lists the passenger's stars by season and when they expire. Its one "args" argument carries the LoyaltySeasonsNto as percent-encoded JSON, which the
 * destination decodes with Gson.
 */
object LoyaltyStarGuideScreenRoute {
    private const val PATH = "loyalty/star-guide"

    fun route(): String = "$PATH/{args}"

    fun getDestination(args: LoyaltySeasonsNto): String = "$PATH/${args.toEncodedJson()}"
}
