package com.tools.pay.entity

/** One press on a pay button, sent to the event endpoint. */
data class ClickParam(
    val alias: String,
    val downX: Float,
    val downY: Float,
    val downTime: Long,
    val upX: Float = 0f,
    val upY: Float = 0f,
    val upTime: Long = 0L,
)
