package location.api

import belrino.v1.SendFootstepRequest

import kotlin.Unit

/**
 * [kt] public interface LocationSender 
 */
interface LocationSender {
    /**
     * [kt] abstract suspend fun sendUserLocation (footprint: SendFootstepRequest) : Unit
     */
    suspend fun sendUserLocation(footprint: SendFootstepRequest)
}
