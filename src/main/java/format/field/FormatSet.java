package format.field;

import app.property.PropertyParser;
import format.core.Formatter;

/**
 * [kt] public interface FormatSet<T> : Formattable<T>
 */
public interface FormatSet<T> extends Formattable<T> {
    /**
     * [kt] override val formatter : Formatter<T>
     */
    @Override
    public abstract Formatter formatter();

    /**
     * [kt] override val parser : PropertyParser<T>
     */
    @Override
    public abstract PropertyParser parser();

}
