/*
 * Implements TextToSpeechClient on top of a GrpcClient. Each method builds a new call for one
 * service path and pairs it with the request and response adapters that encode requests and decode
 * replies.
 */
package texttospeech.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

public class GrpcTextToSpeechClient(
  private val client: GrpcClient,
) : TextToSpeechClient {
  /**
   * Each invocation creates a separate GrpcCall object, so callers get a fresh one per RPC rather
   * than a shared instance.
   */
  override fun Get(): GrpcCall<GetTextToSpeechRequest, GetTextToSpeechReply> =
      client.newCall(GrpcMethod(
      path = "/texttospeech.v1.TextToSpeech/Get",
      requestAdapter = GetTextToSpeechRequest.ADAPTER,
      responseAdapter = GetTextToSpeechReply.ADAPTER,
    ))

  /**
   * Same pattern as Get, but with the Convert path and adapters.
   */
  override fun Convert(): GrpcCall<ConvertTextToSpeechRequest, ConvertTextToSpeechReply> =
      client.newCall(GrpcMethod(
      path = "/texttospeech.v1.TextToSpeech/Convert",
      requestAdapter = ConvertTextToSpeechRequest.ADAPTER,
      responseAdapter = ConvertTextToSpeechReply.ADAPTER,
    ))

  /**
   * Same pattern for batch requests, using the batch message adapters.
   */
  override fun GetBatch(): GrpcCall<GetTextToSpeechBatchRequest, GetTextToSpeechBatchReply> =
      client.newCall(GrpcMethod(
      path = "/texttospeech.v1.TextToSpeech/GetBatch",
      requestAdapter = GetTextToSpeechBatchRequest.ADAPTER,
      responseAdapter = GetTextToSpeechBatchReply.ADAPTER,
    ))
}
