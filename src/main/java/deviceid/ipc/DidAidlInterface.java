/*
 * Binder glue for a remote interface named by its descriptor. asInterface returns the in-process
 * object when there is one and otherwise wraps the binder in a proxy. The proxy only exposes
 * asBinder, with no transaction methods.
 */
package deviceid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DidAidlInterface extends IInterface {

   public static abstract class DidAidlInterfaceStub extends Binder implements DidAidlInterface {

      public static DidAidlInterface asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            // Non-null only for a binder living in this process.
            IInterface iInterface = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            return iInterface != null && iInterface instanceof DidAidlInterface?(DidAidlInterface)iInterface:new DidAidlInterfaceStub.DidAidlInterfaceProxy(binder);
         }
      }

      public static class DidAidlInterfaceProxy implements DidAidlInterface {

         public IBinder remote;


         /**
          * Holds the binder; asBinder returns it unchanged.
          */
         public DidAidlInterfaceProxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
