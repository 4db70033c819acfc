/*
 * Pairs a string value with an id and a Long time.
 */
package app.model3

data class Log(
    val id: String,
    val value: String,
    val time: Long
) {
    companion object {
        val mock = Log("", "", 0)
    }
}
