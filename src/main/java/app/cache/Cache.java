/*
 * Generic holder of one M value: read, save, clear, check emptiness, and observe via flow and
 * onUpdate.
 */
package app.cache;

import kotlinx.coroutines.flow.Flow;

import aw.b0_2;
import aw.k0_2;
import aw.s_2;

public interface Cache<M> {
    void clear();

    Flow<M> flow();

    s_2<M> get();

    k0_2<Boolean> isEmpty();

    b0_2<M> onUpdate();

    void save(M value);
}
