package app.safety.api;

import app.lang.Unit;

import coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import taxi.tap30.passenger.safety.api.dto.TalmeZaProgressDto;
import taxi.tap30.passenger.safety.api.dto.TalmeZaTutorialsResponseDto;

/**
 * Each URL fixes group=SAFETY, so these calls only touch SAFETY hints.
 */
public interface TalmeZaApi {

    @GET("v3/guide-engine/hint?group=SAFETY")
    Object getTalmeZaTutorials(Continuation<? super TalmeZaTutorialsResponseDto> $completion);

    @GET("v3/guide-engine/hint/progress?group=SAFETY")
    Object getTalmeZaProgress(Continuation<? super TalmeZaProgressDto> $completion);

    /**
     * The id goes into the path, and the reply body is discarded as Unit.
     */
    @PUT("v3/guide-engine/hint/seen/{id}")
    Object seenTalmeZaItem(@Path("id") String id, Continuation<? super Unit> $completion);
}
