/*
 * Receives the WeChat SDK callbacks carried by the launch intent and sends login results to the
 * login flow and payment results to a result flow. The intent is handed to the handlers of both
 * PayCore and PayLoginManager, with this activity as the event handler. A successful auth response
 * starts a login with its code, while a cancelled or failed one reports to
 * PayLoginManager.authCallback and clears it. A pay response becomes 0, -2 or -1 and is pushed
 * into PayCore.payResultFlow. Every response ends by closing the activity.
 */
package com.tools.pay.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.AuthCodeLoginAction
import com.tools.pay.PayCore
import com.tools.pay.PayLoginManager
import com.tools.pay.PaySdk
import com.tools.pay.R
import common.Logger
import common.EventTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayCore.wxApi?.handleIntent(intent, this)
        PayLoginManager.wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this delivery rather than the
        // one that created the activity.
        setIntent(intent)
        PayCore.wxApi?.handleIntent(intent, this)
        PayLoginManager.wxApi?.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        resp?.let {
            when (it.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    Logger.log("handleWxResponse errCode ${it.errCode}")
                    // Only a SendAuth.Resp carries the code, so an auth-typed response of any
                    // other class is logged and then dropped.
                    if (it is SendAuth.Resp) {
                        when (it.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                val code = it.code
                                // MainScope is not tied to this activity, so the login keeps
                                // running after finish() below.
                                MainScope().launch {
                                    AuthCodeLoginAction(code).run()
                                }
                            }

                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                PayLoginManager.authCallback?.onError(
                                    BaseResp.ErrCode.ERR_USER_CANCEL,
                                    PaySdk.context.getString(R.string.pay_sdk_login_cancel)
                                )
                                // Clearing the callback stops a later response from reporting to
                                // the same caller again.
                                PayLoginManager.authCallback = null
                            }

                            else -> {
                                PayLoginManager.authCallback?.onError(
                                    it.errCode,
                                    PaySdk.context.getString(R.string.pay_sdk_login_fail)
                                )
                                PayLoginManager.authCallback = null
                            }
                        }
                    }
                }

                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    val flow = PayCore.payResultFlow
                    if (flow != null) {
                        // Maps the SDK result to 0 for success, -2 for cancel and -1 for anything
                        // else; for example ERR_USER_CANCEL tracks pay_wx_cancel and emits -2.
                        val result = when (it.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                EventTracker.track("pay_wx_suc")
                                0
                            }

                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                EventTracker.track("pay_wx_cancel")
                                -2
                            }

                            else -> {
                                // The raw code is part of the event name, so each failure code is
                                // counted separately.
                                EventTracker.track("pay_wx_fail_${it.errCode}")
                                -1
                            }
                        }
                        // tryEmit does not suspend, so it can be called from this plain callback.
                        flow.tryEmit(result)
                    }
                }
            }
        }
        // Runs for null responses and unhandled types as well, so the activity never stays open.
        finish()
    }
}
