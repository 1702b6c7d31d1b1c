package common

import android.view.MotionEvent
import android.view.View
import com.tools.pay.PaySdk
import com.tools.pay.entity.ClickParam

/** Records a press on a pay button (down and up points and times) and reports it as a click event. */
class ClickTracker(private val alias: String) : View.OnTouchListener {
    private var down: ClickParam? = null

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> down = ClickParam(alias, e.rawX, e.rawY, e.eventTime)
            // Reports only after a down was seen; down is not cleared afterwards.
            MotionEvent.ACTION_UP -> down?.let { PaySdk.reportEvent(it.copy(upX = e.rawX, upY = e.rawY, upTime = e.eventTime)) }
        }
        // Returning false leaves the event to the view, so its click listener still runs.
        return false
    }
}
