/*
 * Sealed set of three stateless object states that are also Chain.
 */
package app.state2

import app.dispatch3.Chain

public sealed class Status2 : Chain {

    public object Idle : Status2()

    public object Loading : Status2()

    public object Empty : Status2()
}
