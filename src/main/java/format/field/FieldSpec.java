package format.field;

/**
 * [kt] public interface FieldSpec<Target, Type> 
 */
public interface FieldSpec<Target, Type> {
    /**
     * [kt] abstract val name : String
     */
    public abstract String getName();

    /**
     * [kt] abstract val defaultValue : Type
     */
    public abstract Type getDefaultValue();

    /**
     * [kt] abstract val sign : FieldSign<Target>
     */
    public abstract FieldSign<Target> getSign();

    /**
     * [kt] abstract val accessor : FieldAccessor<Target, Type>
     */
    public abstract FieldAccessor<Target, Type> getAccessor();

}
