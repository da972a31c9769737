/*
 * Reacts to the death of a remote binder on behalf of its target. Kind 0: the target is a
 * WorkManagerImplCallbackStub, whose pending result fails because no answer can come any more.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final int kind;
    public final Object target;

    public BinderDeathHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void binderDied() {
        switch (kind) {
            case 0:
                ((WorkManagerImplCallbackStub) target).onFailure("Binder died");
                break;
        }
    }
}
