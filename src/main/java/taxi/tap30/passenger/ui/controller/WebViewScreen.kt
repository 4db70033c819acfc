/*
 * Shows a web page inside a fragment. The URL comes from the navigation arguments and is loaded
 * into the layout's web view once the view exists, with the web view client driving the progress
 * bar. Back presses step back through the page's history before falling back to the base
 * fragment's handling.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient

import androidx.navigation.NavArgsLazy

import navargs.WebViewScreenArgs

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerWebviewBinding
import taxi.tap30.passenger.extension.viewBound

import webview.ProgressWebViewClient

class WebViewScreen : BaseFragment() {

    // Navigation arguments, read lazily from the fragment's bundle
    private val viewModel: WebViewScreenArgs by NavArgsLazy(WebViewScreenArgs::class) {
        // Reading the arguments before a bundle is attached throws instead of parsing null.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val viewBinding: ControllerWebviewBinding by viewBound { ControllerWebviewBinding.bind(it) }

    override val layoutId: Int = R.layout.controller_webview
    private lateinit var url: String

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the screen stays open while in-page history
        // remains.
        return if (viewBinding.webviewWebview.canGoBack()) {
            viewBinding.webviewWebview.goBack()
            true
        } else super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        url = viewModel.url
        viewBinding.webviewWebview.webChromeClient = WebChromeClient()
        viewBinding.webviewWebview.webViewClient =
            ProgressWebViewClient(viewBinding.progressbarWebview)
        viewBinding.webviewWebview.loadUrl(url)
    }
}
