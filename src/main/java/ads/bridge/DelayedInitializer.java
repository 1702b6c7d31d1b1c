/*
 * Sets the scheduler controller's state from InitScheduler.isEnabled(). It then queues two empty
 * messages on the shared scheduler Handler: what 100 after the resume delay and what 101 after the
 * retry delay, both in milliseconds. Each call queues another pair.
 */
package ads.bridge;

import android.os.Handler;

import l4.InitScheduler;

public class DelayedInitializer implements AdInitializer {
   @Override
   public void init() {
      if(InitScheduler.isEnabled()) {
         InitScheduler.controller.enable();
      } else {
         InitScheduler.controller.disable();
      }

      Handler handler = InitScheduler.handler;
      handler.sendEmptyMessageDelayed(100, InitScheduler.getResumeDelay());
      handler.sendEmptyMessageDelayed(101, InitScheduler.getRetryDelay());
   }
}
