/*
 * Closed set of singleton screens that a deep link can resolve to, matched exhaustively by `when`.
 */
package app.navigation.routes4

sealed class DeepLinkDestination {
    object Home : DeepLinkDestination()
    object RideRequest : DeepLinkDestination()
    object Wallet : DeepLinkDestination()
    object Messages : DeepLinkDestination()
    object Support : DeepLinkDestination()
    object Settings : DeepLinkDestination()
    object Referral : DeepLinkDestination()
}
