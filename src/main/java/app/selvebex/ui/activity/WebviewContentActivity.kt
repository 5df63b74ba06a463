/*
 * Shows a web page chosen by the tab label passed as Constants.INTENT_DATA. init puts the label in
 * the header, maps it to one of five URL constants and starts loading with the loading bar shown.
 * The WebViewClient hides the bar when a page finishes and keeps followed links in the same view.
 * Back therefore walks the WebView's history before closing the activity.
 */
package app.selvebex.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.selvebex.R
import app.selvebex.databinding.ActivityWebviewContentBinding
import app.selvebex.utils.Constants

class WebviewContentActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityWebviewContentBinding
    var URL: String? = null
    var tabName :String?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_content)
        init()
    }

    private fun init() {
        if (intent != null && intent.hasExtra(Constants.INTENT_DATA)) {
            tabName = intent.getStringExtra(Constants.INTENT_DATA)
            binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text = tabName

            // Labels are compared exactly and case-sensitively.
            if(tabName.equals("Contact Us")){
                URL = Constants.CONTACT_US_URL
            }else if(tabName.equals("Follow us")){
                URL = Constants.FOLLOW_US_URL
            }else if(tabName.equals("Video")){
                URL = Constants.VIDEO_URL
            }else if(tabName.equals("Feedback")){
                URL = Constants.FEEDBACK_URL
            }else if(tabName.equals("Privacy Policy")){
                URL = Constants.PRIVACY_POLICY_URL
            }

            enableLoadingBar(true)
            startWebView(URL!!)
        }
    }

    private fun startWebView(url: String) {
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                enableLoadingBar(false)
            }

            override fun onLoadResource(view: WebView, url: String) {

            }

            // Loading the URL here and returning true keeps clicked links inside this WebView
            // instead of handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(url)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The header back button goes through onBackPressed, so it also steps back through
            // page history first.
            R.id.ivHeaderBack -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack())
            binding.webview.goBack()
        else super.onBackPressed()
    }
}
