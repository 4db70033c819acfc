package app.state3;

import java.util.List;

import w40.y0_2;

public interface ServiceCategories {
    /**
     * getSelectServiceCategory maps one service type; the other two expose category lists.
     */
    String getSelectServiceCategory(String serviceType);
    y0_2<List<String>> getAllCategories();
    y0_2<List<String>> execute();
}
