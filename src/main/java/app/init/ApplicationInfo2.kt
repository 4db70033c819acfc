/*
 * Carries an application id, and the shared default instance has an empty id.
 */
package app.init

data class ApplicationInfo2(
    val id: String
) {
    override fun toString() = "ApplicationInfo(id=$id)"

    companion object {
        private val EMPTY = ApplicationInfo2("")

        val default get() = EMPTY
    }
}
