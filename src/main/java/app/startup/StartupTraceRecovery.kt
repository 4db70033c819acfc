/*
 * Turns a trace summary left from an earlier launch into a final record. A crash or ANR exit
 * outranks reaching TilesVisible, and otherwise the run counts as Abandoned. For example, tiles
 * reached with no FirstInteraction and exit Crash gives Crashed plus postTilesOutcome IdleLeft. An
 * existing postTilesOutcome is kept.
 */
package app.startup

internal object StartupTraceRecovery {
    fun recover(summary: Map<String, Any?>, exitReason: KillReason?): Map<String, Any?> {
        val exitCrashed = exitReason == KillReason.Crash || exitReason == KillReason.Anr
        val tilesReached = summary.containsKey(StartupTraceMark.TilesVisible.key)
        val interacted = summary.containsKey(StartupTraceMark.FirstInteraction.key)

        val endReason = when {
            exitCrashed -> StartupEndReason.Crashed
            tilesReached -> StartupEndReason.TilesVisible
            else -> StartupEndReason.Abandoned
        }

        return buildMap {
            putAll(summary)
            put("outcome", endReason.value)
            put("detectedOnNextLaunch", true)
            if (tilesReached && !summary.containsKey("postTilesOutcome")) {
                put("postTilesOutcome", if (interacted) UserIdleState.Interacted.value else UserIdleState.IdleLeft.value)
            }
            exitReason?.let { put("previousExitReason", it.value) }
        }
    }

    /**
     * Returns a new map, replacing any existing resent entry.
     */
    fun resent(summary: Map<String, Any?>): Map<String, Any?> = summary + ("resent" to true)
}
