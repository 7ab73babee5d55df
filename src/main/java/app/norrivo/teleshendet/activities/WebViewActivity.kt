/*
 * Shows one web page full-screen in a WebView with JavaScript enabled. The address comes from the
 * "url" extra, with a fixed default when that key is absent. A custom WebViewClient keeps link
 * navigation inside the view and logs resource and SSL errors. An HTTP error on the main page
 * hands the page to an external ACTION_VIEW handler and closes this screen. On resume,
 * updateLocale from BaseActivity is called again.
 */
package app.norrivo.teleshendet.activities

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.norrivo.teleshendet.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {


    private lateinit var binding: ActivityWebViewBinding

    companion object {
        const val TAG = "WebViewActivity"
        /**
         * Extra key under which callers pass the address to load.
         */
        const val URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backImage.setOnClickListener {
            finish()
        }

        binding.mainWebView.settings.javaScriptEnabled = true
        // Together with useWideViewPort, this lays the page out at its viewport width and zooms
        // out so it fits the screen width.
        binding.mainWebView.settings.loadWithOverviewMode = true
        binding.mainWebView.settings.useWideViewPort = true

        binding.mainWebView.webViewClient = object : WebViewClient() {
            // Only the String overload is overridden. Loading the URL into the same view and
            // returning true keeps link navigation inside this WebView instead of leaving for
            // another app.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url!!)
                return true

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Failures are only logged; the page is not replaced with an error view.
                super.onReceivedError(view, request, error)
                Log.e(TAG, error?.description.toString())
            }

            // On an HTTP error for the main page, the page is handed to an external viewer and this screen closes
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only a main-frame failure triggers the hand-off; HTTP errors on sub-resources
                // such as images or scripts are ignored. The == true comparison also skips the
                // case of a null request.
                if (request?.isForMainFrame == true) {
                    val i = Intent(Intent.ACTION_VIEW, request.url)
                    startActivity(i)
                    finish()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The base WebViewClient implementation cancels the load on an SSL error, so the
                // page does not proceed; the error is then logged.
                super.onReceivedSslError(view, handler, error)
                Log.e(TAG, error.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }
        }
        // Nothing loads when the activity is started with no extras at all. If extras exist but
        // lack "url", the default address is used.
        intent.extras?.let { bundle ->
            val url = bundle.getString(URL, "https://www.insurer.example")
            binding.mainWebView.loadUrl(url)
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs after super.onResume on every resume, not only on first creation.
        updateLocale()

    }
}
