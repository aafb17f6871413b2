/*
 * Builds the first tab. It inflates tab_1 and configures its WebView for a non-zooming page that
 * fits the screen and has JavaScript and DOM storage. It then loads the weatherUrl string resource
 * and registers the view with MainActivity, so the activity can blank and reload it across pause
 * and resume.
 */
package uk.co.jalririo.pooleweather;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Tab1 extends Fragment {

    WebView tab1WebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.tab_1, container, false);

        this.tab1WebView = v.findViewById(R.id.webView1);

        // If the layout has no webView1, the fragment shows the bare layout and registers nothing.
        if (this.tab1WebView != null) {

            // use software rendering when the sdk version is at most 19
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) this.tab1WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            this.tab1WebView.getSettings().setBuiltInZoomControls(false);
            this.tab1WebView.getSettings().setDisplayZoomControls(false);
            this.tab1WebView.getSettings().setSupportZoom(false);
            this.tab1WebView.getSettings().setJavaScriptEnabled(true);
            this.tab1WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Together with the wide viewport setting, the page is laid out at the width its
            // viewport asks for and then zoomed out to fit the screen width.
            this.tab1WebView.getSettings().setLoadWithOverviewMode(true);
            this.tab1WebView.getSettings().setUseWideViewPort(true);
            this.tab1WebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            this.tab1WebView.setScrollbarFadingEnabled(false);
            this.tab1WebView.getSettings().setDomStorageEnabled(true);
            this.tab1WebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            this.tab1WebView.setWebChromeClient(new WebChromeClient());
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // URLs to an external browser.
            this.tab1WebView.setWebViewClient(new WebViewClient());
            // Transparent, so the layout background shows behind the page while it is loading.
            this.tab1WebView.setBackgroundColor(Color.TRANSPARENT);

            this.tab1WebView.loadUrl(this.getResources().getString(R.string.weatherUrl));

            // Add the webview object to a container so the webview can be turned off and on
            // in onPause, onStop and onResume of the activity
            WebViewContainer webcontainer = new WebViewContainer(this.getResources().getString(R.string.weatherUrl), this.tab1WebView);
            ((MainActivity) getActivity()).webviewContainers.add(webcontainer);
        }

        return v;
    }
}
