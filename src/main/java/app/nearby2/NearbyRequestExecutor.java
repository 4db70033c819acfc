/*
 * Kotlin suspend shape: execute returns a NearbyResponseDto or suspends and later resumes
 * $completion with it.
 */
package app.nearby2;

import app.model.CameraTarget;

import kotlin.coroutines.Continuation;

import nearby.api.NearbyResponseDto;

public interface NearbyRequestExecutor {
    Object execute( CameraTarget camera,  Continuation<? super NearbyResponseDto> $completion);
}
