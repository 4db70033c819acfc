/*
 * Hands each thread one reusable char array and replaces it only when a caller asks for more
 * length than it holds, so the returned array may be longer than requested.
 */
package app.util;

public final class CharBuffers {
  public static final ThreadLocal<char[]> charBuffer = new ThreadLocal<char[]>();

  public static char[] chars(int length) {
    char[] buffer = charBuffer.get();
    if (buffer == null || buffer.length < length) {
      buffer = new char[length];
      charBuffer.set(buffer);
    }
    return buffer;
  }
}
