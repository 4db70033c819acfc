/*
 * Holds a single flag, with a shared default.
 */
package taxi.tap30.passenger.domain.entity

data class DeleteAccountConfig(
    val enable: Boolean
) {
    companion object {
        /**
         * The default has enable set to true.
         */
        val default: DeleteAccountConfig = DeleteAccountConfig(enable = true)
    }
}
