package videoplayer

import android.content.Context

/** Holds the application context the decoders are made with. */
object PlayerInit {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        // Keeps the application context, so no Activity is held here.
        this.context = context.applicationContext
    }
}
