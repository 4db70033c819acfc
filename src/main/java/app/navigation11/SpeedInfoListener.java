/*
 * Callback receiving speed as an int and a boxed speed limit that may be null.
 */
package app.navigation11;

public interface SpeedInfoListener {
    void onSpeedInfoChanged(int speed, Integer speedLimit);
}
