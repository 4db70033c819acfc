/*
 * Holds one flag, false both by constructor default and in mock.
 */
package app.config3

data class BellazaConfig(
    val isExternalApplication: Boolean = false
) {
    companion object {
        val mock = BellazaConfig(isExternalApplication = false)
    }
}
