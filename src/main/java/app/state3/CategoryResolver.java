package app.state3;

/**
 * Resolves service types to categories.
 */
public interface CategoryResolver {
    /**
     * Same lookup shape as ServiceCategories.getSelectServiceCategory, but as a standalone type.
     */
    String getCategory(String serviceType);
}
