package com.dorvatia.gameboosterturbobooster.slidingtab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorvatia.gameboosterturbobooster.tabs.FirstTab;
import com.dorvatia.gameboosterturbobooster.tabs.ThirdTab;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    
    CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created

     // Build a Constructor and assign the passed Values to appropriate values in the class
    public ViewPagerAdapter(FragmentManager fm,CharSequence mTitles[], int mNumbOfTabs) {
        super(fm);
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;

    }

    //This method return the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {
        Fragment tab1 = new FirstTab();
        ThirdTab tab3 = new ThirdTab();

        // Positions 1 and 2 both give a ThirdTab, and any other position, including 0, gives a
        // FirstTab. Both fragments are built on every call and one is thrown away.
        switch(position){
            case 1:
                return tab3;
            case 2:
                return tab3;
        }
        return tab1;
    }         

    // This method return the titles for the Tabs in the Tab Strip
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must hold at least NumbOfTabs entries, or paging to a later tab throws here.
        return Titles[position];
    }

    // This method return the Number of tabs for the tabs Strip
    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
