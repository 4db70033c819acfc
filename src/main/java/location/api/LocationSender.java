package location.api;

import belrino.v1.SendFootstepRequest;

import h30.l0_2;

import java.io.IOException;

import coroutines.f;

/**
 * [kt] public interface LocationSender 
 */
public interface LocationSender {
    /**
     * [kt] abstract suspend fun sendUserLocation (footprint: SendFootstepRequest) : Unit
     */
    Object sendUserLocation(SendFootstepRequest footprint, f<? super l0_2> $completion) throws IOException;

}
