/*
 * Single accessor that returns a URL held as a plain String.
 */
package app.error;

public interface UrlProvider {

    String getUrl();
}
