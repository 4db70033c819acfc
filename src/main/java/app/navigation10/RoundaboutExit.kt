package app.navigation10

/**
 * Roundabout exits that have a spoken instruction, by the exit number a step carries.
 */
enum class RoundaboutExit(val value: Int) {
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
}
