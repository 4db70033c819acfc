/*
 * Wraps a delegate so that close, flush and write failures become onError callbacks instead of
 * exceptions; all three share hasErrored, so an error in flush or close also makes every later
 * write discard its bytes.
 */
package app.net.sink;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import t60.e_2;
import t60.m1_2;
import t60.q;

/**
 * The [ErrorSuppressingSink] is a forwarding sink that allows for error monitoring through [onError] param in its constructor.
 * All [IOException] errors caught by this sink are forwarded to [onError].
 * Those [IOException] won't be thrown to the caller; after the first one, further writes are skipped.
 */
public final class ErrorSuppressingSink extends q {
    /**
     * Set by any caught IOException and never reset, so suppression lasts for the life of the
     * instance.
     */
    public boolean hasErrored;
    public final Function1<IOException, Unit> onError;

    public ErrorSuppressingSink(m1_2 delegate, Function1<? super IOException, Unit> onError) {
        super(delegate);
        this.onError = (Function1<IOException, Unit>) onError;
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            hasErrored = true;
            onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        // Unlike write, flush and close still reach the delegate after an earlier error and can
        // call onError again.
        try {
            super.flush();
        } catch (IOException e) {
            hasErrored = true;
            onError.invoke(e);
        }
    }

    @Override
    public void write(e_2 source, long byteCount) throws EOFException {
        if (hasErrored) {
            // Drops byteCount bytes from source instead of forwarding them, so the caller can keep
            // writing without an exception.
            source.skip(byteCount);
        } else {
            try {
                super.write(source, byteCount);
            } catch (IOException e) {
                hasErrored = true;
                onError.invoke(e);
            }
        }
    }
}
