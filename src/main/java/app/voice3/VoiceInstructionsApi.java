/*
 * Suspend-style call that fetches a batch voice-instructions link. The Continuation receives the
 * GetBatchVoiceInstructionsLinkResponse, the Object return type allows suspension, and an
 * IOException may be thrown.
 */
package app.voice3;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import fendavio.v1.GetBatchVoiceInstructionsLinkRequest;
import fendavio.v1.GetBatchVoiceInstructionsLinkResponse;

public interface VoiceInstructionsApi {
    Object getBatchVoiceInstructionsLink(GetBatchVoiceInstructionsLinkRequest getBatchVoiceInstructionsLinkRequest, Continuation<? super GetBatchVoiceInstructionsLinkResponse> continuation) throws IOException;
}
