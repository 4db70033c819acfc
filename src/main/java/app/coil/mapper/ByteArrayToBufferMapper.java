/*
 * Wraps a byte array in a ByteBuffer that shares the array, so later changes to the array show
 * through.
 */
package app.coil.mapper;

import java.nio.ByteBuffer;

import app.request.Options;

public final class ByteArrayToBufferMapper implements ValueMapper<byte[], ByteBuffer> {
    @Override
    public ByteBuffer map(byte[] data, Options options) {
        return ByteBuffer.wrap(data);
    }
}
