/*
 * Long specialization of A3 that also serves as its own LongConsumer. accept stores each long in
 * f, and e hands the latest stored value to another LongConsumer. c casts the given spliterator to
 * j$.util.c0_2 and wraps it in a new instance linked to this one. The Consumer-based
 * forEachRemaining and tryAdvance delegate to helpers in j$.util.T.
 */
package j$.util.stream;

import j$.util.Spliterator;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

final class z3_2
  extends A3
  implements j$.util.c0_2, LongConsumer
{
  long f;
  
  protected final Spliterator c(Spliterator paramSpliterator)
  {
    paramSpliterator = (j$.util.c0_2)paramSpliterator;
    return new z3_2(paramSpliterator, this);
  }
  
  protected final void e(Object paramObject)
  {
    ((LongConsumer)paramObject).accept(f);
  }
  
  public final void accept(long paramLong)
  {
    f = paramLong;
  }
  
  protected final h3_2 h(int paramInt)
  {
    return new g3_2(paramInt);
  }
  
  public final LongConsumer andThen(LongConsumer paramLongConsumer)
  {
    return j$.com.android.tools.r8.a_2.c(this, paramLongConsumer);
  }
  
  public final void forEachRemaining(Consumer paramConsumer)
  {
    j$.util.T.c(this, paramConsumer);
  }
  
  public final boolean tryAdvance(Consumer paramConsumer)
  {
    return j$.util.T.h(this, paramConsumer);
  }
  
  public z3_2(Spliterator paramSpliterator, long paramLong1, long paramLong2)
  {
    super(paramSpliterator, paramLong1, paramLong2);
  }
  
  public z3_2(Spliterator paramSpliterator, D3 paramD3)
  {
    super(paramSpliterator, paramD3);
  }
}
