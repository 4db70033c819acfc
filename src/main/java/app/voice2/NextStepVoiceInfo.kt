package app.voice2

/**
 * Identifies the next step.
 * Contains indices for route steps (leg + stepIndex).
 */
data class NextStepVoiceInfo(
    val legIndex: Int,
    val stepIndex: Int,
) {
    public companion object {
        /**
         * Uses index 0 for both the leg and the step.
         */
        val mock: NextStepVoiceInfo = NextStepVoiceInfo(0, 0)
    }
}
