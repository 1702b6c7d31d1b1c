package com.tools.app

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Asks for the permissions not yet granted, each with the reason shown to the user; onGranted runs once all are granted. */
object PermissionTool {
    /**
     * activity must be a ComponentActivity (cast below). registerForActivityResult throws
     * IllegalStateException once the activity is STARTED, so this only fits before that, e.g. in
     * onCreate.
     */
    fun requestPermissions(activity: Activity, permissions: Array<Pair<String, String>>, onGranted: () -> Unit) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it.first) != PackageManager.PERMISSION_GRANTED }
        // Everything already granted runs onGranted at once, with no toast.
        if (missing.isEmpty()) return onGranted()
        // Only the reasons of missing permissions are shown, one per line.
        Toast.makeText(activity, missing.joinToString("\n") { it.second }, Toast.LENGTH_LONG).show()
        (activity as ComponentActivity).registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) onGranted()
        }.launch(missing.map { it.first }.toTypedArray())
    }
}
