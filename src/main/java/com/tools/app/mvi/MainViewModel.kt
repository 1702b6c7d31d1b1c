/*
 * Holds the home screen state as one CategoryState flow that several independent writers update.
 * Categories and the played and followed lists come from long-lived flow collectors. Banners and
 * extra feed dramas come from a remote JSON config fetched with OkHttp and resolved through DPSdk.
 * Recommend and paged lists come from Data. loadInitialData must run first to start the
 * collectors, and _page is shared by loadHomeData and sliceCurrentPage, so the feed slice follows
 * whichever page was requested last.
 */
package com.tools.app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.gson
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.db.DramaMappers
import com.tools.app.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.tools.app.net.AppInterceptor
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MainViewModel() : ViewModel() {

    /**
     * Built lazily on first access, which is the config request in loadInitialData, and every call
     * through it passes AppInterceptor and retries on connection failure.
     */
    private val client: OkHttpClient by lazy {
        val tls = ConnectionSpec.MODERN_TLS
        val cleartext = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS) //连接超时
            .readTimeout(60, TimeUnit.SECONDS) //读取超时
            .writeTimeout(60, TimeUnit.SECONDS) //写入超时
            .retryOnConnectionFailure(true)
            .addInterceptor(AppInterceptor())
// https 只用 MODERN_TLS（TLS 1.2 及以上）；cleartext 也允许 http 访问
            .connectionSpecs(listOf(tls, cleartext))
            .build()
    }


    /**
     * Every writer goes through update, so the collectors, the OkHttp callback and the SDK
     * callback each apply their copy against the latest state.
     */
    private val _state = MutableStateFlow(CategoryState())
    val uiState: StateFlow<CategoryState> = _state.asStateFlow()

    /**
     * Starts at 1, is reset or advanced only by loadHomeData, and is read by sliceCurrentPage to
     * choose which window of _list to merge.
     */
    private var _page = 1
    private val _pageSize = 12

    /**
     * Accumulates every drama mapped from requestDrama in arrival order, and nothing here clears
     * it, so a refresh resets _page but keeps these entries.
     */
    private var _list = mutableListOf<Drama>()
    /**
     * Each call starts a fresh set of collectors in viewModelScope, so calling it twice gives two
     * collectors writing the same fields.
     */
    fun loadInitialData() {
        changeRecommend()
        // 1) 分类观察
        viewModelScope.launch {
            Data.getCategoriesFlow().collectLatest { groups ->
                _state.update { it.copy(categories = groups) }
            }
        }

        // 2) 热播
        viewModelScope.launch {
            AppDatabase.instance.dramaDao().observePlayed().collectLatest { list ->
                _state.update { it.copy(recentlyData = list) }
            }
        }
        viewModelScope.launch {
            AppDatabase.instance.dramaDao().observeFollowed().collectLatest { list ->
                _state.update { it.copy(latest = list) }
            }
        }


// 构建请求对象：GET请求
        val request = Request.Builder()
            .url("https://res.example/config/config.json")
            .get()
            .build()
        // This launch only schedules the call, and enqueue runs the callback on an OkHttp
        // dispatcher thread, so the state updates below happen off the main thread.
        viewModelScope.launch {
            //3. 创建一个call对象，参数填入要请求的request对象
            val call = client.newCall(request)
            //4. 请求加入调度，重写回调方法
            call.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                }

                override fun onResponse(
                    call: okhttp3.Call,
                    response: okhttp3.Response
                ) {
                    // A non-success response is closed and becomes an empty string, which skips
                    // all parsing below.
                    val json = if (response.isSuccessful) {
                        response.body?.string().orEmpty()
                    } else {
                        response.close()
                        ""
                    }
                    try {
                        if (json.isNotEmpty()) {
                            val obj = JSONObject(json)

                            val jArray = obj.optJSONArray("banner")
                            val jsonArray: String? = jArray?.toString()
                            // A missing "banner" array yields a null string, and the fallback
                            // still writes an empty bannerData.
                            val banners =
                                gson().fromJson<List<BannerData>>(
                                    jsonArray,
                                    ParameterizedTypeImpl(BannerData::class.java)
                                ) ?: emptyList()
                            _state.update { state ->
                                state.copy(
                                    bannerData = banners,
                                )
                            }

                            // Pay 配置拉取：feed_ids -> DPSdk.requestDrama 首页列表
                            val ids = obj.optJSONArray("feed_ids")
                            if (ids != null && ids.length() > 0) {
                                val dramaIds = mutableListOf<Long>()
                                // getLong throws on a non-numeric entry, and the outer catch then
                                // abandons the feed request while banners already set remain.
                                for (i in 0 until ids.length()) dramaIds.add(ids.getLong(i))
                                DPSdk.factory().requestDrama(dramaIds, object :
                                    IDPWidgetFactory.DramaCallback {
                                    override fun onSuccess(dramas: List<DPDrama>?, extra: Map<String, Any?>?) {
                                        // 按ID去重
                                        val list=dramas?.map { it-> DramaMappers.fromDpDrama(it) }
                                            ?: return;
                                        _list.addAll(
                                            list
                                        )
                                        val old = _state.value.recommendData
                                        // The merge happens only once recommendData is non-empty;
                                        // otherwise the fetched dramas wait in _list until a later
                                        // loadHomeData slices them in.
                                        if (old.isNotEmpty() && _list.isNotEmpty()) {
                                            _state.update { s ->
                                                val distinctCombined = (old + sliceCurrentPage()).distinctBy { it.dramaId }
                                                s.copy(
                                                    loading = _page,
                                                    dramaData = distinctCombined.shuffled(),
                                                )
                                            }
                                        }
                                    }

                                    override fun onError(code: Int, msg: String?) {
                                        android.util.Log.e("Pay", "load config list onError $code $msg")
                                    }
                                })
                            }
                        }
                    } catch (t: Throwable) {
                        // ignore parse errors
                    }
                }
            })
        }
    }

    // 公开方法：MVI 契约
    fun changeRecommend(delay:Long=0) {
        viewModelScope.launch {
            // Inside this lambda, delay(delay) calls the coroutine suspend function with the
            // millisecond parameter, so a positive value postpones the reload without blocking a
            // thread.
            if (delay>0) delay(delay)
            _state.update{s->
                s.copy(
                    recommendData = Data.getRecommend()
                )
            }
        }
    }
    fun loadHomeData(isRefresh: Boolean) {
        viewModelScope.launch {

            // The first non-refresh call after startup requests page 2.
            if (isRefresh) _page = 1 else _page++
            val rec = Data.fetchRecommendDramas(_page, _pageSize)
            val hot = Data.fetchTubeDramas(_page, _pageSize)
            val lat = Data.loadCustom()
            _state.update { s ->
                val distinctCombined = (rec + hot + lat + sliceCurrentPage()).distinctBy { it.dramaId }
                s.copy(
                    loading = _page,
                    dramaData = distinctCombined.shuffled(),
                )
            }
        }
    }

    /**
     * Always requests page 1 with size 15, independent of _page and _pageSize.
     */
    suspend fun fetchFirstPage() = Data.fetchAllDramas(1, 15)

    /**
     * Returns the _pageSize window of _list for the current page. For example, with 30 items, page
     * 2 gives indices 12 to 23, and page 4 starts at 36 and returns empty.
     */
    private fun sliceCurrentPage(): List<Drama> {
        val list = _list
        if (list.isEmpty()) return emptyList()
        val total = list.size
        val startIndex = (_page - 1) * _pageSize
        if (startIndex >= total) return emptyList()
        val out = mutableListOf<Drama>()
        val toIndex = startIndex + _pageSize
        try {
            if (toIndex <= total) {
                out.addAll(list.subList(startIndex, toIndex))
            } else {
                // take last items in order
                out.addAll(list.takeLast(_pageSize-(toIndex-total)))
            }
        } catch (e: Exception) {
            // A failing subList is only logged, so the caller gets an empty slice instead of an
            // exception.
            e.printStackTrace()
        }
        LogUtils.e("Pay popConfigDramas startIndex=$startIndex toIndex=$toIndex total=$total first=${out.firstOrNull()?.title} last=${out.lastOrNull()?.title}")
        return out
    }

}
