/*
 * Binder glue for a remote interface named by its descriptor string. asInterface returns the
 * in-process implementation when there is one, and otherwise a proxy that keeps the binder and
 * offers only asBinder. No transaction methods are defined for it here.
 */
package deviceid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdentifierService extends IInterface {

   public static abstract class OpenDeviceIdentifierServiceStub extends Binder implements OpenDeviceIdentifierService {

      public static OpenDeviceIdentifierService asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            // A local object appears only when the binder and caller share a process.
            IInterface iInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // The instanceof check turns a local object of the wrong type into a proxy instead of
            // a failed cast.
            return iInterface != null && iInterface instanceof OpenDeviceIdentifierService?(OpenDeviceIdentifierService)iInterface:new OpenDeviceIdentifierServiceStub.OpenDeviceIdentifierServiceProxy(binder);
         }
      }

      public static class OpenDeviceIdentifierServiceProxy implements OpenDeviceIdentifierService {

         public IBinder remote;


         /**
          * Stores the binder, which asBinder returns.
          */
         public OpenDeviceIdentifierServiceProxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
