/*
 * Client-side binder glue for a remote id service. asInterface returns the in-process object when
 * there is one and otherwise a proxy. The proxy's getId sends only the interface token as
 * transaction 1 and reads a single string back. No default implementation is involved.
 */
package deviceid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

   public static abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {

      /**
       * A null binder gives null; a local object of a different type leads to a new proxy.
       */
      public static DeviceIdService asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            return iInterface != null && iInterface instanceof DeviceIdService?(DeviceIdService)iInterface:new DeviceIdServiceStub.DeviceIdServiceProxy(binder);
         }
      }

      public static class DeviceIdServiceProxy implements DeviceIdService {

         public IBinder remote;


         public DeviceIdServiceProxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String getId() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
               // Synchronous call (flags 0) with no arguments after the token.
               this.remote.transact(1, _data, reply, 0);
               // Rethrows an exception recorded by the remote side before the string is read. The
               // finally block recycles both parcels in every case.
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
