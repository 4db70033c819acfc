package com.zalrerex.midera.model

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import okhttp3.Request

/**
 * A mocked response.
 *
 * @param title title of this response
 * @param code the response code
 * @param headers the response headers
 * @param message the response message
 * @param delay delay of the response
 * @param jsonBody json body of the response
 * @param bodyHandler builds the json body for a request
 */
data class MideraResponse(

        @SerializedName("title")
        val title: String,

        @SerializedName("code")
        val code: Int = 200,

        @SerializedName("headers")
        val headers: List<MockHeader>? = null,

        @SerializedName("message")
        val message: String? = "",

        @SerializedName("delay")
        val delay: Long? = null,

        @SerializedName("body")
        val jsonBody: JsonElement? = null,

        @Transient
        val bodyHandler: (Request) -> JsonElement
) : Serializable {

    /**
     * The invoke operator lets callers write MideraResponse(title, body) as if it were a
     * constructor taking a string body. jsonBody stays null here, and the body is held only by
     * bodyHandler.
     */
    companion object {

        /**
         * Creates a new [MideraResponse] instance with simple string body.
         *
         * @param title title of this response
         * @param body json body of the response
         * @param code the response code
         * @param headers the response headers
         * @param message the response message
         * @param delay delay of the response
         *
         * @return a new [MideraResponse] instance
         */
        operator fun invoke(
                title: String,
                body: String,
                code: Int = 200,
                headers: List<MockHeader>? = null,
                message: String? = "",
                delay: Long? = null
        ): MideraResponse {
            // The handler ignores the request and parses body again on every call, so malformed
            // JSON throws only when the handler runs, not here.
            return MideraResponse(title, code, headers, message, delay, bodyHandler = { JsonParser().parse(body) })
        }
    }

}
