/*
 * Gson model for one banner: a numeric id and an image string.
 */
package com.tools.app.mvi

import com.google.gson.annotations.SerializedName as JsonField

data class BannerData(
    @JsonField("id")
    var id: Long = 0L,

    @JsonField("image")
    var image: String? = "",
)
