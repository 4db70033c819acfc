/*
 * Suspend-style access to places of interest and their reviews: fetch a place, page through its
 * reviews, read the user's own review, and create one.
 */
package app.places.remote;

import kotlin.coroutines.Continuation;

import dto.CreatePoiReviewResponseDto;
import dto.GetMyPoiReviewResponseDto;
import dto.GetPoiResponseDto;
import dto.ListPoiReviewsResponseDto;
import dto.PoiReviewRequestDto;

public interface PoiRepository {

    Object getPoi(String poiId, Continuation<? super GetPoiResponseDto> continuation);

    /**
     * The boxed Integer and the String let callers leave out the page size and the page token.
     */
    Object listPoiReviews(String poiId, Integer pageSize, String pageToken, Continuation<? super ListPoiReviewsResponseDto> continuation);

    Object getMyPoiReview(String poiId, Continuation<? super GetMyPoiReviewResponseDto> continuation);

    Object createPoiReview(String poiId, PoiReviewRequestDto request, Continuation<? super CreatePoiReviewResponseDto> continuation);
}
