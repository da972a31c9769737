/*
 * Checks the Binder callback stub within one process. A WorkManagerCallbackProxy turns onSuccess
 * or onFailure into a transact on the stub, and the stub's results future then completes or fails.
 * The fake remote binder records the recipient passed to unlinkToDeath. That lets each test see
 * the stub stop watching the remote once a result is set or the remote dies.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkManagerImplCallbackStubTest {
    /**
     * Set by the fake binder's unlinkToDeath; it stays null if the stub never unlinks.
     */
    private IBinder.DeathRecipient unlinked;
    private final Binder remote = new Binder() {
        @Override
        public boolean unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            unlinked = recipient;
            return true;
        }
    };

    /**
     * Returns the message of the exception that failed the future. A future that completes
     * normally is treated as a test error.
     */
    private static String failure(WorkManagerImplCallbackStub stub) throws InterruptedException {
        try {
            stub.results.get();
            throw new AssertionError("result did not fail");
        } catch (ExecutionException e) {
            return e.getCause().getMessage();
        }
    }

    @Test
    public void successFromAnotherProcessSetsResultAndUnlinks() throws Exception {
        WorkManagerImplCallbackStub stub = new WorkManagerImplCallbackStub();
        // remoteBinder is set by hand so the stub has a binder to unlink once the result arrives.
        stub.remoteBinder = remote;
        // asInterface on the local stub returns the stub itself, while on a plain Binder it
        // returns a WorkManagerCallbackProxy.
        assertSame(stub, WorkManagerImplCallbackStub.asInterface(stub));
        WorkManagerCallbackProxy proxy = new WorkManagerCallbackProxy();
        proxy.remote = stub;
        // The call goes through the proxy's transact path rather than a direct method call on the
        // stub.
        proxy.onSuccess(new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, (byte[]) stub.results.get());
        assertSame(stub.deathRecipient, unlinked);
    }

    @Test
    public void failureFromAnotherProcessFailsResult() throws Exception {
        WorkManagerImplCallbackStub stub = new WorkManagerImplCallbackStub();
        assertTrue(WorkManagerImplCallbackStub.asInterface(remote) instanceof WorkManagerCallbackProxy);
        WorkManagerCallbackProxy proxy = new WorkManagerCallbackProxy();
        proxy.remote = stub;
        proxy.onFailure("no such work");
        assertEquals("no such work", failure(stub));
    }

    @Test
    public void answersDescriptorQuery() throws Exception {
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is Binder's descriptor query; the reply carries the stub's
        // interface descriptor string.
        new WorkManagerImplCallbackStub().transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals("androidx.work.multiprocess.IWorkManagerImplCallback", reply.readString());
    }

    @Test
    public void remoteDeathFailsResult() throws Exception {
        WorkManagerImplCallbackStub stub = new WorkManagerImplCallbackStub();
        stub.remoteBinder = remote;
        // Simulated death fails the future with "Binder died" and still unlinks the recipient.
        stub.deathRecipient.binderDied();
        assertEquals("Binder died", failure(stub));
        assertSame(stub.deathRecipient, unlinked);
    }
}
