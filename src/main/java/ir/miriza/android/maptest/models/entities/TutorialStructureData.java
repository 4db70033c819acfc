/*
 * Groups tutorial entries into one list per screen area. toString prints each list through its own
 * toString, so every entry shows as its hintTitle and hintDescription, and a missing list shows as
 * null.
 */
package ir.miriza.android.maptest.models.entities;

import java.util.List;

public class TutorialStructureData {

    public List<TutorialEntry> setOriginView;
    public List<TutorialEntry> setDestinationView;
    public List<TutorialEntry> duringRideView;
    public List<TutorialEntry> sideMenu;
    public List<TutorialEntry> freeRideView;
    public List<TutorialEntry> onBoardView;

    @Override
    public String toString() {
        return "TutorialStructureData{" +
                "setOriginView=" + setOriginView +
                ", setDestinationView=" + setDestinationView +
                ", duringRideView=" + duringRideView +
                ", sideMenu=" + sideMenu +
                ", freeRideView=" + freeRideView +
                ", onBoardView=" + onBoardView +
                '}';
    }
}
