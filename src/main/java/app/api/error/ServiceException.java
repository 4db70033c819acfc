/*
 * Final checked subtype of AppException that adds no state, so callers can catch it on its own.
 */
package app.api.error;

public final class ServiceException extends AppException {
}
