/*
 * Shows one court calendar entry. init reads the entry id and title from the launching intent,
 * puts the title in the header and, when online, asks CourtCalendarPresenter for the entry's
 * detail. The presenter answers through onGetCourtCalendarDetailSuccess, which loads the entry's
 * link into the WebView through an embedded document viewer page. The WebViewClient set up in init
 * drives the loading bar, reloads a page that finishes with zero content height, and sends
 * document-like links to an outside app. The list and years callbacks of ICourtCalendar do nothing
 * here.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivityCourtCalendarDetailBinding
import app.selvebex.interfaces.ICourtCalendar
import app.selvebex.models.CourtCalendarListModel
import app.selvebex.models.CourtCalendarYearsModel
import app.selvebex.presenters.CourtCalendarPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class CourtCalendarDetailActivity : BaseActivity(), View.OnClickListener,
    ICourtCalendar {

    lateinit var binding: ActivityCourtCalendarDetailBinding
    /**
     * Entry id taken from the intent; getIntExtra gives 0 when the extra is present but holds no
     * int.
     */
    var postId: Int? = null
    lateinit var presenter: CourtCalendarPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_court_calendar_detail)
        init()
    }

    fun init() {
        intent?.let {
            // Everything below, including the WebView setup, runs only when the id extra is
            // present; without it no request is made and the WebView stays unconfigured.
            if (intent.hasExtra(Constants.INTENT_DATA)) {
                postId = intent.getIntExtra(Constants.INTENT_DATA, 0)
                setTitle(intent.getStringExtra(Constants.INTENT_DATA_2));
                binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text = title
                presenter = CourtCalendarPresenter()
                presenter.view = this
                // When offline, no request is sent, so the WebView never gets a url and nothing
                // loads.
                if (AppUtils.isOnline(this))
                    presenter.getCourtCalendarDetail(postId!!)

                binding.webview.settings.javaScriptEnabled = true;
                binding.webview?.settings?.useWideViewPort = true
                binding.webview.settings.loadWithOverviewMode = true
                binding.webview.settings.builtInZoomControls = true
                binding.webview.settings.defaultZoom =
                    WebSettings.ZoomDensity.FAR;
                binding.webview?.settings?.allowFileAccessFromFileURLs = false
                binding.webview?.settings?.allowUniversalAccessFromFileURLs = false

                // The client is attached in the same pass that sends the request, so it is in
                // place for the url that the detail callback loads.
                binding.webview?.webViewClient = object : WebViewClient(){
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        enableLoadingBar(true)
                        super.onPageStarted(view, url, favicon)
                    }
                    // Returning true keeps the WebView from loading the link itself. The test is a
                    // substring match on the lowercased url, so a url ending in "Report.PDF" or
                    // one carrying "?filename=x" goes to the outside app, while any other link
                    // loads normally.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Document links are handed to an external viewer
                        if (url.toLowerCase().contains("filename") || url.toLowerCase().contains("pdf")) {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.setDataAndType(Uri.parse(url), "text/html");
                            startActivity(i)
                            return true
                        } else {
                            return super.shouldOverrideUrlLoading(view, url)
                        }
                    }

                    // The loading bar turned on in onPageStarted is switched off only once a page
                    // reports a nonzero content height.
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        // Reload while the page has rendered empty
                        if(view.contentHeight==0)
                            view.reload()
                        else
                            enableLoadingBar(false)
                    }
                }
            }
        }
    }

    override fun onGetCourtCalendarListSuccess(response: Response<JsonArrayResponse<CourtCalendarListModel?>>) {

    }

    /**
     * The body and its object are asserted non-null, and the object's link is the document address
     * passed to the viewer.
     */
    override fun onGetCourtCalendarDetailSuccess(response: Response<JsonObjectResponse<CourtCalendarListModel?>>) {
        // The document link is encoded, so its own query characters stay inside the url parameter.
        binding.webview?.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(response.body()!!.getObject()!!.link))

    }

    override fun onGetCourtCalendarYearsSuccess(response: Response<JsonArrayResponse<CourtCalendarYearsModel?>>) {

    }

    /**
     * Only the header's back icon is handled; any other view id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivLeft -> onBackPressed()
        }
    }

}
