/*
 * Two suspending calls. getBatchVoiceInstructionsLink sends a request DTO and resumes with an
 * ApiResponse that wraps a list of link DTOs. getTtsFile takes a string and resumes with the
 * file's raw bytes. Both return Object so that either can suspend.
 */
package app.voice3;

import announcement.type.BatchVoiceInstructionsLinkRequestDto;
import announcement.type.BatchVoiceInstructionsLinkDto;

import taxi.tap30.api.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface VoiceInstructionsService {
    Object getBatchVoiceInstructionsLink(BatchVoiceInstructionsLinkRequestDto batchVoiceInstructionsLinkRequestDto, Continuation<? super ApiResponse<? extends List<BatchVoiceInstructionsLinkDto>>> continuation);

    Object getTtsFile(String str, Continuation<? super byte[]> continuation);
}
