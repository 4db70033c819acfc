/*
 * Translates HTTP methods both ways between the client library's type and HttpMethod, one to one.
 */
package app.http

import http.client.HttpMethod as HttpRequestMethod

/**
 * The when has no else branch, so it compiles only while every client method has a mapping.
 */
fun HttpRequestMethod.toInternalHttpRequestMethod(): HttpMethod = when (this) {
    HttpRequestMethod.DeleteMethod -> HttpMethod.Delete
    HttpRequestMethod.GetMethod -> HttpMethod.Get
    HttpRequestMethod.HeadMethod -> HttpMethod.Head
    HttpRequestMethod.OptionsMethod -> HttpMethod.Options
    HttpRequestMethod.PatchMethod -> HttpMethod.Patch
    HttpRequestMethod.PostMethod -> HttpMethod.Post
    HttpRequestMethod.PutMethod -> HttpMethod.Put
}

/**
 * Inverse of toInternalHttpRequestMethod; converting there and back returns the same method.
 */
fun HttpMethod.toCoreHttpRequestMethod(): HttpRequestMethod = when (this) {
    HttpMethod.Delete -> HttpRequestMethod.DeleteMethod
    HttpMethod.Get -> HttpRequestMethod.GetMethod
    HttpMethod.Head -> HttpRequestMethod.HeadMethod
    HttpMethod.Options -> HttpRequestMethod.OptionsMethod
    HttpMethod.Patch -> HttpRequestMethod.PatchMethod
    HttpMethod.Post -> HttpRequestMethod.PostMethod
    HttpMethod.Put -> HttpRequestMethod.PutMethod
}
