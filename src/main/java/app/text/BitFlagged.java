package app.text;

/**
 * [kt] public interface BitFlagged 
 */
public interface BitFlagged {
    /**
     * [kt] val mask : Int
     */
    public abstract int getMask();

    /**
     * [kt] val value : Int
     */
    public abstract int getValue();

}
