/*
 * Converts message bodies both ways as suspend-style calls taking a Continuation: deserialize
 * reads a ByteReadChannel in the given charset into an object, and serialize turns a value into
 * output for the given content type and charset.
 */
package app.network.converter;

import java.nio.charset.Charset;

import reflect.typeinfo.a_2;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.Continuation;

import ut.c_2;

import vt.d_2;

public interface BodyConverter {
   Object deserialize(Charset charset, a_2 typeInfo, ByteReadChannel content, Continuation<Object> continuation);

   Object serialize(c_2 contentType, Charset charset, a_2 typeInfo, Object value, Continuation<? super d_2> continuation);
}
