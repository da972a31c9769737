/*
 * Declares abstract atomic compare-and-set and lazy-set operations on future state, listener
 * entries and waiter entries, which subclasses supply. Alongside them sits a static formatter that
 * replaces each "%s" with an argument and never fails because of an argument's toString.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatHelper {

  public abstract boolean compareAndSetFirst(FutureState future, ListenerEntry expect, ListenerEntry update);

  public abstract boolean compareAndSetNext(FutureState future, WaiterEntry expect, WaiterEntry update);

  public abstract boolean compareAndSetValue(FutureState future, Object expect, Object update);

  public abstract void lazySetNext(WaiterEntry waiter, WaiterEntry next);

  public abstract void lazySetThread(WaiterEntry waiter, Thread thread);

  /**
   * The first loop writes each argument's text back into args, so an array passed in as the
   * varargs array is changed. A null argument becomes "null", and a toString that throws is logged
   * as a warning and replaced with "<Class@hexhash threw ExceptionClass>".
   */
  public static String lenientFormat(String template, Object... args) {
    int argIndex = 0;
    String text;
    while (true) {
      if (argIndex >= args.length) {
          break;
      }

        Object arg = args[argIndex];
        if (arg == null) {
            text = "null";
        } else {
            try {
                text = arg.toString();
            } catch (Exception e) {
                String identity = Concat.concat3(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                text = Concat.concat5("<", identity, " threw ", e.getClass().getName(), ">");
            }
        }

      args[argIndex] = text;
      argIndex++;
    }
    // Capacity guesses about 16 characters per argument on top of the template length.
    StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
    int placeholderArg = 0;
    int templateStart = 0;
    while (true) {
      int placeholder;
      // Placeholders are filled from left to right; "%s" markers beyond the last argument stay as
      // literal text, so ("%s is %s", "x") gives "x is %s", and ("a %s", 1, 2) gives "a 1 [2]".
      if (placeholderArg < args.length && (placeholder = template.indexOf("%s", templateStart)) != -1) {
        sb.append(template, templateStart, placeholder);
        sb.append(args[placeholderArg]);
        templateStart = placeholder + 2;
        placeholderArg++;
      } else {
        sb.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (placeholderArg < args.length) {
          sb.append(" [");
          sb.append(args[placeholderArg]);
          for (int i = placeholderArg + 1; i < args.length; i++) {
            sb.append(", ");
            sb.append(args[i]);
          }
          sb.append(']');
        }
        return sb.toString();
      }
    }
  }

}
