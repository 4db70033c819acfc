/*
 * Holds a shared string callback that discards its argument, for callers needing no result.
 */
package ir.dorravo.attribution.callback

internal object ResponseUtils {
    val IgnoreStringCallback: (String) -> Unit = {}
}
