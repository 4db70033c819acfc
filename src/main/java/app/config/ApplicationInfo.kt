/*
 * Carries one string id, with a shared default instance.
 */
package app.config

data class ApplicationInfo(
    val id: String
) {
    companion object {
        val default = ApplicationInfo("")
    }
}
