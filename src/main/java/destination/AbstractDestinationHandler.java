package destination;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class AbstractDestinationHandler<T> implements DestinationNode<T> {

    public DestinationNode<T> nextDestination;

    //checks if this node has destination or not
    public abstract boolean canHaveDestination();

    //returns the destination this node has
    public abstract T getDestination();

    @Override
    public T destination() {
        // The first node in the chain that can have a destination answers. Reaching the end of the
        // chain yields null.
        if (canHaveDestination()) {
            return getDestination();
        }
        return nextDestination != null ? nextDestination.destination() : null;
    }

    @Override
    public void next(DestinationNode<T> rootDestination) {
        // Replaces any earlier successor. Passing null ends the chain at this node.
        this.nextDestination = rootDestination;
    }
}
