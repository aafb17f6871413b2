/*
 * Hosts a tabbed screen. onCreate styles the toolbar title, connects a ViewPager to
 * ViewPagerAdapter and the SlidingTabLayout strip, and shows a toast when no network is active.
 * Tab fragments add WebViewContainer entries to the shared webviewContainers list as their views
 * are built. The lifecycle methods then walk that list: onPause and onStop blank every page and
 * switch JavaScript off, and onResume turns JavaScript back on and reloads each stored URL.
 */
package uk.co.jalririo.pooleweather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    ViewPager pager;
    ViewPagerAdapter adapter;
    SlidingTabLayout tabs;
    /**
     * Indexed by page position, so the order must match the fragment order in
     * ViewPagerAdapter.getItem, and there must be at least tabCount entries.
     */
    CharSequence Titles[] = {"Weather", "Graph", "Webcam", "About"};
    int tabCount = 4;
    TextView toolbartext;
    /**
     * Public so tab fragments can register their WebViews by casting getActivity() to this class.
     */
    public List<WebViewContainer> webviewContainers = new ArrayList<WebViewContainer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.toolbartext = findViewById(R.id.main_toolbar_title);

        // Each styling step is skipped when the layout has no title view, which avoids a
        // NullPointerException.
        if (this.toolbartext != null) {
            this.toolbartext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            this.toolbartext.setTypeface(Typeface.DEFAULT_BOLD);
            this.toolbartext.setTextColor(this.getResources().getColor(R.color.whiteTextColor));
            this.toolbartext.setText("Poole Harbour Weather & Webcam");
        }

        // Create the toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Create the ViewPagerAdapter
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Titles, tabCount);
        pager = findViewById(R.id.pager);
        // Create the tab slider navigation
        tabs = findViewById(R.id.tabs);

        if (pager != null) {
            pager.setAdapter(adapter);
            // With 4 pages, the furthest page is 3 positions away, so a limit of 4 builds every
            // tab up front and never destroys one. Every WebView therefore stays alive and
            // registered while the user swipes.
            pager.setOffscreenPageLimit(tabCount);
            if (tabs != null) {
                tabs.setDistributeEvenly(true);
                tabs.setViewPager(pager);
            }
        }

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no default network. The app only warns; the tabs still try
        // to load their pages.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    protected void onPause() {
        super.onPause();

        // on pause turn off the webview objects
        for (WebViewContainer webviewContainer : this.webviewContainers) {
            // Loading about:blank halts the scripts and media of the current page while the
            // activity is not in front.
            webviewContainer.getView().getSettings().setJavaScriptEnabled(false);
            webviewContainer.getView().loadUrl("about:blank");
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onResume() {
        super.onResume();

        // Turn the webviews back on and reload their pages

        for (WebViewContainer webviewContainer : this.webviewContainers) {
            webviewContainer.getView().getSettings().setJavaScriptEnabled(true);
            // Loads the URL saved at registration, so each page is fetched again rather than
            // resumed where it was.
            webviewContainer.getView().loadUrl(webviewContainer.getUrl());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        for (WebViewContainer webviewContainer : this.webviewContainers) {
            // onStop always runs after onPause, so this repeats that work and leaves the pages
            // blank until onResume.
            webviewContainer.getView().getSettings().setJavaScriptEnabled(false);
            webviewContainer.getView().loadUrl("about:blank");
        }
    }
}
