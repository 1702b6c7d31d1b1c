package api

/** The pay server's envelope: a status block and the data. */
data class ApiResponse<T>(val message: ApiMessage? = null, val data: T? = null)

/** isSuccess, or a failure code with a message code (H3016 login conflict, H4041 cancel in progress). */
data class ApiMessage(val code: Int = 0, val messageCode: String? = null, val isSuccess: Boolean = false)
