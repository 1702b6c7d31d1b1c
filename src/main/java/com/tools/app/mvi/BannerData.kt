package com.tools.app.mvi

import json.JsonField

/**
 * Defaults let the JSON reader build an instance when fields are absent.
 */
data class BannerData(
    @JsonField("id")
    var id: Long = 0L,

    @JsonField("image")
    var image: String? = "",
)
