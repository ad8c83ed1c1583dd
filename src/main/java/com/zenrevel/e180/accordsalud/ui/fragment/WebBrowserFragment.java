/*
 * Builds a WebView in code, turns on JavaScript, and loads the address passed as the "url"
 * argument.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the page of its "url" argument inside the app. */
public class WebBrowserFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The arguments must carry a "url" string before the view is created.
        webView.loadUrl(getArguments().getString("url"));
        fragmentView = webView;
        return fragmentView;
    }
}
