/*
 * Holds a stopped session's id, number, activity flow list and duration.
 */
package ir.dorravo.session

data class SessionStop(
        val sessionId: String,
        val sessionNum: Int,
        val activityFlow: List<String>,
        val duration: Long
)
