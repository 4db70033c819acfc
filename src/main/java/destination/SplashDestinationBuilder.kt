/*
 * with wraps the first node in a Chain. Each then call links the next node after the current tail
 * and returns the same chain. getOrDefault asks the head for a destination and uses the default
 * when that is null.
 */
package destination

import app.splash.Destination

internal class SplashDestinationBuilder {
    interface Step2 : DestinationNode<Destination>


    // Links destination nodes one after another, starting at the given node.
    class Chain(start: Step2) {
        private var head: DestinationNode<Destination> = start
        private var tail: DestinationNode<Destination> = start

        fun getOrDefault(default: Destination): Destination =
            head.destination() ?: default

        fun then(next: DestinationNode<Destination>): Chain {
            tail.next(next)
            tail = next
            return this
        }

    }

    companion object {
        fun with(start: Step2) = Chain(start)
    }
}
