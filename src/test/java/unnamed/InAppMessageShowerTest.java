/*
 * Drives InAppMessageShower with billing clients that answer, refuse or throw, and collects each
 * InAppMessageResult its callback receives. In every case here invoke returns Unit and puts the
 * outcome in the ResultSink: the listener's result on success, or a BillingError with the
 * failure's message otherwise. Neither failure reaches the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InAppMessageShowerTest {
    /**
     * Results handed to the shower's callback, in arrival order.
     */
    private final List<InAppMessageResult> responses = new ArrayList<>();

    // A client that answers with the given result, or throws when there is none.
    private static final class AnsweringClient extends BillingClient {
        /**
         * With no answer, showInAppMessages throws instead of returning.
         */
        final BillingResult answer;
        /**
         * The params from the last call, kept to read the category ids built from the options.
         */
        InAppMessageParams params;

        AnsweringClient(BillingResult answer) {
            this.answer = answer;
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
            this.params = params;
            if (answer == null) {
                throw new IllegalStateException("not connected");
            }
            return answer;
        }
    }

    private ResultSink show(InAppMessageOptions options, BillingClient client) {
        ResultSink sink = new ResultSink();
        // The fourth argument is null and responses::add is the callback; the value invoke returns
        // is checked to be Kotlin's Unit.
        Object returned = new InAppMessageShower(options, new BillingModuleConfig(), client, null, responses::add).invoke(sink);
        assertSame(Unit.INSTANCE, returned);
        return sink;
    }

    @Test
    public void listenerCompletesTheSinkAndTellsTheCallback() {
        // The plain BillingClient reports NO_ACTION_NEEDED through the listener; the sink and the
        // callback must get the very same result object.
        ResultSink sink = show(null, new BillingClient());
        assertEquals(1, responses.size());
        assertSame(responses.get(0), sink.result);
        assertEquals(InAppMessageResult.NO_ACTION_NEEDED, responses.get(0).responseCode);
    }

    @Test
    public void categoriesMapToIdsWithTransactionalAsDefault() {
        AnsweringClient client = new AnsweringClient(new BillingResult(BillingResult.OK, ""));
        show(new InAppMessageOptions(new ArrayList<>()), client);
        // An empty category list falls back to id 2, the id Transactional maps to.
        assertEquals(Arrays.asList(2), client.params.categories);
        show(new InAppMessageOptions(Arrays.asList(InAppMessageCategory.Transactional, InAppMessageCategory.UnknownInAppMessageCategoryId)), client);
        // Order is kept: Transactional gives 2 and UnknownInAppMessageCategoryId gives 0.
        assertEquals(Arrays.asList(2, 0), client.params.categories);
    }

    @Test
    public void failuresCompleteTheSinkWithABillingError() {
        // Code 6 is not OK, so the client's debug message becomes the BillingError's message.
        ResultSink refused = show(null, new AnsweringClient(new BillingResult(6, "store error")));
        assertEquals(BillingError.class, refused.result.getClass());
        assertEquals("store error", ((BillingError) refused.result).getMessage());

        // The client's exception arrives wrapped by the reflective call.
        ResultSink thrown = show(null, new AnsweringClient(null));
        assertEquals(BillingError.class, thrown.result.getClass());
        assertEquals("InvocationTargetException", ((BillingError) thrown.result).getMessage());
        assertTrue(responses.isEmpty());
    }
}
