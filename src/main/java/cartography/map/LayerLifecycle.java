/*
 * Attaches a delegating overlay to a map, returning an overlay of type T, and detaches it again.
 */
package cartography.map;

import app.map.overlay2.DelegatingOverlay;
import app.map.overlay2.Overlay;

public interface LayerLifecycle<M extends MapController2, A extends DelegatingOverlay<T>, T extends Overlay> {
    T attach(A overlay, M map);

    void detach(A overlay, M map);
}
