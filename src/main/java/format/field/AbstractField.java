package format.field;

/**
 * [kt] public abstract class AbstractField<Target, Type> : FieldSpec<Target, Type>
 */
public abstract class AbstractField<Target, Type> implements FieldSpec<Target, Type> {
    /**
     * [kt] override val name : String
     */
    @Override
    public abstract String getName();

    /**
     * [kt] override val defaultValue : Type
     */
    @Override
    public abstract Type getDefaultValue();

    /**
     * [kt] override val sign : FieldSign<Target>
     */
    @Override
    public abstract FieldSign getSign();

    /**
     * [kt] override val accessor : FieldAccessor<Target, Type>
     */
    @Override
    public abstract FieldAccessor getAccessor();

    /**
     * [kt] override fun toString () : String
     */
    @Override
    public String toString() {
        // Calls getDefaultValue on every toString, so subclasses must answer it at any time. A
        // null default prints as "null".
        return "The field " + this.getName() + " (default value is " + this.getDefaultValue() + ")";
    }

}
