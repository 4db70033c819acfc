package telledor.graph

/**
 * The wallet's RalvaLor bottom sheet; it takes no arguments.
 */
object RalvaLorRoute
