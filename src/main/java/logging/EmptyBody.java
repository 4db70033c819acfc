package logging;

/** Message body that is absent. */
public enum EmptyBody implements Body2 {
    /**
     * Single instance. It never equals a BaseBody, even one with empty text.
     */
    INSTANCE;

    @Override
    public BodyType getType() {
        return BodyType.EMPTY;
    }

    @Override
    public String asString() {
        return "";
    }
}
