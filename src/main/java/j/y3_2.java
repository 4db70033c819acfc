/*
 * Int specialization of A3 that also serves as its own IntConsumer. accept stores each int in f,
 * and e hands the latest stored value to another IntConsumer. c casts the given spliterator to
 * j$.util.Z and wraps it in a new instance linked to this one. The Consumer-based forEachRemaining
 * and tryAdvance delegate to helpers in j$.util.T.
 */
package j$.util.stream;

import j$.util.Spliterator;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

final class y3_2
  extends A3
  implements j$.util.Z, IntConsumer
{
  int f;
  
  protected final Spliterator c(Spliterator paramSpliterator)
  {
    paramSpliterator = (j$.util.Z)paramSpliterator;
    return new y3_2(paramSpliterator, this);
  }
  
  protected final void e(Object paramObject)
  {
    ((IntConsumer)paramObject).accept(f);
  }
  
  public final void accept(int paramInt)
  {
    f = paramInt;
  }
  
  protected final h3_2 h(int paramInt)
  {
    return new f3_2(paramInt);
  }
  
  public final IntConsumer andThen(IntConsumer paramIntConsumer)
  {
    return j$.com.android.tools.r8.a_2.b(this, paramIntConsumer);
  }
  
  public final void forEachRemaining(Consumer paramConsumer)
  {
    j$.util.T.b(this, paramConsumer);
  }
  
  public final boolean tryAdvance(Consumer paramConsumer)
  {
    return j$.util.T.g(this, paramConsumer);
  }
  
  public y3_2(Spliterator paramSpliterator, long paramLong1, long paramLong2)
  {
    super(paramSpliterator, paramLong1, paramLong2);
  }
  
  public y3_2(Spliterator paramSpliterator, D3 paramD3)
  {
    super(paramSpliterator, paramD3);
  }
}
