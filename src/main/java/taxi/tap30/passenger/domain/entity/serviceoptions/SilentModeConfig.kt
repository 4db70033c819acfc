/*
 * Configures the silent-ride option with an enable flag, a title and an optional description.
 */
package taxi.tap30.passenger.domain.entity.serviceoptions

data class SilentModeConfig(
    val enable: Boolean,
    val title: String,
    val description: String?,
) {
    companion object {
        /**
         * This sample leaves the description null.
         */
        val mock = SilentModeConfig(
            enable = false,
            title = "سفر در سکوت",
            description = null
        )
    }
}
