package map.state

/**
 * Maps the data of a [Loaded] value with [transform]; [NotLoaded], [Loading] and [Failed] keep
 * their stage (a failure keeps its error and title).
 */
inline fun <T, R> Loadable<T>.map(transform: (T) -> R): Loadable<R> = when (this) {
    is Loaded -> Loaded(transform(data))
    is Failed -> Failed(throwble, title)
    Loading -> Loading
    NotLoaded -> NotLoaded
}
