package app.state3;

/**
 * Retryable action.
 */
public interface Retryable {
    /**
     * These mirror RetryDefaults: four attempts and a delay of 1000. Change both places together.
     */
    int retryCount = 4;
    long retryDelay = 1000L;
    RetryDefaults Companion = RetryDefaults.INSTANCE;

    void execute();

    /**
     * Retry constants.
     */
     final class RetryDefaults {
         /** Default number of retry attempts. */
         public static final int retryCount = 4;

         /** Default delay between retries. */
         public static final long retryDelay = 1000L;

         public static final RetryDefaults INSTANCE = new RetryDefaults();
     }
}
