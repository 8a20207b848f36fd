// Stand-in for AndroidX's PagerAdapter: the pages of a ViewPager; instantiateItem adds page
// `position` to the container.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);
}
