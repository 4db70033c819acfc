/*
 * Single-method contract for objects that release held resources on dispose.
 */
package app.ui.view;

public interface Disposable {
    void dispose();
}
