/*
 * Abstract base joining e_2 and c_2; subclasses implement process, turning a state f and an a_2
 * action into the next f.
 */
package app.mvi;

import mm.e_2;

import zl.a_2;
import zl.c_2;
import zl.f;

public abstract class ActionProcessor extends e_2 implements c_2 {
    @Override // zl.c_2
    public abstract f process(f state, a_2 action);
}
