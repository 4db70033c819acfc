/*
 * Builds a URL from an origin URL and may throw MalformedURLException.
 */
package app.sku;

import java.net.MalformedURLException;
import java.net.URL;

public interface SkuUrlProvider {

    URL obtainUrlWithSkuToken(URL origin) throws MalformedURLException;
}
