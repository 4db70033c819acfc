/*
 * Serializable data about an origin: an eta, a congestion value, address and text, car category
 * details, a list of drivers and a neighbourhood code.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class DelegateOriginInfo implements Serializable{
    public long eta;
    public int congestionControl;
    public String address;
    public CarCategoryDetails carCategoryDetails;
    public ArrayList<Driver> drivers;
    public String text;
    public String neighbourhoodCode;
}
