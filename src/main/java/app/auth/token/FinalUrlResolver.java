/*
 * Declares one method turning a URL string into a PackageValue-typed result.
 */
package app.auth.token;

import r30.f;

public interface FinalUrlResolver {
    Object resolveFinalUrl(String url, f<? super PackageValue> continuation);
}
