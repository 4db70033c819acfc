/*
 * Declares one method turning a URL string into a PackageValue-typed result.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;

public interface FinalUrlResolver {
    Object resolveFinalUrl(String url, Continuation<? super PackageValue> continuation);
}
