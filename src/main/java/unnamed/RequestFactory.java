/*
 * Static helpers that build a Request, differing only in the payload and in the boolean flag
 * passed to RequestInfo.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;

public abstract class RequestFactory extends BaseNode implements Serializable {
   public RequestFactory() {
      super(0);
   }

   public static Request newEmpty(BaseNode source, BaseNode fingerprint, int category, SafetyIdentifier safetyIdentifier, Class tagClass) {
      // Empty requests carry the shared immutable empty list as payload and set the RequestInfo
      // flag to true, while newWithValue passes its value through and sets it to false.
      return new Request(source, Collections.EMPTY_LIST, fingerprint, new RequestInfo(category, safetyIdentifier, true), tagClass);
   }

   public static Request newWithValue(BaseNode source, Object value, BaseNode fingerprint, int category, SafetyIdentifier safetyIdentifier, Class tagClass) {
      return new Request(source, value, fingerprint, new RequestInfo(category, safetyIdentifier, false), tagClass);
   }
}
