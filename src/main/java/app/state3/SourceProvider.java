package app.state3;

/**
 * Decides which data source to use at startup.
 *
 * @see StartupSource
 */
public interface SourceProvider {
    /**
     * The result picks between SavedData and FreshData for SuperApp startup.
     */
    StartupSource execute();
}
