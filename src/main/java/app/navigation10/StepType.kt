package app.navigation10

/**
 * The maneuver types a route step can carry, with the strings the routing response uses for them
 * (the same spelling style as [TurnDirection]).
 */
enum class StepType(val value: String) {
    TURN("turn"),
    NEW_NAME("new name"),
    DEPART("depart"),
    ARRIVE("arrive"),
    MERGE("merge"),
    ON_RAMP("on ramp"),
    OFF_RAMP("off ramp"),
    FORK("fork"),
    END_OF_ROAD("end of road"),
    CONTINUE("continue"),
    ROUNDABOUT("roundabout"),
    ROTARY("rotary"),
    ROUNDABOUT_TURN("roundabout turn"),
    NOTIFICATION("notification"),
    EXIT_ROUNDABOUT("exit roundabout"),
    EXIT_ROTARY("exit rotary"),
}
