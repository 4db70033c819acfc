/*
 * Text and error flag for one rider field; the default is empty and error-free.
 */
package addrider

data class RiderTextFieldData(
    val value: String,
    val hasError: Boolean = false,
) {
    companion object {
        val default = RiderTextFieldData(value = "", hasError = false)
    }
}
