package app.architecture

/**
 * Base of the containers that wrap a view model for a screen and expose its state as a
 * [LiveStateViewModel].
 */
abstract class StatefulContainer<STATE : Any> : LiveStateViewModel<STATE>
