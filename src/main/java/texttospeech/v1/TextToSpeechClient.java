/*
 * Wire gRPC service client with three calls: Convert, Get and GetBatch. Each method returns a
 * GrpcCall typed by its own request and reply messages.
 */
package texttospeech.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

public interface TextToSpeechClient extends Service {
    GrpcCall<ConvertTextToSpeechRequest, ConvertTextToSpeechReply> Convert();

    GrpcCall<GetTextToSpeechRequest, GetTextToSpeechReply> Get();

    GrpcCall<GetTextToSpeechBatchRequest, GetTextToSpeechBatchReply> GetBatch();
}
