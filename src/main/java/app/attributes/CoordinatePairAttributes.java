/*
 * Holds a coordinate and its reverse counterpart as ints for one animation value.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class CoordinatePairAttributes implements AnimationValue {

    /**
     * The fields are public and plain, so writing through a setter or directly gives the same
     * result, and no range is checked.
     */
    public int coordinate;
    public int coordinateReverse;

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public void setCoordinateReverse(int coordinateReverse) {
        this.coordinateReverse = coordinateReverse;
    }

    public int getCoordinate() {
        return coordinate;
    }

    public int getCoordinateReverse() {
        return coordinateReverse;
    }

}
