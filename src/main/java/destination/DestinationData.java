package destination;

/**
 * Data-side contract; the flag says whether getData holds a destination.
 */
public interface DestinationData<T> {
    //returns true if this node has destination
    boolean canHandleDestination();
    //returns the destination data
    T getData();
}
