/*
 * Holds the app's shared drama data in one object and fetches it from the DPSdk factory, a KsAdSDK
 * tube page and the app's own Api. loadContent must run first: it stores the app config that
 * initTubePage and the config getters read, then prepareData builds the category groups and
 * publishes them on categoriesFlow. Each SDK callback is wrapped in suspendCancellableCoroutine
 * and resumes with an empty list on error, so SDK failures reach callers as empty lists rather
 * than exceptions. Favorites, the recommend queue and the agreement tick live only in this
 * object's memory.
 */
package com.tools.app.mvi

import android.util.Log
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import com.straw.berry.video.R
import com.tools.app.Constants
import com.tools.app.KEY_AGREEMENT
import com.tools.app.PkgConfigEvent
import com.tools.app.ContextHolder.appContext
import com.tools.app.db.Drama
import com.tools.app.db.DramaMappers
import com.tools.app.flowbus.postEvent
import com.tools.app.utils.Logger
import com.tools.pay.PaySdk
import model.SkuConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object Data {
    /**
     * refresh launches into this MainScope, so its config fetch runs on the main dispatcher and is
     * not tied to any screen's lifecycle.
     */
    private val scope = MainScope()

    private var pkgConfig: SkuConfig? = null
    /**
     * Favorites are kept by drama id in this set; adding an id already present or removing a
     * missing one changes nothing.
     */
    private val favoriteIds = mutableSetOf<Long>()
    /**
     * Receives the first 200 dramas in prepareData, which appends without clearing it first.
     */
    private val dramaList = mutableListOf<Drama>()
    /**
     * Buffer for getRecommend: a page of up to 30 is fetched only when it is empty; recommendPage
     * is the next page to fetch, starting at 1.
     */
    private val recommendQueue = mutableListOf<Drama>()
    private var recommendPage = 1

    private var tubeConfig: AppConfig? = null
    private var tubePage: KsTubePage? = null

    /**
     * replay = 1 lets a screen that subscribes after prepareData still get the latest list, and
     * DROP_OLDEST means tryEmit cannot fail, so a newer list replaces an undelivered one.
     */
    private val categoriesFlow = MutableSharedFlow<List<CategoryGroup>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * An empty ks_tube_id leaves tubePage null, which makes fetchTubeDramas return an empty list;
     * a non-numeric id becomes scene id 0. It reads getFreeEpisodeCount and the current VIP user,
     * so it must run after tubeConfig is set.
     */
    private fun initTubePage() {
        val tubeId = appContext.getString(R.string.ks_tube_id)
        if (tubeId.isEmpty()) return
        val param = KSTubeParam.obtain().setFreeEpisodeCount(getFreeEpisodeCount())
            .setUnlockEpisodeCount(1)
            .setShowTitleBar(false)
            .setUserId(PaySdk.vipStatusFlow.value?.userId)
            .setUserName(PaySdk.vipStatusFlow.value?.userName)
            .setDisableShowTubePanelEntry(true)
            .setDisableUnLockTipDialog(true)
        // If getLoadManager returns null, tubePage stays null.
        tubePage = KsAdSDK.getLoadManager()
            ?.loadTubePage(
                KsScene.Builder(tubeId.toLongOrNull() ?: 0).build(),
                param
            )
    }

    /**
     * The isActive checks keep a cancelled caller from being resumed; an error and a null result
     * both yield an empty list.
     */
    private suspend fun fetchCategoryNames(): List<String> = suspendCancellableCoroutine { continuation ->
        DPSdk.factory().requestDramaCategoryList(object : IDPWidgetFactory.DramaCategoryCallback {
            override fun onSuccess(result: List<String>?) {
                Logger.d("Data", "csj requestDramaCategoryList $result")
                if (continuation.isActive) {
                    continuation.resume(result ?: emptyList())
                }
            }

            override fun onError(code: Int, message: String?) {
                Log.e("Data", "csj requestDramaCategoryList $code $message")
                if (continuation.isActive) {
                    continuation.resume(emptyList())
                }
            }
        })
    }

    /**
     * Builds one group per distinct name, with contains and indexOf relying on CategoryGroup
     * equality, then files each drama under the group whose name equals its type, where a null
     * type matches "". A drama whose type has no group lands in a throwaway list and is not kept.
     * Example: types A, A, A, A, B give group A three dramas and group B one.
     */
    private suspend fun prepareData() {
        val categories = mutableListOf<CategoryGroup>()
        fetchCategoryNames().forEach { name ->
            val group = CategoryGroup(name, "csj")
            if (!categories.contains(group)) {
                categories.add(group)
            }
        }
        dramaList.addAll(fetchAllDramas(1, 200))
        // Each category keeps at most three sample dramas
        dramaList.forEach { drama ->
            val category = drama.type ?: ""
            val list = categories.getOrNull(categories.indexOf(CategoryGroup(category, "csj")))?.dramas
                ?: mutableListOf()
            if (list.size < 3) {
                list.add(drama)
            }
        }
        // The result of tryEmit can be ignored because DROP_OLDEST makes it succeed.
        categoriesFlow.tryEmit(categories)
    }

    /**
     * Numbers the free episodes from 1: a count of 3 gives "1,2,3"; a count of 0 or less falls
     * back to "1".
     */
    fun defaultFreeIndexString(): String {
        val count = getFreeEpisodeCount()
        return if (count > 0) {
            (0 until count).map { (it + 1).toString() }
                .joinToString(",")
        } else {
            "1"
        }
    }

    /**
     * Refills only when the queue is empty, then takes up to three from its front. Example: a page
     * of 7 serves 3, 3, then 1, and the next call fetches the following page. An empty page still
     * advances recommendPage.
     */
    suspend fun getRecommend(): List<Drama> {
        if (recommendQueue.isEmpty()) {
            val list = fetchRecommendDramas(recommendPage, 30)
            recommendQueue.addAll(list)
            recommendPage++
        }
        val list = mutableListOf<Drama>()
        for (i in 0 until 3) {
            recommendQueue.removeFirstOrNull()?.let {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Order matters: initTubePage reads the free episode count from tubeConfig, so fetchConfig
     * must finish before it.
     */
    suspend fun loadContent() {
        tubeConfig = Api.fetchConfig()
        initTubePage()
        prepareData()
    }

    /**
     * Maps each DPDrama through DramaMappers; an error or null result gives an empty list.
     */
    suspend fun fetchAllDramas(page: Int, pageSize: Int): List<Drama> =
        suspendCancellableCoroutine { continuation ->
            DPSdk.factory().requestAllDrama(page, pageSize, true, object: IDPWidgetFactory.DramaCallback {
                override fun onSuccess(result: List<DPDrama>?, extraInfo: Map<String, Any?>?) {
                    if (continuation.isActive) {
                        continuation.resume(result?.map { DramaMappers.fromDpDrama(it) } ?: emptyList())
                    }
                }

                override fun onError(code: Int, message: String?) {
                    if (continuation.isActive) {
                        continuation.resume(emptyList())
                    }
                }
            })
        }

    /**
     * The page size is fixed at 12 and ids in exclude are removed before mapping, so a page can
     * hold fewer than 12 dramas, or none.
     */
    suspend fun fetchDramasByCategory(category: String, page: Int, exclude: List<Long>): List<Drama> =
        suspendCancellableCoroutine { continuation ->
            DPSdk.factory().requestDramaByCategory(category, page, 12, object: IDPWidgetFactory.DramaCallback {
                override fun onSuccess(result: List<DPDrama>?, extraInfo: Map<String, Any?>?) {
                    if (continuation.isActive) {
                        continuation.resume(result?.filter { !exclude.contains(it.id) }?.map { DramaMappers.fromDpDrama(it) } ?: emptyList())
                    }
                }

                override fun onError(code: Int, message: String?) {
                    if (continuation.isActive) {
                        continuation.resume(emptyList())
                    }
                }
            })
        }

    /**
     * getRecommend pages through this; success logs the result size before mapping.
     */
    suspend fun fetchRecommendDramas(page: Int, pageSize: Int): List<Drama> =
        suspendCancellableCoroutine { continuation ->
            DPSdk.factory().requestAllDramaByRecommend(page, pageSize, object: IDPWidgetFactory.DramaCallback {
                override fun onSuccess(result: List<DPDrama>?, extraInfo: Map<String, Any?>?) {
                    Logger.d("Data", "csj requestAllDramaByRecommend ${result?.size}")
                    if (continuation.isActive) {
                        continuation.resume(result?.map { DramaMappers.fromDpDrama(it) } ?: emptyList())
                    }
                }

                override fun onError(code: Int, message: String?) {
                    if (continuation.isActive) {
                        continuation.resume(emptyList())
                    }
                }
            })
        }

    /**
     * Reads the server list only when SERVER_DATA_ENABLE is set; otherwise, or when
     * fetchRandomList returns null, the result is empty.
     */
    suspend fun loadCustom(): List<Drama> {
        if (Constants.SERVER_DATA_ENABLE) {
            return Api.fetchRandomList()?.map { DramaMappers.fromCustomDrama(it) } ?: emptyList()
        }
        return emptyList()
    }

    /**
     * Returns an empty list at once while tubePage is null, as before loadContent. Errors are
     * logged and give an empty list; success maps each tube entry through fromKsTubeChannelData.
     */
    suspend fun fetchTubeDramas(page: Int, pageSize: Int): List<Drama> {
        if (tubePage == null) return emptyList()
        return suspendCancellableCoroutine<List<Drama>> {
            tubePage?.requestTube(page, pageSize,
                object:
                    KSTubeLoadListener {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        Log.e("Data", "ks requestTube onError $errorCode $errorMsg")
                        if (it.isActive) {
                            it.resume(emptyList())
                        }
                    }

                    override fun onSuccess(result: KSTubeResult?) {
                        if (it.isActive) {
                            it.resume(result?.tubeList?.map { DramaMappers.fromKsTubeChannelData(it) }
                                ?: emptyList())
                        }
                    }
                })
        }
    }

    /**
     * Uses a fixed page size of 20; errors give an empty list.
     */
    suspend fun search(query: String, page: Int): List<Drama> =
        suspendCancellableCoroutine { continuation ->
            DPSdk.factory().searchDrama(query, true, page, 20, object: IDPWidgetFactory.DramaCallback {
                override fun onSuccess(result: List<DPDrama>?, extraInfo: Map<String, Any?>?) {
                    if (continuation.isActive) {
                        continuation.resume(result?.map { DramaMappers.fromDpDrama(it) } ?: emptyList())
                    }
                }

                override fun onError(code: Int, message: String?) {
                    if (continuation.isActive) {
                        continuation.resume(emptyList())
                    }
                }
            })
        }

    fun isFavorite(id: Long): Boolean {
        return favoriteIds.contains(id)
    }

    fun setFavorite(id: Long, favorite: Boolean) {
        if (favorite) {
            favoriteIds.add(id)
        } else {
            favoriteIds.remove(id)
        }
    }

    /**
     * False until refresh has stored a config that marks the package paid.
     */
    fun isPaid() : Boolean {
        return pkgConfig?.isPaid ?: false
    }

    fun getCategoriesFlow(): MutableSharedFlow<List<CategoryGroup>> {
        return categoriesFlow
    }

    /**
     * Listeners should read isPaid or getPkgName after PkgConfigEvent, since pkgConfig is set just
     * before it is posted.
     */
    fun refresh() {
        scope.launch {
            pkgConfig = PaySdk.fetchConfig()
            postEvent(PkgConfigEvent)
        }
    }

    fun getPkgName(): String {
        return pkgConfig?.pkgInfo?.pkgName ?: ""
    }

    /**
     * Defaults apply while tubeConfig is null, before loadContent completes: timeout 30 and two
     * free episodes.
     */
    fun getTubeTimeout(): Long {
        return tubeConfig?.tubeTimeout ?: 30
    }

    fun getFreeEpisodeCount(): Int {
        return tubeConfig?.freeEpisodeCount ?: 2
    }

    /** What the screens read from the app config: contact phone, coins per episode, ads per episode. */
    val phone: String get() = tubeConfig?.phone ?: ""
    val coinPrice: Long get() = tubeConfig?.coinPrice ?: 0
    val adCount: Int get() = tubeConfig?.adCount ?: 1

    /**
     * Null means the agreement has not been ticked in this process, so isChecked falls back to the
     * config default.
     */
    private var checked: Boolean? = null

    /** The VIP agreement tick: the app config's default until setChecked. */
    fun isChecked(): Boolean = checked ?: (tubeConfig?.agreementChecked == true)

    /**
     * Only ever sets true, so the tick cannot be undone here; posting KEY_AGREEMENT tells
     * listeners of the change.
     */
    fun setChecked() {
        checked = true
        postEvent(KEY_AGREEMENT, true)
    }
}
