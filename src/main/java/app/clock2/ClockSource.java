package app.clock2;

/**
 * Interface for providing time information.
 */
public interface ClockSource {
    
    /**
     * Returns the current wall-clock time in milliseconds since January 1, 1970.
     * 
     * @return current time in milliseconds
     */
    long getCurrentTimeMillis();
    
    /**
     * Returns the elapsed real-time in milliseconds since system boot.
     * 
     * @return elapsed real-time in milliseconds
     */
    long getCurrentElapsedRealtime();
}
