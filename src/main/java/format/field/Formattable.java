package format.field;

import app.property.PropertyParser;
import format.core.Formatter;

/**
 * [kt] public interface Formattable<T> 
 */
public interface Formattable<T> {
    /**
     * [kt] abstract val formatter : Formatter<T>
     */
    public abstract Formatter<T> formatter();

    /**
     * [kt] abstract val parser : PropertyParser<T>
     */
    public abstract PropertyParser<T> parser();

}
