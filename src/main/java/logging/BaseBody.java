/*
 * Base for string-backed bodies. The of method creates a StringBody, and getType is final, so
 * every subclass reports STRING.
 */
package logging;

import com.google.auto.value.AutoValue;

/** Provides access to message content. */
@AutoValue
public abstract class BaseBody implements Body2 {
    public static Body2 of(String body) {
        return new StringBody(body);
    }

    @Override
    public final BodyType getType() {
        return BodyType.STRING;
    }

    @Override
    public abstract String asString();
}
