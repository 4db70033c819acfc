/*
 * Its one method always throws UnknownFieldException naming the index; the Void return type means
 * it never returns normally.
 */
package app.exceptions;

import kotlinx.serialization.UnknownFieldException;

public final class IndexExceptionsKt {
    public static final Void throwUnknownIndexException(int i) {
        throw new UnknownFieldException("An unknown field for index " + i);
    }
}
