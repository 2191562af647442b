/*
 * FragmentPagerAdapter whose pages come from caller-held lists set by setFragment. Only the
 * visible fragment is resumed; the other fragments are held at started.
 */
package uni.UNI8AB9E0E.ui.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages and tab titles from two parallel lists that the caller keeps and may change.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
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
        // Zero before setFragment, so the pager shows no pages and neither getItem nor
        // getPageTitle is called.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, since each page position indexes both
        // lists.
        return titles.get(position);
    }
}
