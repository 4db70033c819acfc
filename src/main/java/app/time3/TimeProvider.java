package app.time3;

import f50.l_2;

/**
 * Interface for providing the current time.
 */
public interface TimeProvider {
    
    /**
     * Returns the current time.
     * 
     * @return current time
     */
    l_2 getCurrentTime();
}
