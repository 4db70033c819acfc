/*
 * Parameters for a car simulation; the Defaults helpers derive the default position, jump
 * acceleration and starting car from the other values.
 */
package app.game.physics;

import androidx.compose.runtime.Stable;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;

import app.game2.Car;
import app.game2.Position;

@Stable
public interface CarSimulationParams {
    double getAcceleration();

    double getBlockWidth();

    long getCarSize_NH_jbRc();

    Car getDefaultCar();

    Position getDefaultPosition();

    Density getDensity();

    double getHeight();

    double getJumpAcceleration();

    double getWidth();

    public static final class Defaults {
        public static Position getDefaultPosition(CarSimulationParams params) {
            // x is one twentieth of the width, and y is 82% of the height minus half the car
            // width: width 400, height 800 and car width 40 give (20, 636).
            return new Position(params.getWidth() / 20, params.getHeight() * 0.82d - Size.getWidth_impl(params.getCarSize_NH_jbRc()) / 2);
        }

        public static double getJumpAcceleration(CarSimulationParams params) {
            return params.getAcceleration() * 0.3d;
        }

        public static Car getDefaultCar(CarSimulationParams params) {
            // Reads the position through params.getDefaultPosition(), so an implementation that
            // overrides it also changes the default car.
            return new Car(0.0d, params.getDefaultPosition(), params.getAcceleration(), false);
        }
    }
}
