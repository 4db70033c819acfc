package wallet.graph

/**
 * The wallet's ChargeMethods bottom sheet; it takes no arguments.
 */
object ChargeMethodsRoute
