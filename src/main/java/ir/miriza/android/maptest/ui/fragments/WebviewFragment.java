/*
 * Shows one web page in a WebView under a fixed title, with the page address passed in through the
 * fragment arguments.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class WebviewFragment extends BaseFragment
{
    @BindView(R.id.fragment_webview_wv)
    WebView mWebView;

    private String url;

    /**
     * Stores the URL under arg_url; onCreate reads it back from the arguments, so instances need
     * to come from this factory.
     */
    public static WebviewFragment newInstance(String url)
    {
        Bundle args = new Bundle();
        WebviewFragment fragment = new WebviewFragment();
        args.putString("arg_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle()
    {
        // The title comes from one string resource, whatever URL is loaded.
        return getString(R.string.tos_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("arg_url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mRootView = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // By this point onCreate has set url and onCreateView has bound mWebView; the chrome
        // client is set after loading has started.
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient());
    }
}
