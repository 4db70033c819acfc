/*
 * Serializable pair of a supported flag and a list of car categories, both set once in the
 * constructor. getCategories returns the stored list itself, so changes made through it alter this
 * object.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class CarCategoryDetails implements Serializable {

    private boolean supported;
    private ArrayList<CarCategory> categories;

    public CarCategoryDetails(boolean supported, ArrayList<CarCategory> categories) {
        this.supported = supported;
        this.categories = categories;
    }

    public boolean isSupported() {
        return supported;
    }

    public ArrayList<CarCategory> getCategories() {
        return categories;
    }
}
