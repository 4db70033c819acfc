/*
 * Maps each double through d.n to a DoubleStream and feeds that stream's elements to c, which
 * wraps the inherited sink a.
 */
package j$.util.stream;

import j$.util.Objects;

final class y_2
  extends h2_2
{
  final v d;
  r_2 c;
  boolean b;
  
  y_2(v paramV, o2_2 paramSink)
  {
    super(paramSink);
    d = paramV;
    paramSink = a;
    Objects.requireNonNull(paramSink);
    c = new r_2(paramSink);
  }
  
  public final void l(long paramLong)
  {
    // Sends -1 instead of the given size, because one input can expand to any number of outputs.
    a.l(-1);
  }
  
  // Pushes every element of the mapped stream downstream, stopping early once cancellation was requested.
  public final void accept(double paramDouble)
  {
    // Try-with-resources closes each mapped stream after it is drained; a null result adds
    // nothing.
    try (DoubleStream localDoubleStream = (DoubleStream)((a_2)d.n).apply(paramDouble))
    {
      if (localDoubleStream != null)
      {
        if (!b)
        {
          localDoubleStream.sequential_3().forEach(c);
        }
        else
        {
          j$.util.W localSpliterator = localDoubleStream.sequential_3().spliterator_2();
          while ((!a.n()) && (localSpliterator.tryAdvance(c))) {}
        }
      }
    }
  }
  
  public final boolean n()
  {
    // Setting b moves later accept calls to the element-by-element loop, which checks a.n() before
    // each item.
    b = true;
    return a.n();
  }
}
