/*
 * Byte sink that writes slices of an array, plus bufferedUse, which runs a block that receives
 * this sink in coroutine style.
 */
package apkinstall;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.io.IOException;

public interface BufferedSink {
    public void write(byte[] buffer, int offset, int length)throws IOException;

    /**
     * The Continuation parameter and Object result follow the Kotlin suspend calling convention,
     * so the result may be a suspension marker rather than a value.
     */
    public Object bufferedUse(Function2<? super BufferedSink, ? super Continuation<? super Unit>, ? extends Object> function2,Continuation<? super Unit> continuation);
}
