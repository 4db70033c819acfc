package map.cartographer;

import overlay.Attachable;
import overlay.Attachment;

/**
 * The common interface for Map overlays. It provides a method to attach an element to an overlay.
 *
 * @param <M> map overlay type
 * @param <A> attachable element type
 * @param <T> attachment type
 */
public interface OverlayAttacher<M extends MapState, A extends Attachable<T>, T extends Attachment> {
    /**
     * Tries to attach an {@link Attachable} element to an overlay.
     *
     * @param attachable an {@link Attachable} element.
     * @return an {@link Attachment} corresponding to the given attachable.
     */
    T attach(final A attachable, final M map);

    /**
     * Tries to detach an {@link Attachable} element from an overlay.
     *
     * @param attachable an {@link Attachable} element.
     */
    void detach(final A attachable, final M map);
}
