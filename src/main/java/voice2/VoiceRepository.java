/*
 * Contract for voice playbacks tied to route steps. Local and remote lists are written under three
 * int indices, and the contract also marks a voice as played, reads voices back for one step or
 * for all steps, and clears them.
 */
package voice2;

import step.voices.StepVoices;

import java.util.List;

import app.voice2.VoicePlayback;

import app.navigation10.LegStep;

import app.navigation13.TriggerCondition;

import kotlin.coroutines.Continuation;

public interface VoiceRepository {
    /**
     * Suspends to load remote voices for a single LegStep, unlike the synchronous local read
     * below.
     */
    Object getRemoteVoices(LegStep legStep, Continuation<? super List<VoicePlayback>> continuation);

    void updateRemoteVoices(int i, int i2, int i3, List<VoicePlayback> list);

    void updateLocalVoices(int i, int i2, int i3, List<VoicePlayback> voicePlayback);

    /**
     * Takes the whole leg list plus a legIndex and a boolean, rather than a single step.
     */
    List<VoicePlayback> getLocalVoices(boolean z, List<LegStep> legs, int legIndex);

    void clearVoices();

    void markVoiceAsPlayed(int stepIndex, int legIndex, int origin, TriggerCondition insideRadius, boolean outsideRadius);

    List<VoicePlayback> getStepVoices(int stepIndex, int legIndex, int origin);

    List<StepVoices> getAllStepsVoices();
}
