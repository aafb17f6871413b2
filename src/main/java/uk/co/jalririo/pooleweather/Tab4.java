package uk.co.jalririo.pooleweather;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * About page tab, shown at position 3 of ViewPagerAdapter. A static page from the app's assets.
 */
public class Tab4 extends Fragment {

    WebView tab4WebView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tab_4, container, false);

        this.tab4WebView = v.findViewById(R.id.webView4);

        if (this.tab4WebView != null) {
            this.tab4WebView.loadUrl(this.getResources().getString(R.string.aboutUrl));

            // Add the webview object to a container so the webview can be turned off and on
            // in onPause, onStop and onResume of the activity
            WebViewContainer webcontainer = new WebViewContainer(this.getResources().getString(R.string.aboutUrl), this.tab4WebView);
            ((MainActivity) getActivity()).webviewContainers.add(webcontainer);
        }

        return v;
    }
}
