/*
 * Receives the result of a cross-process WorkManager call over Binder and stores it in a
 * SettableResult that local code waits on. onTransact decodes code 1 as success carrying a byte
 * array and code 2 as failure carrying a message. Either path settles the result, then unlinks the
 * death recipient from remoteBinder if one was set. asInterface returns the local object when the
 * binder lives in this process and otherwise wraps the binder in a proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.NoSuchElementException;

public final class WorkManagerImplCallbackStub extends Binder implements WorkManagerCallback {
   public static final int transactionCode = 0;
   /**
    * Starts null here, and unlinking is attempted only once it has been assigned.
    */
   public IBinder remoteBinder;
   public final SettableResult results;
   public final BinderDeathHandler deathRecipient;

   public WorkManagerImplCallbackStub() {
      this.attachInterface(this, "androidx.work.multiprocess.IWorkManagerImplCallback");
      this.remoteBinder = null;
      this.results = new SettableResult();
      this.deathRecipient = new BinderDeathHandler(0, this);
   }

   public static WorkManagerCallback asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface("androidx.work.multiprocess.IWorkManagerImplCallback");
      if (local != null && local instanceof WorkManagerCallback) {
         return (WorkManagerCallback)local;
      }
      WorkManagerCallbackProxy proxy = new WorkManagerCallbackProxy();
      proxy.remote = binder;
      return proxy;
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final void onFailure(String error) {
      this.results.setException(new RuntimeException(error));
      IBinder binder = this.remoteBinder;
      if (binder != null) {
         try {
            // A NoSuchElementException means the recipient was not linked; it is ignored, so the
            // result already stored is unaffected.
            binder.unlinkToDeath(this.deathRecipient, 0);
         } catch (NoSuchElementException e) {
         }
      }

   }

   @Override
   public final void onSuccess(byte[] response) {
      this.results.set(response);
      IBinder binder = this.remoteBinder;
      if (binder != null) {
         try {
            binder.unlinkToDeath(this.deathRecipient, 0);
         } catch (NoSuchElementException e) {
         }
      }

   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = false;
      switch(code) {
      case 1:
         data.enforceInterface("androidx.work.multiprocess.IWorkManagerImplCallback");
         this.onSuccess(data.createByteArray());
         handled = true;
         break;
      case 2:
         data.enforceInterface("androidx.work.multiprocess.IWorkManagerImplCallback");
         this.onFailure(data.readString());
         handled = true;
         break;
      // This is the standard Binder interface-descriptor query, and it replies with the descriptor
      // without reading any data.
      case IBinder.INTERFACE_TRANSACTION:
         reply.writeString("androidx.work.multiprocess.IWorkManagerImplCallback");
         handled = true;
         break;
      default:
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
