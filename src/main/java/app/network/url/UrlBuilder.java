/*
 * Contract for producing a URL string from a URL and string parameters.
 */
package app.network.url;

import java.util.Map;

public interface UrlBuilder {
    String buildUrl(String url, Map<String, String> params);
}
