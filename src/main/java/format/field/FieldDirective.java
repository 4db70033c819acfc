package format.field;

import app.property.PropertyParser;
import format.core.Formatter;

/**
 * [kt] public interface FieldDirective<Target> 
 */
public interface FieldDirective<Target> {
    /**
     * [kt] abstract val field : FieldSpec<Target, *>
     */
    public abstract FieldSpec<Target, ?> getField();

    /**
     * [kt] abstract val formatter : Formatter<Target>
     */
    public abstract Formatter<Target> formatter();

    /**
     * [kt] abstract val parser : PropertyParser<Target>
     */
    public abstract PropertyParser<Target> parser();

    /**
     * [kt] abstract val builderRepresentation : String
     */
    public abstract String getBuilderRepresentation();

}
