package common

/** The input of an activity-result contract that needs none. */
object EmptyInput
