package deeplink2

import android.net.Uri
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Removes at most one leading and one trailing affix, then lowercases. "/Wallet/" becomes
 * "wallet", but "//inbox" becomes "/inbox".
 */
internal fun normalizePath(value: String, affix: String): String = value
    .removePrefix(affix)
    .removeSuffix(affix)
    .lowercase()

/**
 * The wallet screen receives the unnormalized input string, not a query value; the bank result
 * receives the whole link, whose status the bank result page reads. An unknown route gives null
 * so callers can fall through to other parsers.
 */
internal fun getDeepLinkByUri(uriString: String, uri: Uri): DeepLinkDefinition? {
    val path = normalizePath(uriString, "/")
    return when (path) {
        "wallet" -> DeepLinkDefinition.MainScreen(SollafenScreen.Finance.Wallet(uriString))
        "inbox" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Inbox)
        "setting" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Setting)
        "payment", "tippayment" -> DeepLinkDefinition.MainScreen(SollafenScreen.Finance.BankResult(uri.toString()))

        "ridehistory" -> DeepLinkDefinition.MainScreen(
            SollafenScreen.Menu.RideHistory(uri.getQueryParameter("id"))
        )
            "prebookridedetail"-> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.RideHistory())
        "support" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Support)
        "refer/passenger" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Referral)
        "bnpl" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.BNPLHome(false))
        "profile" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Profile)
        "safety" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Safety)
        "adventure",
        "redeem" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Rewards)
        "favorite" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.FavoritesList)

        "loyalty/guide",
        "loyalty/store",
        "loyalty/home",
        "loyalty/tierbenefits",
        "loyalty/purchasedlist",
            -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Loyalty)


        else -> null
    }

}
