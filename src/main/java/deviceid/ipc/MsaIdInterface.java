/*
 * Client-side binder glue for a remote id interface. asInterface returns the in-process object
 * when there is one and otherwise a proxy. The proxy's getUniqueId sends only the interface token
 * as transaction 1 and reads back a string. When the remote side does not handle the transaction
 * and a static defaultImpl is set, that implementation answers instead.
 */
package deviceid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MsaIdInterface extends IInterface {

   public static abstract class MsaIdInterfaceStub extends Binder implements MsaIdInterface {

      public static MsaIdInterface getDefaultImpl() {
         return MsaIdInterfaceStub.MsaIdInterfaceProxy.defaultImpl;
      }

      /**
       * A null binder gives null; a local object of another type is wrapped in a proxy.
       */
      public static MsaIdInterface asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            return iInterface != null && iInterface instanceof MsaIdInterface?(MsaIdInterface)iInterface:new MsaIdInterfaceStub.MsaIdInterfaceProxy(binder);
         }
      }

      public static class MsaIdInterfaceProxy implements MsaIdInterface {

         /**
          * Static and shared by every proxy; it is null until assigned, and getUniqueId uses it
          * only when it is non-null.
          */
         public static MsaIdInterface defaultImpl;
         public IBinder remote;


         public MsaIdInterfaceProxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         /**
          * Makes a synchronous call (flags 0) with no arguments after the token.
          */
         public String getUniqueId() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
               // Falls back to the default implementation when the remote call is not handled.
               if(!this.remote.transact(1, _data, reply, 0) && MsaIdInterfaceStub.getDefaultImpl() != null) {
                  // This early return still passes through finally, so both parcels are recycled.
                  return ((MsaIdInterfaceProxy)MsaIdInterfaceStub.getDefaultImpl()).getUniqueId();
               }

               // Rethrows any exception the remote side wrote before the result string is read.
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               _data.recycle();
            }

            return result;
         }
      }
   }
}
