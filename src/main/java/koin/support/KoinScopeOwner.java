/*
 * Lets a type expose a Koin container. The static helper gives the default, which ignores the
 * owner and returns the shared holder's container.
 */
package koin.support;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public interface KoinScopeOwner extends KoinComponent {
   @Override
   Koin getKoin();

   public final class KoinHelper {
      // Default getKoin: always resolves from the shared context holder.
      public static Koin getKoin(KoinScopeOwner owner) {
         return GlobalContext.INSTANCE.get();
      }
   }
}
