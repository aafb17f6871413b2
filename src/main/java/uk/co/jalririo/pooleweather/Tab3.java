/*
 * Builds the third tab, the webcam page. It inflates tab_3 and sets up its WebView much as the
 * other tabs do, but it leaves zoom support at the WebView default and adds content access and the
 * application cache. It then loads the webcamUrl string resource and registers the view with
 * MainActivity, so the page is blanked when the activity pauses or stops and reloaded when it
 * resumes.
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

public class Tab3 extends Fragment {

    WebView tab3WebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tab_3, container, false);


        this.tab3WebView = v.findViewById(R.id.webView3);

        // If webView3 is missing, the fragment returns its layout without a page or a registered
        // container.
        if (this.tab3WebView != null) {

            // use software rendering when the sdk version is at most 19
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) this.tab3WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // Only the zoom gestures and controls are turned off here. Unlike the other tabs,
            // setSupportZoom is not called, so zoom support keeps the WebView default.
            this.tab3WebView.getSettings().setBuiltInZoomControls(false);
            this.tab3WebView.getSettings().setDisplayZoomControls(false);
            this.tab3WebView.getSettings().setJavaScriptEnabled(true);
            this.tab3WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // The page is laid out at its viewport width and then zoomed out so the whole width
            // fits the screen.
            this.tab3WebView.getSettings().setLoadWithOverviewMode(true);
            this.tab3WebView.getSettings().setUseWideViewPort(true);
            this.tab3WebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            this.tab3WebView.setScrollbarFadingEnabled(false);
            // Content access lets the page load content: URIs served by content providers on the
            // device.
            this.tab3WebView.getSettings().setAllowContentAccess(true);
            // The application cache and DOM storage let the page keep data stored by its scripts
            // between loads.
            this.tab3WebView.getSettings().setAppCacheEnabled(true);
            this.tab3WebView.getSettings().setDomStorageEnabled(true);
            this.tab3WebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            this.tab3WebView.setWebChromeClient(new WebChromeClient());
            this.tab3WebView.setWebViewClient(new WebViewClient());
            // Transparent, so the tab's layout background shows through until the page content
            // draws.
            this.tab3WebView.setBackgroundColor(Color.TRANSPARENT);

            this.tab3WebView.loadUrl(this.getResources().getString(R.string.webcamUrl));

            // Add the webview object to a container so the webview can be turned off and on
            // in onPause, onStop and onResume of the activity
            WebViewContainer webcontainer = new WebViewContainer(this.getResources().getString(R.string.webcamUrl), this.tab3WebView);
            ((MainActivity) getActivity()).webviewContainers.add(webcontainer);
        }

        return v;
    }
}
