/*
 * A parallel operator that, on each rail, concatenates the inner sources the mapper returns for
 * every item. Subscribing wraps each downstream rail subscriber in a concat-map subscriber from
 * FlowableConcatMap, which shares the mapper, prefetch and error mode. It then subscribes the
 * source rails to those wrappers, so the rail count stays the source's parallelism.
 */
package rx.parallel.operators;

import io.reactivex.internal.operators.flowable.FlowableConcatMap;

public final class ParallelMap<T, R>
extends nw.b_2<R> {
    
    public final nw.b_2<T> source;
    
    public final cw.o_2<? super T, ? extends y70.b_2<? extends R>> mapper;
    
    public final int prefetch;
    
    public final lw.j_2 errorMode;
    
    public ParallelMap(nw.b_2<T> source, cw.o_2<? super T, ? extends y70.b_2<? extends R>> mapper, int prefetch, lw.j_2 errorMode) {
        this.source = source;
        // Only mapper and errorMode are null-checked here; source and prefetch are stored as
        // given.
        this.mapper = ew.b_2.requireNonNull(mapper, "mapper");
        this.prefetch = prefetch;
        this.errorMode = ew.b_2.requireNonNull(errorMode, "errorMode");
    }
    
    @Override
    public int parallelism() {
        return source.parallelism();
    }
    
    @Override
    public void subscribe(final y70.c_2<? super R>[] subscribers) {
        if (!validate(subscribers)) {
            return;
        }
        
        int n = subscribers.length;
        y70.c_2[] parents = new y70.c_2[n];
        
        for (int i = 0; i < n; i++) {
            // Each wrapper stands between one source rail and the downstream subscriber at the
            // same index.
            parents[i] = FlowableConcatMap.subscribe(subscribers[i], mapper, prefetch, errorMode);
        }
        
        source.subscribe(parents);
    }
}
