/*
 * Answers the calls on a proxied in-app message response listener: the outcome goes to the
 * response callback and completes the waiting result sink.
 */
package unnamed;

import com.android.billingclient.api.InAppMessageResult;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class InAppMessageResponseHandler implements InvocationHandler {
    public final MessageResponseCallback callback;
    public final ResultSink sink;

    public InAppMessageResponseHandler(MessageResponseCallback callback, ResultSink sink, BillingModuleConfig config) {
        this.callback = callback;
        this.sink = sink;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        InAppMessageResult result = (InAppMessageResult) args[0];
        callback.onResponse(result);
        ResultSink.complete(sink, result);
        return null;
    }
}
