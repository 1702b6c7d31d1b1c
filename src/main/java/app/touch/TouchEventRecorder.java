/*
 * Copies position, pressure, size, tool, device and source of a touch into the down or up half of
 * a TouchEvent, chosen by the event's action, and stamps the time. Other actions, such as moves,
 * leave the record unchanged.
 */
package app.touch;

import android.view.MotionEvent;

/**
 * Copies the parameters of down and up touches into a TouchEvent.
 */
public class TouchEventRecorder {
    public static void record(MotionEvent event, TouchEvent lastTouch) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Time comes from System.currentTimeMillis rather than the event's own timestamp,
                // so it marks when the record was made.
                lastTouch.downTime = System.currentTimeMillis();
                lastTouch.downX = event.getX();
                lastTouch.downY = event.getY();
                lastTouch.downRawX = event.getRawX();
                lastTouch.downRawY = event.getRawY();
                lastTouch.downPressure = event.getPressure();
                lastTouch.downSize = event.getSize();
                // Tool type is read for pointer index 0 only, the first pointer of the gesture.
                lastTouch.downToolType = event.getToolType(0);
                lastTouch.downDeviceId = event.getDeviceId();
                lastTouch.downSource = event.getSource();
                break;

            case MotionEvent.ACTION_UP:
                lastTouch.upTime = System.currentTimeMillis();
                lastTouch.upX = event.getX();
                lastTouch.upY = event.getY();
                lastTouch.upRawX = event.getRawX();
                lastTouch.upRawY = event.getRawY();
                lastTouch.upPressure = event.getPressure();
                lastTouch.upSize = event.getSize();
                lastTouch.upToolType = event.getToolType(0);
                lastTouch.upDeviceId = event.getDeviceId();
                lastTouch.upSource = event.getSource();
                break;
            default:
                break;

        }
    }
}
