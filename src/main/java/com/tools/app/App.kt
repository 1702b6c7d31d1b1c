/*
 * Application class that, in the main process and only after privacy consent, starts the
 * reporting, ad, content, payment and media player libraries, and keeps track of the main screen
 * activity. onCreate sets up ContextHolder, a per-process WebView data directory and MMKV. It then
 * registers lifecycle callbacks and calls initAll if AppSettings.isPrivacyAccepted is already
 * true; initAll is public and sets initialized when it is done. Ads take one of two paths:
 * FunAdSdk when the ad_app_id string resource is non-empty, otherwise TTAdSdk directly. A
 * successful TTAdSdk start leads to initDpSdk, whose successful start posts DpSdkInitEvent and
 * loads content on an IO coroutine.
 */
package com.tools.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import app.touch.ActivityHolder
import java.lang.ref.WeakReference
import androidx.multidex.MultiDexApplication
import ads.FunAdSdk
import ads.FunInitConfig
import analytics.ReportManager
import channel.ChannelHelper
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.`milavia`.openid.sdk.FunOpenIDSdk
import com.`milavia`.report.sdk.FunReportSdk
import com.google.gson.JsonObject
import com.med.plugin.rc.RC
import com.med.plugin.rc.RCCallback
import com.straw.berry.video.R
import com.tencent.mmkv.MMKV
import com.tools.app.base.AppSettings
import com.tools.app.common.AdHelper
import com.tools.app.common.AdStats
import com.tools.app.common.SessionHelper
import com.tools.app.common.gson
import com.tools.app.common.loadImage
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.common.openVipSubscription
import com.tools.app.common.openVipTerms
import com.tools.app.flowbus.postEvent
import com.tools.app.mvi.Data
import com.tools.app.ui.MainActivity
import com.tools.app.ui.view.ExoMediaPlayer
import com.tools.app.utils.AppLog
import com.tools.app.utils.AssetUtils
import com.tools.app.utils.ProcessUtils
import com.tools.pay.PaySdk
import common.PayCallbacks
import common.PayConfig
import playerinfo.PlayerEntry
import reporting.ReportCallback
import reporting.ReportConfig
import videoplayer.PlayerInit
import videoplayer.PlayerRegistry
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.properties.Delegates

class App : MultiDexApplication() {

    private var rcCallback: RCCallback? = null

    /**
     * Points only at a MainActivity, set when it is created and resumed; other activities never
     * replace it, and it is cleared only when that same instance is destroyed.
     */
    var currentActivity: Activity? = null
    /**
     * Becomes true at the end of initAll, once every init call has returned; asynchronous
     * callbacks such as the DPSdk start may still be pending at that point.
     */
    var initialized = false
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // ContextHolder is set up here and again in onCreate, so it is ready before onCreate runs.
        ContextHolder.init(this)
    }

    /**
     * Called only in the main process from onCreate, before initAll, so SessionHelper and this
     * listener see activities from the first one on.
     */
    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(SessionHelper)
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                AppLog.trace("***### onActivityCreated", activity)
                if (activity is MainActivity) {
                    currentActivity = activity
                }
            }

            override fun onActivityStarted(activity: Activity) {
                AppLog.trace("***### onActivityStarted", activity)
            }

            override fun onActivityResumed(activity: Activity) {

                AppLog.trace("***### onActivityResumed", activity)
                // Every resumed activity, not just MainActivity, is stored in ActivityHolder
                // through a WeakReference, so the holder does not keep a finished activity alive.
                ActivityHolder.getInstance().activity = WeakReference(activity)
                if (activity is MainActivity) {
                    currentActivity = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {
                AppLog.trace("***### onActivityPaused", activity)
            }

            override fun onActivityStopped(activity: Activity) {
                AppLog.trace("***### onActivityStopped", activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                AppLog.trace("***### onActivityDestroyed", activity)
                // The identity check keeps the reference when an older MainActivity is destroyed
                // after a newer one has already been stored.
                if (activity is MainActivity && currentActivity === activity) {
                    currentActivity = null
                }
            }
        })
    }

    /**
     * Order matters here. The reporting library starts first so its onReady callback can refresh
     * data and retry initReportSdk. The ad path is chosen from the ad_app_id resource. The crash
     * handler goes in last and wraps whichever handler was the default before.
     */
    fun initAll() {

        initFunReport()

        initReportSdk()


        if (getString(R.string.ad_app_id).isNotEmpty()) {
            initFunAd()
        } else {
            initTtAdSdk()
        }

        initPaySdk()

        initMediaPlayer()

        initialized = true

        // Captured before it is replaced, so a crash still reaches the previous handler after it
        // has been logged.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handleUncaughtException(defaultExceptionHandler, thread, throwable)
        }
    }

    private fun initFunAd() {
        // The null check means RC.c receives the callback only once per App instance, even if
        // initFunAd runs again.
        if (rcCallback == null) {
            rcCallback = object : RCCallback {
                override fun onEnable() {

                }

                override fun onForbiddenCtr(channel: String?, id: String?) {

                }

                override fun onWarnCtr(channel: String?, id: String?) {

                }

            }
            RC.c(rcCallback)
        }

        FunAdSdk.init(
            FunInitConfig.Builder(this).setAppName(getString(R.string.app_name))
                .setAppId(getString(R.string.ad_app_id))
                .setChannel(ChannelHelper.getChannel(this)).setSkipGdtInit(true)
                .setSkipHwInit(false).setSkipTTInit(false).setSkipKsInit(true)
                .setChannelConfig(com.`milavia`.ad.sdk.channel.a_2.b().f(object : TTAdSdk.InitCallback {
                    // If mediation setup fails, this falls back to starting TTAdSdk on its own,
                    // which goes on to initDpSdk when that succeeds.
                    override fun fail(code: Int, msg: String?) {
                        Log.e("DpSdk", "TTAdSdk mediation init fail $code $msg")
                        initTtAdSdk()
                    }

                    override fun success() {
                        Log.e("DpSdk", "TTAdSdk mediation init success")
                        initDpSdk()
                    }
                }).e()).build(),
            object : AdEventListener() {
                override fun onAdShow(
                    adType: String?, aid: String?, adAppId: String?, basePrice: Double
                ) {
                    super.onAdShow(adType, aid, adAppId, basePrice)
                    AppLog.debug("FunAdSdk Pay init onAdShow $adType $basePrice")
                    // Only reward video shows drive the delayed preload, the revenue and duration
                    // stats and the stored counter; other ad types are only logged.
                    if (adType?.contains("RewardVideo") == true) {
                        // Schedules a fresh reward video preload on the main handler 15000 ms
                        // after the show.
                        ContextHolder.mainHandler().postDelayed({
                                AppLog.debug("FunAdSdk init onAdShow after 15s load reward")
                                AdHelper.preloadRewardVideo()
                            }, 15000)
                        AdStats.recordRevenue(basePrice)
                        AdStats.recordDuration(FunAdSdk.getDuration(aid) * 1000)
                        // Stored count of reward video shows, raised by one for each show.
                        val count =
                            AppSettings.getSomethingCount("action_reward_ad_count")
                                .plus(1)
                        AppSettings.setSomethingCount(
                            "action_reward_ad_count", count
                        )
                        // Counts 1 to 15 each get their own event, so the 12th show tracks rv_12.
                        // After that only 17, 20, 25, 30, 40 and 50 are tracked, so the 16th or
                        // the 51st show tracks nothing.
                        if (count <= 15) {
                            AdStats.track("rv_$count")
                        } else if (count == 17) {
                            AdStats.track("rv_17")
                        } else if (count == 20) {
                            AdStats.track("rv_20")
                        } else if (count == 25) {
                            AdStats.track("rv_25")
                        } else if (count == 30) {
                            AdStats.track("rv_30")
                        } else if (count == 40) {
                            AdStats.track("rv_40")
                        } else if (count == 50) {
                            AdStats.track("rv_50")
                        }
                    }
                }
            }, object : FunAdSdk.SdkInitListener {
                override fun onStarted() {

                }

                override fun onFinished() {
                    // Posted when the ad SDK reports that its init has finished.
                    postEvent(AdSdkInitEvent)
                }
            }
        )
    }

    /**
     * Runs from initAll and again from the reporting onReady callback. ReportManager starts only
     * when hasIbuConfig returns true, so a call made before then does nothing.
     */
    private fun initReportSdk() {
        if (FunReportSdk.getInstance().hasIbuConfig()) {
            ReportManager.get().init(
                this, FunOpenIDSdk.getAndroidId(this), ChannelHelper.getChannel(this)
            )
        }
    }

    private fun initTtAdSdk() {
        // A missing config file stops here and leaves DPSdk unstarted. If assets.list returns
        // null, the comparison is not false and setup continues.
        if (this.assets.list("")?.contains("dp_sdk_config.json") == false) {
            Log.e("DpSdk", "no dp_sdk_config.json file")
            return
        }

        // If TTAdSdk has already started, for example through the mediation path, setup skips
        // straight to DPSdk.
        if (TTAdSdk.isInitSuccess()) {
            Log.e("DpSdk", "TTAdSdk already init success, init DpSdk")
            initDpSdk()
        } else {
            Log.e("DpSdk", "TTAdSdk not init success, init TTAdSdk")
            val config = AssetUtils.readAsset(this, "dp_sdk_config.json")
            // Reads init.site_id from the asset JSON, e.g. {"init":{"site_id":"5001"}} yields
            // "5001"; any parse or lookup error is caught.
            val siteId = try {
                gson().fromJson(config, JsonObject::class.java).get("init").asJsonObject
                    .get("site_id").asString
            } catch (e: Throwable) {
                ""
            }
            TTAdSdk.init(
                this, TTAdConfig.Builder().appId(siteId).useTextureView(true).build(),
                object : TTAdSdk.InitCallback {
                    override fun success() {
                        Log.e("DpSdk", "TTAdSdk init success, init DpSdk")
                        initDpSdk()
                    }

                    // A failure here is only logged, and DPSdk is not started on this path.
                    override fun fail(code: Int, msg: String?) {
                        Log.e("DpSdk", "TTAdSdk init fail, $code $msg")
                    }
                })
        }
    }

    private fun handleUncaughtException(
        defaultExceptionHandler: Thread.UncaughtExceptionHandler?, thread: Thread, throwable: Throwable
    ) {
        // Log before delegating, since the default handler usually ends the process
        AppLog.error(throwable.stackTraceToString())
        // With no previous handler, the throwable is only logged.
        defaultExceptionHandler?.uncaughtException(thread, throwable)
    }

    private fun initDpSdk() {
        // Uses the same dp_sdk_config.json asset whose presence initTtAdSdk checks.
        DPSdk.init(
            this, "dp_sdk_config.json", DPSdkConfig.Builder().debug(false).build()
        )
        DPSdk.start { isSuccess, errMsg ->
            onDpInitResult(isSuccess, errMsg)
        }
    }

    private fun onDpInitResult(isSuccess: Boolean, errMsg: String) {
        Log.e("DpSdk", "init success $isSuccess, $errMsg")
        // Only a successful start posts DpSdkInitEvent and loads content on the IO dispatcher; a
        // failure is only logged.
        if (isSuccess) {
            postEvent(DpSdkInitEvent, true)
            MainScope().launch(Dispatchers.IO) {
                Data.loadContent()
            }
        }
    }

    private fun initFunReport() {
        val cachedChannel = ChannelHelper.getCachedChannel(this)
        // No cached channel yet means first launch; stored settings are wiped before the channel is
        // read (and cached) for the first time, keeping the consent that let initAll run.
        val firstLaunch = cachedChannel == null
        if (firstLaunch) {
            AppSettings.clear()
            AppSettings.isPrivacyAccepted = true
        }
        // Read after the first-launch check, because this read can fill the channel cache that the
        // check depends on.
        val channel = ChannelHelper.getChannel(this)
        AppLog.debug("tk: $channel")
        // firstLaunch is passed on so the reporting library learns whether this is the first
        // start.
        val config = ReportConfig.Builder(this).setChannel(
            channel
        ).setAppId(10002).setLogEnabled(true).setFirstLaunch(firstLaunch ).setCallback(object : ReportCallback {
            // Once reporting is ready, data is refreshed and initReportSdk is retried, because
            // hasIbuConfig may only return true from this point on.
            override fun onReady() {
                Data.refresh()
                initReportSdk()
            }

            override fun onExtra(extraJson: String) {

            }
        }).setDebug(false).build()
        FunReportSdk.getInstance().init(this, config)
    }

    private fun initPaySdk() {
        // Link keys from the payment screens open the matching page; any other key does nothing.
        PaySdk.init(this, PayConfig(false,null,false,{
            when (it) {
                "user_agreement" -> {
                    openUserAgreement(this)
                }

                "vip_terms" -> {
                    openVipTerms(this)
                }

                "privacy" -> {
                    openPrivacyPolicy(this)
                }

                "vip_subscribe" -> {
                    openVipSubscription(this)
                }
            }
        }, PayCallbacks({ imageView ->
            val info = PaySdk.vipStatusFlow.value
            // A null VIP status and an empty avatar URL both fall back to the bundled avatar
            // drawable.
            val url = info?.avatarUrl ?: ""
            if (url.isNotEmpty()) {
                imageView.loadImage(url, R.drawable.avatar)
            } else {
                imageView.setImageResource(R.drawable.avatar)
            }
        })))
        Data.refresh()
    }

    private fun initMediaPlayer() {
        PlayerRegistry.setDebug(true)
        // The id 1 given to PlayerEntry is the same id passed to setDefault, which makes
        // ExoMediaPlayer the default; both steps happen before PlayerInit.init.
        PlayerRegistry.register(PlayerEntry(1, ExoMediaPlayer::class.java.name, "ExoPlayer"))
        PlayerRegistry.setDefault(1)
        PlayerInit.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ContextHolder.init(this)
        // On Android P and later, WebView cannot share one data directory across processes, so
        // each non-main process gets a suffix named after its own process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (TextUtils.equals(packageName, processName).not()) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // MMKV is initialised in every process, before the main-process check and before
        // AppSettings.isPrivacyAccepted is read.
        MMKV.initialize(this)
        // Other processes stop after this basic setup, with no lifecycle callbacks and no library
        // init.
        if (ProcessUtils.isMainProcess(this, null)) {
            registerLifecycleCallbacks()
            if (AppSettings.isPrivacyAccepted) {
                initAll()
            }
        }
    }

    companion object {
        /**
         * Assigned at the start of onCreate; Delegates.notNull throws IllegalStateException if it
         * is read before then.
         */
        @JvmStatic
        var instance: App by Delegates.notNull()
    }
}
