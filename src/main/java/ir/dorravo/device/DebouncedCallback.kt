/*
 * Invokes the debouncer's callback only while its token still equals the expected token.
 */
package ir.dorravo.device

internal class DebouncedCallback(
    private val debouncer: Debouncer,
    private val expectedToken: String,
) : () -> Unit {
    override fun invoke() {
        debouncer.takeIf {
            it.token == expectedToken
        }?.callback?.invoke()
    }
}
