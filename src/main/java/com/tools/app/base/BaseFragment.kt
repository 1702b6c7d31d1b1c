/*
 * Gives fragments an onVisible hook that fires on the first onResume and again each time the
 * fragment is unhidden; later resumes do not fire it.
 */
package com.tools.app.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    protected lateinit var hostActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        hostActivity = context as Activity
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            onVisible()
        }
    }

    private var firstResumed = false

    override fun onResume() {
        super.onResume()
        if (firstResumed.not()) {
            firstResumed = true
            onVisible()
        }
    }

    open fun onVisible() {}
}
