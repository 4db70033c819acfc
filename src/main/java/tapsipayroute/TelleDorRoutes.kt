package tapsipayroute

import telledor.TelleDorDestination

/**
 * The route of the payment graph for [destination]: the graph is registered under its tab name,
 * e.g. "Credit".
 */
fun navigator(destination: TelleDorDestination): String = destination.type.name
