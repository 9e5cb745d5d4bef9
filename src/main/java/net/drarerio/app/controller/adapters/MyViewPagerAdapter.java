/*
 * Pages a `ViewPager` through a list of views built in advance. Each view is added to the
 * container when its page is created and removed when the page is destroyed. The view itself
 * serves as the page key, so `isViewFromObject` compares by identity.
 */
package net.drarerio.app.controller.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;
    public MyViewPagerAdapter(List<View> mViewList) {
        viewList=mViewList;
    }
    @Override
    public int getCount() {
        // A null list yields zero pages.
        if(viewList!=null)
            return viewList.size();
        else
            return 0;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        // Returns the view itself as the key that `isViewFromObject` later matches against.
        return viewList.get(position);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
