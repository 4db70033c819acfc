/*
 * Decides whether an OkHttp request fits a mock rule by testing the request's full url string
 * against a UrlPattern and comparing the HTTP method without regard to case.
 */
package com.zalrerex.midera.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import matching.UrlPattern
import okhttp3.Request

/**
 * Matches a request by its url and its method.
 */
data class MideraRequestMatcher(
        @SerializedName("url")
        val url: UrlPattern,

        @SerializedName("method")
        val method: MockMethod
) : Serializable {

    /**
     * Both checks must pass, and lowercasing both sides lets a request method of GET match a
     * MockMethod named Get or GET.
     */
    internal fun match(request: Request): Boolean =
            url.matches(request.url.toString())
                    && request.method.lowercase() == method.name.lowercase()

}
