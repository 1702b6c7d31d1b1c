/*
 * Binder glue for a remote interface named by its descriptor string. asInterface returns the
 * in-process implementation when there is one, and otherwise a proxy whose only method is
 * asBinder, so no transactions are defined here.
 */
package deviceid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface {

   public static abstract class OpenIdInterfaceStub extends Binder implements OpenIdInterface {

      public static OpenIdInterface asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            // Non-null only for a binder in the same process.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            return iInterface != null && iInterface instanceof OpenIdInterface?(OpenIdInterface)iInterface:new OpenIdInterfaceStub.OpenIdInterfaceProxy(binder);
         }
      }

      public static class OpenIdInterfaceProxy implements OpenIdInterface {

         public IBinder remote;


         /**
          * Stores the binder, which asBinder returns unchanged.
          */
         public OpenIdInterfaceProxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
