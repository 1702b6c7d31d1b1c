package com.tools.app

/** Event keys of the flow bus (observeEvent/postEvent). */
object FlowEvents {
    /** Sticky: the main screen's content is ready, so the home tab may page. */
    const val HOME_READY = "home_ready"
}

/** Sticky: the pay agreement was ticked. */
const val KEY_AGREEMENT = "key_agreement"

/** The package config was fetched again. */
object PkgConfigEvent
