package location.api;

import belrino.v1.SendFootstepRequest;

import kotlin.Unit;

import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * [kt] public interface LocationSender 
 */
public interface LocationSender {
    /**
     * [kt] abstract suspend fun sendUserLocation (footprint: SendFootstepRequest) : Unit
     */
    Object sendUserLocation(SendFootstepRequest footprint, Continuation<? super Unit> $completion) throws IOException;

}
