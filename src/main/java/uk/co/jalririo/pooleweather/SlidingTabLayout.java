/*
 * Builds a horizontally scrolling row of bold, centred titles, one for each page of a ViewPager's
 * adapter, and keeps that row in step with the pager in both directions. setViewPager clears the
 * row, adds a title for each adapter position, and wires each title's click to setCurrentItem. It
 * then registers a page-change listener that calls selectTab, and finally selects the pager's
 * current page. setDistributeEvenly has to be called before setViewPager, because the flag is read
 * only while titles are built. selectTab relies on child index in the row being equal to page
 * position.
 */
package uk.co.jalririo.pooleweather;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip above the ViewPager: one title per page, and tapping a title shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Read only while setViewPager builds titles, so changing it afterwards has no effect until
     * setViewPager runs again.
     */
    boolean distributeEvenly;
    ViewPager viewPager;
    /**
     * Sole child of this scroll view; its children are the titles in adapter order, so child i
     * belongs to page i.
     */
    LinearLayout tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setHorizontalScrollBarEnabled(false);
        // Fill the strip's width, so evenly distributed titles share all of it
        this.setFillViewport(true);
        this.tabStrip = new LinearLayout(context);
        this.addView(this.tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Drops titles from any earlier call so the indices restart at 0 and match the new
        // adapter.
        this.tabStrip.removeAllViews();

        // The current page's title is white, the others paler
        ColorStateList textColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{this.getResources().getColor(R.color.whiteTextColor),
                        this.getResources().getColor(R.color.unselectedTabTextColor)});
        // Converts 12 dp to pixels for this screen's density, e.g. 12 × 2.0 = 24 px; the cast
        // truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                this.getResources().getDisplayMetrics());

        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each click listener needs its own effectively final copy of the position it opens.
            final int position = i;
            TextView title = new TextView(this.getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(textColors);
            title.setPadding(padding, padding, padding, padding);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip equally, e.g. four titles each get a
            // quarter; fillViewport makes that width the whole view.
            if (this.distributeEvenly) {
                this.tabStrip.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            } else {
                this.tabStrip.addView(title);
            }
        }

        // Follow the pager when its pages are swiped or set
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SlidingTabLayout.this.selectTab(position);
            }
        });
        // The listener reacts only to later page changes, so the starting page's title is marked
        // here.
        this.selectTab(viewPager.getCurrentItem());
    }

    // Marks the title at position as selected and no other, and scrolls it into view
    void selectTab(int position) {
        // setSelected switches each title between the two colours; the selected row comes first in
        // the colour list because the empty state set matches every title.
        for (int i = 0; i < this.tabStrip.getChildCount(); i++) {
            this.tabStrip.getChildAt(i).setSelected(i == position);
        }
        // getChildAt gives null for a position outside the row, and then no scrolling happens.
        View selected = this.tabStrip.getChildAt(position);
        if (selected != null) {
            // Brings the title's left edge to the left of the view, clamped to the scroll range,
            // so titles near the end may stop short of it.
            this.smoothScrollTo(selected.getLeft(), 0);
        }
    }
}
