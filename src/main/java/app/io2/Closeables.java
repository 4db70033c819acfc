/*
 * Closes a resource at the end of a block while keeping the block's own failure primary. With no
 * cause, close errors propagate. With a cause, they are attached to it as suppressed and not
 * thrown from here.
 */
package app.io2;

import java.io.Closeable;

public final class Closeables {

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            // A null closeable makes the call a no-op.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    kotlin.ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
