package voice2

import step.voices.StepVoices

import app.voice2.VoicePlayback

import app.navigation10.LegStep

import app.navigation13.TriggerCondition

/**
 * Keeps voice playback lists for steps, both fetched remotely and stored locally.
 */
interface VoiceRepository {
    suspend fun getRemoteVoices(step: LegStep): List<VoicePlayback>?

    fun updateRemoteVoices(routeId: Int, legId: Int, stepIndex: Int, voices: List<VoicePlayback>)

    fun updateLocalVoices(routeId: Int, legId: Int, stepIndex: Int, voices: List<VoicePlayback>)

    fun getLocalVoices(isOffline: Boolean, steps: List<LegStep>, stepIndex: Int): List<VoicePlayback>

    fun clearVoices()

    /**
     * Parameter names are kept as they stand; a voice counts as played only for the given step,
     * leg and origin.
     */
    fun markVoiceAsPlayed(routeId: Int, stepIndex: Int, legId: Int, trigger: TriggerCondition, isOffline: Boolean)

    fun getStepVoices(routeId: Int, legId: Int, stepIndex: Int): List<VoicePlayback>

    fun getAllStepsVoices(): List<StepVoices>
}
