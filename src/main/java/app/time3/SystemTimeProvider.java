package app.time3;

import f50.l_2;

/**
 * Default implementation of {@link TimeProvider} that uses actual system time.
 * 
 * <p>This implementation delegates to the system clock to provide real time.
 */
public class SystemTimeProvider implements TimeProvider {
    

    
    @Override
    public l_2 getCurrentTime() {
        // Takes a fresh reading on every call; nothing is cached here.
        return f50.a_2.b_2.INSTANCE.now();
    }
}
