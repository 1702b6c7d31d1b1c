/*
 * Client-side binder glue for a remote id service. asInterface returns the local object when the
 * binder lives in the same process, and otherwise wraps the binder in a proxy. The proxy's queryId
 * sends a package name in a transaction and reads back a string. A static defaultImpl on the proxy
 * is used in place of the remote side when the transaction is not handled.
 */
package deviceid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdManager extends IInterface {

   public static abstract class DeviceIdManagerStub extends Binder implements DeviceIdManager {

      public static DeviceIdManager getDefaultImpl() {
         return DeviceIdManagerStub.DeviceIdManagerProxy.defaultImpl;
      }

      /**
       * A null binder gives null. queryLocalInterface returns an object only for a binder in the
       * same process, and the instanceof check rejects any other type registered under the same
       * descriptor.
       */
      public static DeviceIdManager asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            return iInterface != null && iInterface instanceof DeviceIdManager?(DeviceIdManager)iInterface:new DeviceIdManagerStub.DeviceIdManagerProxy(binder);
         }
      }

      public static class DeviceIdManagerProxy implements DeviceIdManager {

         /**
          * Static, so all proxies share it; it stays null until assigned. queryId uses it only
          * when it is non-null.
          */
         public static DeviceIdManager defaultImpl;
         public IBinder remote;


         public DeviceIdManagerProxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         /**
          * Writes the interface token and the package name, then sends transaction 2 synchronously
          * (flags 0).
          */
         public String queryId(String packageName) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
               _data.writeString(packageName);
               // Falls back to the default implementation when the remote call is not handled.
               if(!this.remote.transact(2, _data, reply, 0) && DeviceIdManagerStub.getDefaultImpl() != null) {
                  // This early return still runs the finally block, so both parcels are recycled.
                  return ((DeviceIdManagerProxy)DeviceIdManagerStub.getDefaultImpl()).queryId(packageName);
               }

               // readException must come first: it consumes the reply's exception header and
               // rethrows anything the remote side recorded, and only then is the string result
               // read.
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
