package ir.dorravo.utils.common.rx

/** A relay that hands each accepted value to its current observers and keeps none. */
class PublishRelay<T> : Relay<T>() {
    override fun accept(value: T) = onNext(value)
}
