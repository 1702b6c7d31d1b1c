package com.tools.app.mvi

import com.tools.app.db.Drama

typealias ApiInterceptor = com.tools.app.net.AppInterceptor

/** The server's answer envelope. */
class ApiResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

/** The app config from the server; the tube fields and what the screens read (phone, coin price, ad count). */
class AppConfig(
    val tubeTimeout: Long = 30,
    val freeEpisodeCount: Int = 2,
    val phone: String = "",
    val coinPrice: Long = 0,
    val adCount: Int = 1,
    val agreementChecked: Boolean = false,
)

class DramaEpisodeDetail(val list: List<Episode>? = null)

class Episode(val id: String = "", val num: Int = 0, var lock: Int = 0, val video: Video? = null)

class Video(val url: String? = null)

class UnlockResult(val coin: Long = 0)

/** A category with its sample dramas; equal by name and source. */
data class CategoryGroup(val name: String, val source: String) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore dramas. Groups with the same name
     * and source are equal whatever their dramas.
     */
    val dramas = mutableListOf<Drama>()
}

/**
 * Every field has a default, so CategoryState() is the empty starting state.
 */
data class CategoryState(
    val categories: List<CategoryGroup> = emptyList(),
    val bannerData: List<BannerData> = emptyList(),
    val recommendData: List<Drama> = emptyList(),
    val recentlyData: List<Drama> = emptyList(),
    val latest: List<Drama> = emptyList(),
    val dramaData: List<Drama> = emptyList(),
    val loading: Int = 0,
)
