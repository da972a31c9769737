/*
 * Told the outcome of an in-app message flow when the billing library reports it.
 */
package unnamed;

import com.android.billingclient.api.InAppMessageResult;

public interface MessageResponseCallback {
    void onResponse(InAppMessageResult result);
}
