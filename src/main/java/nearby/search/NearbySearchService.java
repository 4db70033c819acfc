/*
 * Contract for a suspending search around a CameraTarget that yields a NearbyResponseDto.
 */
package nearby.search;

import app.model.CameraTarget;

import kotlin.coroutines.Continuation;

import nearby.api.NearbyResponseDto;

public interface NearbySearchService {
    Object searchNearby(CameraTarget cameraTarget, Continuation<? super NearbyResponseDto> continuation);
}
