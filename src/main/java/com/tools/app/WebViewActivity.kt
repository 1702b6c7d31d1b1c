/*
 * Shows a web page under a title bar, with the whole screen built in code. open packs the title
 * and URL as extras, adding FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity. onCreate
 * reads them back into a TitleBar text and a WebView stacked in a vertical LinearLayout.
 */
package com.tools.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.tools.app.base.BaseActivity
import com.tools.app.view.TitleBar

/**
 * 网页：标题栏 + WebView（用户协议、隐私政策、VIP 条款等）
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBar(this).apply {
            addView(TextView(context).apply { text = intent.getStringExtra(KEY_TITLE); textSize = 17f })
        }
        val webView = WebView(this).apply {
            webViewClient = WebViewClient()
            // A missing URL extra loads an empty string rather than passing null.
            loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The title bar is 48dp, computed as 48 times the density, for example 144 px at
            // density 3.0. The WebView takes the remaining height through zero height and weight
            // 1.
            addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt())
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"

        fun open(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_TITLE, title).putExtra(KEY_URL, url)
                .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
