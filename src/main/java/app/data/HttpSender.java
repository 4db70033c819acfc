/*
 * Contract for sending a list of raw events to a URL with the given headers and content type,
 * returning an HttpResponse.
 */
package app.data;

import java.util.List;
import java.util.Map;

import ripple.core.Event;
import ripple.core.HttpResponse;

public interface HttpSender {

    HttpResponse send(String url, List<Event.Raw> events, Map<String, String> headers, String contentType);
}
