package app.model

/**
 * A section of super-app search results: vendors, products, people or a single vendor. Every
 * section may carry a title.
 */
sealed interface ProductSection {
    val title: String?
}
