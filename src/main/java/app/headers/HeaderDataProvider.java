/*
 * Declares an asynchronous source of string-to-string map data, returned through a Kotlin
 * continuation.
 */
package app.headers;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface HeaderDataProvider {

   public Object getHeaderData(Continuation<? super Map<String, String>> cont);
}
