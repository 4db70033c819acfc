/*
 * Supplies the ComposeViewHost used as the view annotation container.
 */
package app.annotation;

import app.bridge.ComposeViewHost;

public interface ViewAnnotationContainerProvider {
    public ComposeViewHost getViewAnnotationContainer();
}
