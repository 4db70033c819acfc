/*
 * Suspending sender: execute takes a request builder and resumes the continuation with the
 * resulting client call.
 */
package app.httpclient;

import io.ktor.client.request.HttpRequestBuilder;

import kotlin.coroutines.Continuation;

import io.ktor.client.call.HttpClientCall;

public interface HttpSender {
    Object execute(HttpRequestBuilder httpRequestBuilder, Continuation<? super HttpClientCall> continuation);
}
