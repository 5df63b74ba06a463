/*
 * Loads the page at Constants.BARE_ACTS_ONLINE_URL in a WebView with JavaScript enabled and shows
 * a shimmer until a page finishes loading. init runs from onCreateView and waits 500 ms before
 * doing anything. It then starts the shimmer and the load only if the fragment has an activity and
 * AppUtils reports a connection. Otherwise the layout's initial state is left unchanged.
 */
package app.selvebex.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.selvebex.R
import app.selvebex.databinding.FragmentOnlineBareActsBinding
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

class OnlineBareActsFragment : Fragment() {

    lateinit var binding: FragmentOnlineBareActsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_bare_acts, container, false)
        init()
        return binding.root
    }

    private fun init() {
        // The activity and connection checks run when the callback fires, not when it is posted,
        // so a fragment detached within the 500 ms loads nothing.
        Handler().postDelayed({
            if (activity != null && AppUtils.isOnline(activity!!)) {
                startShimmerAnimation()
                startWebView(Constants.BARE_ACTS_ONLINE_URL)
            }
        }, 500)
    }

    private fun startWebView(url: String) {
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
            }

            // Every followed link loads in this same WebView instead of being passed to another
            // app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // Runs for each page that finishes, so the shimmer stop may repeat; later calls only
            // reapply the same visibility states.
            override fun onPageFinished(view: WebView, url: String) {
                stopShimmerAnimation()
            }
        }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(url)
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.webview.visibility = View.VISIBLE
    }
}
