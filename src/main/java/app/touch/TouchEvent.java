package app.touch;

/** One recorded touch: its down and up samples. Tool types start at -1 (unset), as 0 is a real tool type. */
public class TouchEvent {
    public String type;
    /**
     * Times of the down and up samples.
     */
    public long downTime, upTime;
    public float downX, downY, downRawX, downRawY, downPressure, downSize;
    public float upX, upY, upRawX, upRawY, upPressure, upSize;
    public float viewOriginRawX, viewOriginRawY;
    /**
     * Device ids and sources default to 0, unlike the tool types.
     */
    public int downToolType = -1, upToolType = -1, downDeviceId, upDeviceId, downSource, upSource;
}
