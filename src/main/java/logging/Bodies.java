package logging;

public final class Bodies {
    /** Returns a readonly message body from a java.lang.String. */
    public static Body2 fromString(String body) {
        // A null body throws NullPointerException from the StringBody constructor.
        return BaseBody.of(body);
    }

    /** Returns an empty readonly message body. */
    public static Body2 empty() {
        return EmptyBody.INSTANCE;
    }
}
