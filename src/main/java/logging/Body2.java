package logging;

/** Provides access to message content. */
public interface Body2 {
    Body2.BodyType getType();
    String asString();

    /**
     * EMPTY pairs with EmptyBody, and STRING with every BaseBody.
     */
    enum BodyType {
        /** Message body that is absent. */
        EMPTY,
        /** Message body backed by a java.lang.String. */
        STRING,
        ;
    }
}
