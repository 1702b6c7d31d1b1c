package com.tools.app

/** Build switches. */
object Constants {
    /** Custom dramas are fetched from the app's own server. */
    const val SERVER_DATA_ENABLE = true
}

/**
 * A class AppConfig also exists in com.tools.app.mvi, so the import decides which one is meant.
 */
object AppConfig {
    /** Coins can be bought and spent on episodes. */
    const val RECHARGE_ENABLE = true
}
