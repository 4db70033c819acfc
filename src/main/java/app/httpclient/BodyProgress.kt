/*
 * A Ktor client plugin that wraps request and response bodies so registered observers can follow
 * transfer progress. On install it inserts its own phase right after Render in the request
 * pipeline. Requests whose attributes carry upload observers get their body wrapped in
 * ObservableContent. Responses whose originating request carries download observers are replaced
 * by the result of withObservableDownload. Calls with neither attribute pass through unchanged.
 */
package app.httpclient

import io.ktor.client.HttpClient
import app.observable.ObservableContent
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.util.pipeline.PipelinePhase

/**
 * A client plugin that intercepts request and response pipeline to inject progress observers.
 */
public class BodyProgress {
    public fun handle(client: HttpClient) {
        // The phase sits after Render so that the body has already become OutgoingContent. The
        // unchecked cast below depends on that and throws if the subject is any other type.
        val phase = PipelinePhase("ObservableContent")
        client.requestPipeline.insertPhaseAfter(HttpRequestPipeline.Render, phase)

        client.requestPipeline.intercept(phase) { observer ->
            val observers = context.attributes.getOrNull(ObservableProgress.uploadKey) ?: return@intercept

            val observableContent = observer as OutgoingContent

            val wrappedContent = ObservableContent(
                observableContent,
                context.executionContext,
                observers,
            )

            proceedWith(wrappedContent)
        }

        // Download observers are looked up on the request's attributes, because that is where they
        // were attached when the call was made.
        client.receivePipeline.intercept(HttpReceivePipeline.After) { response ->
            val observers = response.call.request.attributes.getOrNull(ObservableProgress.downloadKey) ?: return@intercept
            proceedWith(ObservableProgress.withObservableDownload(response, observers))
        }
    }

    public companion object Plugin : HttpClientPlugin<Unit, BodyProgress> {
        override val key: AttributeKey<BodyProgress> = AttributeKey("BodyProgress")

        override fun install(plugin: BodyProgress, scope: HttpClient) {
            plugin.handle(scope)
        }

        /**
         * The configuration block is ignored, so installing the plugin never takes options.
         */
        override fun prepare(block: Unit.() -> Unit): BodyProgress {
            return BodyProgress()
        }
    }
}
