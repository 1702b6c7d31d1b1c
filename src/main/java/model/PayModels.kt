package model

/** The pay server's user (GET user/info). */
data class UserInfo(
    val userId: String = "",
    val userName: String = "",
    val displayId: String = "",
    val avatarUrl: String = "",
    val isVip: Boolean = false,
    val isPermanentVip: Boolean = false,
    val expireDate: String = "",
)

/** A VIP product: channel 0 WeChat / 1 Alipay; payType 2 is a subscription; prices in cents. */
data class Sku(
    val skuId: String = "",
    val channel: Int = 0,
    val type: Int = 0,
    val price: Long = 0,
    val salePrice: Long = 0,
    val renewPrice: Long = 0,
    val isTrial: Boolean = false,
    val payType: Int = 0,
    val name: String = "",
    val tag: String? = null,
    val external: String? = null,
    val periodCount: Int = 1,
)

/** A coin recharge product: price in cents, coin bought, amount given on top, totalCoin credited. */
data class SkuItem(
    val skuId: String = "",
    val channel: Int = 0,
    val price: Long = 0,
    val coin: Long = 0,
    val amount: Long = 0,
    val totalCoin: Long = 0,
)

data class SkuConfig(val isPaid: Boolean = false, val pkgInfo: PkgInfo? = null)

data class PkgInfo(val pkgName: String = "")

/** The user's subscription; status 1 is active. */
data class SubInfo(val expireTime: Long = 0, val price: Long = 0, val channel: Int = 0, val status: Int = 0)

/** An order on the pay server with what WeChat (PayReq fields) or Alipay (aliPayParams) needs to pay it. */
data class PayRequest(
    val appId: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val packageValue: String = "",
    val nonceStr: String = "",
    val timeStamp: String = "",
    val sign: String = "",
    val aliPayParams: String = "",
    val payOrderId: String = "",
)

data class CoinInfo(val coins: Long = 0)

data class AuthParamResponse(val authInfo: String? = null)

/** Alipay's sign-in answer: resultStatus, and in result the "k=v&..." fields result_code and auth_code. */
class AuthResult(raw: Map<String, String>, removeQuotes: Boolean) {
    val status = raw["resultStatus"]
    val result = raw["result"]
    /**
     * A pair without "=" maps its whole text to itself; for a repeated key the last one wins; a
     * missing result gives no codes.
     */
    private val fields = result.orEmpty().split("&").associate {
        // removeQuotes strips one pair of surrounding quotes, e.g. "200" in quotes becomes 200.
        it.substringBefore("=") to it.substringAfter("=").let { v -> if (removeQuotes) v.removeSurrounding("\"") else v }
    }
    val resultCode = fields["result_code"]
    val authCode = fields["auth_code"]

    /**
     * Leaves out authCode and the raw result.
     */
    override fun toString() = "AuthResult(status=$status, resultCode=$resultCode)"
}
