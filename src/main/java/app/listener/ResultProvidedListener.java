/*
 * Callback that receives a result together with its background object and returns a boolean.
 */
package app.listener;

public interface ResultProvidedListener {
    boolean onResultProvided(Object background, Object result);
}
