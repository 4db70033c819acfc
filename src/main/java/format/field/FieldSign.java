package format.field;

/**
 * [kt] public interface FieldSign<Target> 
 */
public interface FieldSign<Target> {
    /**
     * [kt] abstract fun isZero (target: Target) : Boolean
     */
    public abstract boolean isZero(Target target);

    /**
     * [kt] abstract val isNegative : FieldAccessor<Target, Boolean>
     */
    public abstract FieldAccessor<Target, Boolean> isNegative();

}
