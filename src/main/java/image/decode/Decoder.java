/*
 * A factory builds a decoder for one source, request and options. Its decode call then completes
 * the continuation with an AttachmentHandler.
 */
package image.decode;

import coroutines.Continuation;

import app.request.ImageRequest;

import options.DecodeOptions;

import source.ImageSource;

public interface Decoder {
  Object decode(Continuation<? super AttachmentHandler> continuation);

  public interface DecoderFactory {
    Decoder create(ImageSource sourceResult, ImageRequest request, DecodeOptions options);
  }
}
