package ir.dorravo.utils.common.rx

/**
 * A [Relay] that keeps its latest value and hands it to every new subscriber.
 */
internal class BehaviorRelay<T>(private var currentValue: T? = null) : Relay<T>() {

    override fun accept(value: T) {
        currentValue = value
        onNext(value)
    }

    /**
     * Registers first, then replays the latest value. A null value is never replayed.
     */
    override fun subscribe(observer: Observer<T>) {
        super.subscribe(observer)
        if (currentValue != null)
            observer.onNext(currentValue!!)
    }
}
