/*
 * Lower-level suspend calls for places of interest that take and return lanbevik.v1 request and
 * response messages instead of DTOs; each call may throw IOException.
 */
package app.places.remote;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import lanbevik.v1.CreatePoiReviewRequest;
import lanbevik.v1.CreatePoiReviewResponse;
import lanbevik.v1.GetMyPoiReviewRequest;
import lanbevik.v1.GetMyPoiReviewResponse;
import lanbevik.v1.GetPoiRequest;
import lanbevik.v1.GetPoiResponse;
import lanbevik.v1.ListPoiReviewsRequest;
import lanbevik.v1.ListPoiReviewsResponse;

public interface PoiService {

    /**
     * Each method returns Object because, when the call suspends, the result arrives through the
     * Continuation instead.
     */
    Object getPoi(GetPoiRequest request, Continuation<? super GetPoiResponse> c) throws IOException;

    Object listPoiReviews(ListPoiReviewsRequest request, Continuation<? super ListPoiReviewsResponse> c) throws IOException;

    Object getMyPoiReview(GetMyPoiReviewRequest request, Continuation<? super GetMyPoiReviewResponse> c) throws IOException;

    Object createPoiReview(CreatePoiReviewRequest request, Continuation<? super CreatePoiReviewResponse> c) throws IOException;
}
