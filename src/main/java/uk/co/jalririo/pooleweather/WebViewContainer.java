package uk.co.jalririo.pooleweather;

import android.webkit.WebView;

/**
 * A tab's WebView and the address it shows, so MainActivity can turn the view off and reload it.
 */
public class WebViewContainer {

    String url;
    WebView view;

    public WebViewContainer(String url, WebView view) {
        this.url = url;
        this.view = view;
    }

    public String getUrl() {
        return this.url;
    }

    public WebView getView() {
        return this.view;
    }
}
