package tapsipayroute

import wallet.WalletDestination

/**
 * The route of the payment graph for [destination]: the graph is registered under its tab name,
 * e.g. "Credit".
 */
fun navigator(destination: WalletDestination): String = destination.type.name
