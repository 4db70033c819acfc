package superapp.navigation

/**
 * The super-app search's routes: Search opens it on the main graph, Recommendations is the start of
 * its own nav host (SearchNavHostContent).
 */
object SuperApp {
    sealed class NestedSearchNavGraph(val relativePath: String) {
        operator fun invoke(): String = "$generalRoute/$relativePath"

        companion object {
            const val generalRoute = "${SuperappRoute.generalRoute}/search-nav"
        }

        object Search : NestedSearchNavGraph("search")
        object Recommendations : NestedSearchNavGraph("recommendations")
    }
}
