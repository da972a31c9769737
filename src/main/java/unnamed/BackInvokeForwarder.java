/*
 * Forwards platform back-invoked events to one of four handler types, chosen by kind at
 * construction. The target must match that kind, or the cast fails.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokeForwarder implements OnBackInvokedCallback {
   public final int kind;
   public final Object target;

   public BackInvokeForwarder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void onBackInvoked() {
      // Kinds 0 to 2 select a specific interface, and any other value treats the target as a
      // Runnable.
      switch (this.kind) {
         case 0:
            ((BackDispatcherOwner)this.target).onBackPressed();
            break;
         case 1:
            ((BackPressHandler)this.target).handleOnBackPressed();
            break;
         case 2:
            ((BackAction)this.target).invoke();
            break;
         default:
            ((Runnable)this.target).run();
      }
   }
}
