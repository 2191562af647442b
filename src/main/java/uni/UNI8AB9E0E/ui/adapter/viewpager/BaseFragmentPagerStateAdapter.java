/*
 * Feeds a ViewPager from two parallel lists given to setFragment: fragments supply the pages and
 * titles the tab labels at the same index. getItemPosition answers POSITION_NONE, so each
 * notifyDataSetChanged destroys every page and rebuilds it from the current lists.
 */
package uni.UNI8AB9E0E.ui.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Like BaseFragmentPagerAdapter, but pages replaced in the lists are rebuilt on
 * notifyDataSetChanged.
 */
public class BaseFragmentPagerStateAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public BaseFragmentPagerStateAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragment(List<String> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Null before setFragment, so until then the pager shows no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
