/*
 * Request/response RPC contract for search and reverse geocoding, in suspend form; both methods
 * declare IOException, so Java callers must catch or rethrow it.
 */
package app.geocoding;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import galrizo.v1.ReverseRequest;
import galrizo.v1.ReverseResponse;

import mivivan.v1.SearchRequest;
import mivivan.v1.SearchResponse;

public interface GeocodingRpcClient {
    Object search(SearchRequest searchRequest, Continuation<? super SearchResponse> continuation) throws IOException;
    Object reverse(ReverseRequest reverseRequest, Continuation<? super ReverseResponse> continuation) throws IOException;
}
