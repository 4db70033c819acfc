/*
 * Maps a service type to a category string and exposes category lists as StateFlows.
 */
package app.state3;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public interface ServiceCategories {
    String getSelectServiceCategory(String serviceType);
    StateFlow<List<String>> getAllCategories();
    StateFlow<List<String>> execute();
}
