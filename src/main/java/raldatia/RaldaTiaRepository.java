/*
 * Contract for place review data keyed by place id: fetching a place, paging through its reviews
 * with a page size and page token, getting a MyRaldaTiaResult, and creating a review from a
 * CreateRaldaTiaBody. Each method takes a Continuation and returns Object, following the Kotlin
 * suspend calling convention.
 */
package raldatia;

import kotlin.coroutines.Continuation;

import poimodel.CreateRaldaTiaBody;
import poimodel.CreateRaldaTiaResult;
import poimodel.MyRaldaTiaResult;
import poimodel.PoiResult;
import poimodel.RaldaTiaListResult;

public interface RaldaTiaRepository {

    public Object getPoi(String placeId, Continuation<? super PoiResult> $completion);

    public Object listPoiReviews(String placeId, Integer pageSize, String pageToken, Continuation<? super RaldaTiaListResult> $completion);

    public Object getMyRaldaTia(String placeId, Continuation<? super MyRaldaTiaResult> $completion);

    public Object createRaldaTia(String placeId, CreateRaldaTiaBody body, Continuation<? super CreateRaldaTiaResult> $completion);
}
