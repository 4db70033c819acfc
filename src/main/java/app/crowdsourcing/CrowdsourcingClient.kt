/*
 * Posts four kinds of crowdsourcing reports to a remote HTTP API, one suspend method per endpoint.
 * Each method takes the shared client and base URL from calbevanApi, builds a POST for its own
 * fixed path, applies the API's default request setup, attaches the optional body, executes the
 * call and reads the response as Unit. The methods keep no state besides calbevanApi and need no
 * calling order among themselves.
 */
package app.crowdsourcing

import app.headers.BaseHttpApi
import app.headers.CalbevanApi
import crowdsourcing.dto.CrowdsourcingConfirmationDto
import crowdsourcing.dto.CrowdsourcingFeedbackDto
import crowdsourcing.dto.ReportInappropriatePoiRequestDto
import crowdsourcing.dto.SubmitPoiFeedbackRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/**
 * Open class with an open calbevanApi property, so subclasses can override either the methods or
 * the API they use.
 */
open class CrowdsourcingClient(open val calbevanApi: CalbevanApi): CrowdsourcingService {
    override suspend fun reportInappropriatePoi(
        body: ReportInappropriatePoiRequestDto?,
    ): Unit {
        // The request is built only through the BaseHttpApi view of calbevanApi, using its
        // httpClient, baseUrl and default setup.
        val api: BaseHttpApi = calbevanApi
        // Query parameters appended to the request URL
        val queryParams = HashMap<String, String>()
        val httpClient = api.httpClient
        val builder = HttpRequestBuilder()
        builder.url(api.baseUrl + "crowdsourcing/report-inappropriate-poi")
        // Default setup runs before the body and method are set, so the POST method below and any
        // non-null body replace whatever this setup put in those fields.
        api.setupDefaultHttpRequest(builder)
        if (queryParams.isNotEmpty()) {
            for ((key, value) in queryParams) {
                builder.url { parameters.append(key, value) }
            }
        }
        // A null body sends the POST with no body set by this method.
        if (body != null) {
            builder.setBody(body)
        }
        builder.method = HttpMethod.Post
        // The call suspends until the response arrives.
        val response = HttpStatement(builder, httpClient).execute()
        // The response is read as Unit, so no response content is returned to the caller.
        return response.body<Unit>()
    }
    /**
     * Posts a confirmation to the confirm-in-ride-report endpoint, using the same request steps as
     * reportInappropriatePoi.
     */
    override suspend fun sendCrowdsourcingConfirmation(
        body: CrowdsourcingConfirmationDto?,
    ): Unit {
        val api: BaseHttpApi = calbevanApi
        // Query parameters appended to the request URL
        val queryParams = HashMap<String, String>()
        val httpClient = api.httpClient
        val builder = HttpRequestBuilder()
        builder.url(api.baseUrl + "crowdsourcing/confirm-in-ride-report")
        api.setupDefaultHttpRequest(builder)
        if (queryParams.isNotEmpty()) {
            for ((key, value) in queryParams) {
                builder.url { parameters.append(key, value) }
            }
        }
        if (body != null) {
            builder.setBody(body)
        }
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, httpClient).execute()
        return response.body<Unit>()
    }
    /**
     * Posts feedback to the create-in-ride-report endpoint.
     */
    override suspend fun sendCrowdsourcingFeedback(
        body: CrowdsourcingFeedbackDto?,
    ): Unit {
        val api: BaseHttpApi = calbevanApi
        // Query parameters appended to the request URL
        val queryParams = HashMap<String, String>()
        val httpClient = api.httpClient
        val builder = HttpRequestBuilder()
        builder.url(api.baseUrl + "crowdsourcing/create-in-ride-report")
        api.setupDefaultHttpRequest(builder)
        if (queryParams.isNotEmpty()) {
            for ((key, value) in queryParams) {
                builder.url { parameters.append(key, value) }
            }
        }
        if (body != null) {
            builder.setBody(body)
        }
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, httpClient).execute()
        return response.body<Unit>()
    }
    /**
     * Posts point-of-interest feedback to the poi-feedback endpoint.
     */
    override suspend fun submitPoiFeedback(
        body: SubmitPoiFeedbackRequestDto?,
    ): Unit {
        val api: BaseHttpApi = calbevanApi
        // Query parameters appended to the request URL
        val queryParams = HashMap<String, String>()
        val httpClient = api.httpClient
        val builder = HttpRequestBuilder()
        builder.url(api.baseUrl + "crowdsourcing/poi-feedback")
        api.setupDefaultHttpRequest(builder)
        if (queryParams.isNotEmpty()) {
            for ((key, value) in queryParams) {
                builder.url { parameters.append(key, value) }
            }
        }
        if (body != null) {
            builder.setBody(body)
        }
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, httpClient).execute()
        return response.body<Unit>()
    }
}
