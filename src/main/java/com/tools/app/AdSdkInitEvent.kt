package com.tools.app

/** Posted when the ad SDK has finished its init. */
object AdSdkInitEvent

/** Posted when the drama (DP) SDK has started. */
object DpSdkInitEvent
