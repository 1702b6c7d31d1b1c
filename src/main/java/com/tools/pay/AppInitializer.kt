/*
 * Runs app start-up work: on the first open it logs out on the IO dispatcher and clears the
 * first-open flag, then starts the user-info and coin fetches concurrently in the caller's scope.
 */
package com.tools.pay

import common.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object AppInitializer {
    suspend fun CoroutineScope.initialize() {
        if (UserState.isFirstOpen) {
            Logger.log("is first open, ensure logout")
            withContext(Dispatchers.IO) { logoutOnFirstOpen() }
            UserState.isFirstOpen = false
        }
        // Neither async result is awaited, so initialize returns as soon as both fetches are
        // started.
        async {
            Logger.log("init user")
            PayCore.fetchUserInfo()
        }
        async {
            Logger.log("init coin")
            PayCoin.fetchUserCoin()
        }
    }
}
