/*
 * Shows Play Billing in-app messages entirely through reflection, so a billing library without
 * these calls yields an error result at run time rather than a link failure. invoke builds
 * InAppMessageParams from the configured categories, wraps the given continuation in a
 * dynamic-proxy response listener, and calls showInAppMessages on the client. The continuation is
 * completed here only on a non-OK immediate result or on an exception. Otherwise the proxy's
 * handler is left to complete it when the listener fires. All captured fields are set once in the
 * constructor and never change.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InAppMessageShower implements Function1 {
    public final Activity activity;
    public final BillingClient client;
    public final BillingModuleConfig config;
    public final MessageResponseCallback responseListener;
    public final InAppMessageOptions options;

    public InAppMessageShower(InAppMessageOptions options, BillingModuleConfig config, BillingClient client, Activity activity, MessageResponseCallback responseListener) {
        this.options = options;
        this.config = config;
        this.client = client;
        this.activity = activity;
        this.responseListener = responseListener;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every failure path below completes this sink, and it is also handed to the listener
        // handler for the success path.
        ResultSink continuation = (ResultSink) arg;
        try {
            // Lets the ClassNotFoundException handler below stay declared.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Method paramsBuilderMethod = InAppMessageParams.class.getMethod("newBuilder", new Class[0]);
            Object paramsBuilder = paramsBuilderMethod.invoke(null, new Object[0]);
            InAppMessageOptions options = this.options;
            // Falls back to a single Transactional category when the options, their list, or the
            // list's contents are missing; null options, for example, yield just [Transactional].
            List categoriesToShow = options != null && options.categories != null && !options.categories.isEmpty() ? options.categories : CollectionUtils.listOf(InAppMessageCategory.Transactional);
            Iterator<InAppMessageCategory> it = categoriesToShow.iterator();
            while (it.hasNext()) {
                InAppMessageCategory category = it.next();
                // The parameter is a primitive int, hence Integer.TYPE rather than Integer.class;
                // the lookup is repeated on each pass.
                Method addCategoryMethod = InAppMessageParams.Builder.class.getMethod("addInAppMessageCategoryToShow", Integer.TYPE);
                // Maps the enum ordinal to the int argument: ordinal 0 passes 0 and ordinal 1
                // passes 2. Any other ordinal throws, and the generic catch below turns that into
                // a BillingError.
                switch (category.ordinal()) {
                    case 0:
                        addCategoryMethod.invoke(paramsBuilder, 0);
                        break;
                    case 1:
                        addCategoryMethod.invoke(paramsBuilder, 2);
                        break;
                    default:
                        throw new UnexpectedCaseException(12);
                }
            }
            Method buildMethod = InAppMessageParams.Builder.class.getMethod("build", new Class[0]);
            Object params = buildMethod.invoke(paramsBuilder, new Object[0]);
            Class<?> responseListenerClass = InAppMessageResponseListener.class;
            InvocationHandler listenerHandler = new InAppMessageResponseHandler(this.responseListener, continuation, this.config);
            Object listener = Proxy.newProxyInstance(responseListenerClass.getClassLoader(), new Class[]{responseListenerClass}, listenerHandler);
            // The lookup uses the client's runtime class, so a missing method raises
            // NoSuchMethodException, which is reported as an unsupported feature.
            Method showMethod = this.client.getClass().getMethod("showInAppMessages", Activity.class, InAppMessageParams.class, responseListenerClass);
            Object result = showMethod.invoke(this.client, this.activity, params, listener);
            BillingResult billingResult = result instanceof BillingResult ? (BillingResult) result : null;
            Integer responseCode = billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null;
            // A return value that is not a BillingResult, or response code 0 (OK), leaves
            // completion to the listener proxy. Any other code completes at once with the result's
            // debug message.
            if (responseCode != null && responseCode.intValue() != 0) {
                ResultSink.complete(continuation, new BillingError(billingResult.getDebugMessage()));
            }
        } catch (NoSuchMethodException e) {
            OpenIapLog.log(LogLevel.Error, "showInAppMessages not found. Requires Billing Library 4.1.0+", e, "OpenIapModule");
            ResultSink.complete(continuation, new FeatureNotSupportedError(null));
        } catch (ClassNotFoundException e) {
            OpenIapLog.log(LogLevel.Error, "InAppMessageParams not found. Requires Billing Library 4.1.0+", e, "OpenIapModule");
            ResultSink.complete(continuation, new FeatureNotSupportedError(null));
        } catch (Exception e) {
            OpenIapLog.log(LogLevel.Error, "Failed to show in-app messages: " + e.getMessage(), e, "OpenIapModule");
            ResultSink.complete(continuation, new BillingError(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName()));
        }
        // Always returns Unit; the outcome reaches the caller only through the continuation.
        return Unit.INSTANCE;
    }
}
