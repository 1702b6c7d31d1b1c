/*
 * Converts drama records from the two SDK sources and from CustomDrama into new Drama objects,
 * tagging each with its source string.
 */
package com.tools.app.db

import com.bytedance.sdk.dp.DPDrama
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.tools.app.mvi.CustomDrama

object DramaMappers {

/**
 * Fields not copied here, such as current, follow, play and freeIndexString, keep their Drama
 * defaults.
 */
fun fromDpDrama(dpDrama: DPDrama): Drama {
    return Drama().apply {
        id = dpDrama.id
        title = dpDrama.title
        coverImage = dpDrama.coverImage
        status = dpDrama.status
        total = dpDrama.total
        type = dpDrama.type
        desc = dpDrama.desc
        scriptName = dpDrama.scriptName
        scriptAuthor = dpDrama.scriptAuthor
        source = "csj"
    }
}

/**
 * 将 KSTubeChannelData 转换为 Drama
 */
fun fromKsTubeChannelData(tubeData: KSTubeChannelData): Drama {
    return Drama().apply {
        id = tubeData.getTubeId()
        title = tubeData.getTubeName()
        coverImage = tubeData.getCoverUrl()
        // status: 0-完结 1-更新中
        status = if (tubeData.isFinished()) 0 else 1
        total = tubeData.getTotalEpisodeCount()
        type = tubeData.getSecondChannelName()
        desc = null
        scriptName = tubeData.getAuthorId()
        scriptAuthor = tubeData.getAuthorName()
        source = "ks"
    }
}

/**
 * 将 CustomDrama 转换为 Drama
 */
fun fromCustomDrama(customDrama: CustomDrama): Drama {
    // scriptName and scriptAuthor are never set, so they stay empty strings, while desc is null
    // and type is empty.
    return Drama().apply {
        id = customDrama.id()
        title = customDrama.title()
        coverImage = customDrama.coverImage()
        status = if (customDrama.isFinished()) 0 else 1
        total = customDrama.totalEpisodes()
        type = ""
        desc = null
        source = "custom"
    }
}
}
