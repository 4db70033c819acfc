package app.clock2;

/**
 * Default implementation of {@link ClockSource} that uses actual system clock values.
 * 
 * <p>This implementation delegates to {@link SystemClocks} to provide real system time.
 */
public class SystemClockSource implements ClockSource {
    
    @Override
    public long getCurrentTimeMillis() {
        return SystemClocks.getCurrentTimeMillis();
    }
    
    /**
     * Use this for measuring intervals, since setting the wall clock does not move it.
     */
    @Override
    public long getCurrentElapsedRealtime() {
        return SystemClocks.getCurrentElapsedRealtime();
    }
}
