/*
 * Holds one coordinate as an int for an animation value; setCoordinate and getCoordinate both work
 * on pathSizeValue.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class CoordinateAttributes implements AnimationValue {

    public int pathSizeValue;

    public void setCoordinate(int coordinate) {
        this.pathSizeValue = coordinate;
    }

    public int getCoordinate() {
        return pathSizeValue;
    }

}
