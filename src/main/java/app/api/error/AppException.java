/*
 * Checked exception with no fields or constructors of its own; ServiceException extends it.
 */
package app.api.error;

public class AppException extends Exception {
}
