/*
 * Holds an enable flag and an optional project id for one configuration section.
 */
package app.config3

data class ClarityConfig(val enable: Boolean, val projectId: String?) {
    companion object {
        val default = ClarityConfig(enable = false, projectId = null)
        val mock = ClarityConfig(enable = false, projectId = null)
    }
}
