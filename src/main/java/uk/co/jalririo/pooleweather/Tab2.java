/*
 * Builds the second tab, the graph page. It inflates tab_2 and gives its WebView the same
 * non-zooming, fit-to-width, JavaScript-enabled setup as the first tab. It then loads the
 * barographUrl string resource and adds the view to MainActivity's container list, so the
 * activity's pause, stop and resume handlers can blank the page and later reload it.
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

public class Tab2 extends Fragment {

    WebView tab2WebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tab_2, container, false);


        this.tab2WebView = v.findViewById(R.id.webView2);

        // If webView2 is absent from the layout, no page loads and nothing is registered.
        if (this.tab2WebView != null) {

            // use software rendering when the sdk version is at most 19
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) this.tab2WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            this.tab2WebView.getSettings().setBuiltInZoomControls(false);
            this.tab2WebView.getSettings().setDisplayZoomControls(false);
            // Zoom is turned off in three places: the pinch gesture, the on-screen controls, and
            // zoom support itself.
            this.tab2WebView.getSettings().setSupportZoom(false);
            this.tab2WebView.getSettings().setJavaScriptEnabled(true);
            this.tab2WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.tab2WebView.getSettings().setLoadWithOverviewMode(true);
            // The page is rendered at its own viewport width and then scaled down to the screen
            // width.
            this.tab2WebView.getSettings().setUseWideViewPort(true);
            this.tab2WebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            this.tab2WebView.setScrollbarFadingEnabled(false);
            this.tab2WebView.getSettings().setDomStorageEnabled(true);
            this.tab2WebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            // The default WebChromeClient lets the page's JavaScript dialogs and window requests
            // reach the WebView instead of being dropped.
            this.tab2WebView.setWebChromeClient(new WebChromeClient());
            this.tab2WebView.setWebViewClient(new WebViewClient());
            this.tab2WebView.setBackgroundColor(Color.TRANSPARENT);

            // loadUrl returns at once; the page fetch runs in the background after the view is
            // returned.
            this.tab2WebView.loadUrl(this.getResources().getString(R.string.barographUrl));

            // Add the webview object to a container so the webview can be turned off and on
            // in onPause, onStop and onResume of the activity
            WebViewContainer webcontainer = new WebViewContainer(this.getResources().getString(R.string.barographUrl), this.tab2WebView);
            ((MainActivity) getActivity()).webviewContainers.add(webcontainer);
        }

        return v;
    }
}
