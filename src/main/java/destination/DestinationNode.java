/*
 * Chain link: destination yields a value, next sets the following node.
 */
package destination;

public interface DestinationNode<T> {
    T destination();
    void next(DestinationNode<T> rootDestination);
}
