/*
 * Holds a debounce time plus a mutable callback and token, the token starting empty.
 */
package ir.dorravo.device

import ir.dorravo.utils.common.Time

internal class Debouncer(
    val debounceTime: Time,
) {
    var callback: (() -> Unit)? = null
    var token: String = ""
}
