package format.field;

import app.property.NamedProperty;

/**
 * [kt] public interface FieldAccessor<Object, Field> : NamedProperty<Object, Field>
 */
public interface FieldAccessor<Object, Field> extends NamedProperty<Object, Field> {
    /**
     * [kt] abstract val name : String
     */
    @Override
    public abstract String getName();

    /**
     * [kt] abstract fun getter (target: Object) : Field?
     */
    public abstract Field getter(Object target);

    /**
     * [kt] fun getterNotNull (target: Object) : Field
     */
    public abstract Field getterNotNull(Object target);

    /**
     * [kt] override abstract fun trySetWithoutReassigning (target: Object, value: Field) : Any?
     */
    @Override
    public abstract java.lang.Object trySetWithoutReassigning(java.lang.Object target, java.lang.Object value);

    /** [kt] class FieldAccessorUtils */
    final class FieldAccessorUtils {

        /**
         * [kt] fun getterNotNull (target: Object) : Field
         */
        public static <Object, Field> Field getterNotNull(FieldAccessor<? super Object, Field> accessor, Object target) {
            // getter signals "unset" with null.
            Field maybeValue = accessor.getter(target);

            // A field whose real value is null can't be told apart from an unset one here. Both
            // end in the exception below.
            if (maybeValue != null) {
                return maybeValue;
            } else {
                // The message names the field so the failing accessor can be found without a stack
                // walk.
                String message = "Field " + accessor.getName() + " is not set";
                throw new IllegalStateException(message.toString());
            }
        }

    }

}
