/*
 * Extends ErrorParser and redeclares parse, which turns a Throwable into a message string.
 */
package app.error;

public interface ErrorMessageParser extends ErrorParser {
    @Override
    String parse(Throwable throwable);
}
