/*
 * Robolectric tests that each start MainActivity with setup(), which runs it through create, start
 * and resume, and then check one behaviour. The behaviours are the toolbar and tab titles, the
 * address each tab's page loads, keeping the tab row and pager in step, the offline toast, and
 * blanking and reloading pages across pause and resume. They read the activity's tabs, pager and
 * webviewContainers fields directly. assertPages is the shared check for page addresses and
 * JavaScript.
 */
package uk.co.jalririo.pooleweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job, through MainActivity as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Parallel to URLS: index i pairs tab i's WebView id with the string resource it should load;
     * StartApp reuses this array.
     */
    static final int[] WEB_VIEWS = {R.id.webView1, R.id.webView2, R.id.webView3, R.id.webView4};
    static final int[] URLS = {R.string.weatherUrl, R.string.barographUrl, R.string.webcamUrl, R.string.aboutUrl};

    // Checks what each tab's WebView last loaded and, unless javaScript is null, whether its JavaScript is on
    static void assertPages(MainActivity activity, boolean blank, Boolean javaScript) {
        // The count must still be 4 after a pause and a resume, because
        // pauseBlanksPagesAndResumeReloadsThem calls this after each.
        assertEquals(4, activity.webviewContainers.size());
        for (int i = 0; i < WEB_VIEWS.length; i++) {
            WebView view = activity.findViewById(WEB_VIEWS[i]);
            // When blank is true, every page is expected to show about:blank instead of its own
            // address.
            String url = blank ? "about:blank" : activity.getString(URLS[i]);
            assertEquals(url, shadowOf(view).getLastLoadedUrl());
            // A null Boolean skips the JavaScript check, which eachPageLoadsItsOwnAddress relies
            // on.
            if (javaScript != null) {
                assertEquals(javaScript, view.getSettings().getJavaScriptEnabled());
            }
        }
    }

    @Test
    public void startShowsTitleAndFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.main_toolbar_title);
        assertEquals("Poole Harbour Weather & Webcam", title.getText().toString());
        // The tab row is the first child of the tab layout, the one SlidingTabLayout adds in its
        // constructor.
        LinearLayout strip = (LinearLayout) activity.tabs.getChildAt(0);
        String[] titles = {"Weather", "Graph", "Webcam", "About"};
        assertEquals(titles.length, strip.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertEquals(4, activity.pager.getAdapter().getCount());
    }

    @Test
    public void eachPageLoadsItsOwnAddress() {
        assertPages(Robolectric.buildActivity(MainActivity.class).setup().get(), false, null);
    }

    @Test
    public void tabStripAndPagerFollowEachOther() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout strip = (LinearLayout) activity.tabs.getChildAt(0);
        // Clicking the second title should move the pager to page 1 through the title's click
        // listener.
        strip.getChildAt(1).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        // The reverse direction: the pager's page-change listener should mark exactly title 2 as
        // selected.
        activity.pager.setCurrentItem(2);
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(i == 2, strip.getChildAt(i).isSelected());
        }
    }

    @Test
    public void toastOnlyWhenOffline() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With network state left untouched, starting the activity must show no toast.
        assertNull(ShadowToast.getLatestToast());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // get() before setup() gives the activity without running its lifecycle, so the network
        // can be removed before the activity checks it.
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        controller.setup();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseBlanksPagesAndResumeReloadsThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        // Expects about:blank with JavaScript off after pause, then the original addresses with
        // JavaScript on after resume.
        assertPages(controller.get(), true, false);
        controller.resume();
        assertPages(controller.get(), false, true);
    }
}
