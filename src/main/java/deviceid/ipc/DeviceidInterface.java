/*
 * Binder glue for a remote interface named by its descriptor string. asInterface returns the
 * in-process implementation when there is one, and otherwise a proxy whose only method is
 * asBinder, so no transactions are defined here.
 */
package deviceid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DeviceidInterface extends IInterface {

   public static abstract class DeviceidInterfaceStub extends Binder implements DeviceidInterface {

      public static DeviceidInterface asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            // Only a binder in the same process yields a local object; any other binder, or a
            // local object of another type, gets wrapped.
            IInterface iInterface = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            return iInterface != null && iInterface instanceof DeviceidInterface?(DeviceidInterface)iInterface:new DeviceidInterfaceStub.DeviceidInterfaceProxy(binder);
         }
      }

      public static class DeviceidInterfaceProxy implements DeviceidInterface {

         public IBinder remote;


         /**
          * Keeps the binder so that asBinder can hand it back.
          */
         public DeviceidInterfaceProxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
