/*
 * Subclass of B whose Q picks a sink wrapper from m. A value of 0 returns paramSink unchanged, 1
 * through 4 select specific wrappers, and any other value falls back to e0_2.
 */
package j$.util.stream;

final class z_2
  extends B
{
  public final int m;
  
  public z_2(b_2 paramB, int paramInt1, int paramInt2)
  {
    super(paramB, paramInt1, 1);
    m = paramInt2;
  }
  
  final o2_2 Q(int paramInt, o2_2 paramSink)
  {
    switch (m)
    {
    default: 
      return new e0_2(this, paramSink, 3);
    case 4: 
      return new f0_2(paramSink);
    case 3: 
      return new V(this, paramSink, 4);
    case 2: 
      return new X(1, paramSink);
    case 1: 
      return new t(this, paramSink, 4);
    case 0: 
      return paramSink;
    }
  }
}
