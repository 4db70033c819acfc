/*
 * Turns a Throwable into a String; implementations decide the text produced.
 */
package app.error;

public interface ErrorParser {

    String parse(Throwable throwable);
}
