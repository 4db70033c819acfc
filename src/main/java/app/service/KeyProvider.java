/*
 * Single-method contract that returns a String key each time it is called.
 */
package app.service;

public interface KeyProvider {
    String execute();
}
