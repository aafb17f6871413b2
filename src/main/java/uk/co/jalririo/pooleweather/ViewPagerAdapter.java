package uk.co.jalririo.pooleweather;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence Titles[];
    int tabCount;

    /**
     * tabCount must not exceed 4, and titles needs at least that many entries.
     */
    public ViewPagerAdapter(FragmentManager fm, CharSequence titles[], int tabCount) {
        super(fm);
        this.Titles = titles;
        this.tabCount = tabCount;
    }

    //This method returns the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to Tab1 through Tab4. Any other position returns null, which the
        // pager cannot display.
        if (position == 0) {
            return new Tab1();
        }
        else if (position == 1) {
            return new Tab2();
        }
        else if (position == 2) {
            return new Tab3();
        }
        else if (position == 3) {
            return new Tab4();
        }
        return null;
    }

    // This method return the titles for the Tabs in the Tab Strip
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException when position is past the end of Titles.
        return Titles[position];
    }

    // This method return the Number of tabs for the tabs Strip
    @Override
    public int getCount() {
        return tabCount;
    }
}
