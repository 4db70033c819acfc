/*
 * Holds one shared byte-array pool built with capacity 128; each instance it produces is a fresh
 * 4096-byte array.
 */
package app.pool;

public final class ByteArrayPoolHolder {
    public static final ObjectPool<byte[]> byteArrayPool = new DefaultPool<byte[]>(128) {
        @Override
        public byte[] produceInstance() {
            return new byte[4096];
        }
    };

    public static final ObjectPool<byte[]> getByteArrayPool() {
        return byteArrayPool;
    }
}
