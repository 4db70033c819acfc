/*
 * Contract for place review data keyed by place id: fetching a place, paging through its reviews
 * with a page size and page token, getting a MyPoiReviewResult, and creating a review from a
 * CreatePoiReviewBody. Each method takes a Continuation and returns Object, following the Kotlin
 * suspend calling convention.
 */
package poireview;

import kotlin.coroutines.Continuation;

import poimodel.CreatePoiReviewBody;
import poimodel.CreatePoiReviewResult;
import poimodel.MyPoiReviewResult;
import poimodel.PoiResult;
import poimodel.PoiReviewListResult;

public interface PoiReviewRepository {

    public Object getPoi(String placeId, Continuation<? super PoiResult> $completion);

    public Object listPoiReviews(String placeId, Integer pageSize, String pageToken, Continuation<? super PoiReviewListResult> $completion);

    public Object getMyPoiReview(String placeId, Continuation<? super MyPoiReviewResult> $completion);

    public Object createPoiReview(String placeId, CreatePoiReviewBody body, Continuation<? super CreatePoiReviewResult> $completion);
}
