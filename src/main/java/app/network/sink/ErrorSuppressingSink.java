/*
 * Wraps a delegate handed to the superclass and turns IOExceptions from write, flush and close
 * into calls to a callback, so none of them are thrown. A shared hasFailed flag is set by the
 * first caught failure, and every later write then skips its bytes.
 */
package app.network.sink;

import kotlin.Unit;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import app.io.e_2;
import app.io.m1_2;
import app.io.q;

// Forwarding sink that reports I/O failures to a callback and drops further writes after one.
public final class ErrorSuppressingSink extends q {
  public final Function1<IOException, Unit> onIoError;

  public boolean hasFailed;

  public ErrorSuppressingSink(m1_2 delegate, Function1<? super IOException, Unit> onIoError) {
    super(delegate);
    // Narrowing the wildcard is sound: a callback that accepts any supertype of IOException also
    // accepts an IOException.
    this.onIoError = (Function1<IOException, Unit>) onIoError;
  }

  @Override
  public void write(e_2 source, long byteCount) throws EOFException {
    // Once the flag is set, writes never reach the delegate again, but close and flush still do,
    // so the callback can fire more than once.
    if (this.hasFailed) {
      source.skip(byteCount);
    }
    else {
      try {
        super.write(source, byteCount);
      } catch (IOException exception) {
        this.hasFailed = true;
        this.onIoError.invoke(exception);
      }
    }
  }

  @Override
  public void close() {
    try {
      super.close();
    } catch (IOException exception) {
      this.hasFailed = true;
      this.onIoError.invoke(exception);
    }
  }

  @Override
  public void flush() {
    try {
      super.flush();
    } catch (IOException exception) {
      this.hasFailed = true;
      this.onIoError.invoke(exception);
    }
  }
}
