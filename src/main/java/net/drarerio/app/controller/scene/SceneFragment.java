/*
 * Shows scenes as one page per tab, and the tabs come from the region list the view model reports.
 * initregist registers two chained callbacks. When regions arrive, the tabs and regionList are
 * rebuilt and the scene list is requested. When scenes arrive, the adapter gets a copy of
 * regionList, and registered FreshesListeners are told once the main queue is idle. onResume and
 * event code 514 each trigger a new region request. Tab position i and regionList index i always
 * refer to the same region.
 */
package net.drarerio.app.controller.scene;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.Region;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.viewModels.SceneViewModel;
import net.drarerio.app.widget.DrarerioTablayout;

public class SceneFragment extends PEFragmentBase {
    DrarerioTablayout drarerio_tab;
    ViewPager2 vp_page;
    TextView tvTitle;
    private MyScenePageFragmentAdapter adapter;
    /**
     * Lets pages hear when the scene data has been refreshed; onReshes is called after the adapter
     * has received the new region list.
     */
    public interface FreshesListener{
        public void onReshes();
    }
    /**
     * Listeners register and unregister through registListener and unRegistListener, and the list
     * is emptied in onDestroy.
     */
    public List<FreshesListener> listeners=new ArrayList<>();
    /**
     * Rebuilt in step with the tabs, so its order decides which region each tab and page shows.
     */
    List<Region> regionList=new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_scene;
    }
    private SceneViewModel viewModel;
    protected SceneViewModel getParentModle(){
        return viewModel;
    };
    @Override
    protected void doInitArgs() {

        // Created in doInitArgs and tied to this fragment's lifecycle, so it exists before
        // doLoadData registers its callbacks.
        viewModel =new SceneViewModel(getLifecycle());
    }


    @Override
    protected void doInitView(View view) {

        drarerio_tab=(DrarerioTablayout) $(view,R.id.drarerio_tab);
        vp_page=(ViewPager2) $(view,R.id.vp_page);
        tvTitle=(TextView)$(view,R.id.tv_title);
        tvTitle.setText(getString(R.string.scene_str15));
        // Selecting a tab moves the pager to the same position; because positions match
        // regionList, the page shown is that tab's region.
        drarerio_tab.addOnTabSelectedListener(new DrarerioTablayout.OnTabSelectedListenerImp(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);

                vp_page.setCurrentItem(tab.getPosition());
            }
        });
        // Swiping is turned off, so the page changes only through the tabs.
        vp_page.setUserInputEnabled(false);
    }

    @Override
    protected void doLoadData() {
        adapter=new MyScenePageFragmentAdapter(this);
        vp_page.setAdapter(adapter);
        initregist();
        vp_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // keep the tab bar in step with the page
                drarerio_tab.getTabAt(position).select();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The passed lambda ignores the result; the real handling happens in the region callback
        // registered by initregist.
        viewModel.getReginInfo(success -> {

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view model's registrations and drops all listeners so none is called after
        // the fragment is destroyed.
        viewModel.clearWebRegist();
        listeners.clear();
    }

    public void registListener(FreshesListener listener){
        listeners.add(listener);
    }
    public void unRegistListener(FreshesListener listener){
        listeners.remove(listener);
    }
    private void initregist(){
        viewModel.regionInfoCallback((success, infoModel) -> {
            if(success){
                LogUtil.i(TAG, "更新了数据tab");
                // Each success clears and rebuilds everything, so repeated responses never
                // duplicate tabs.
                regionList.clear();
                drarerio_tab.removeAllTabs();
                // Position 0 is always the "all scenes" entry with id "-1000".
                drarerio_tab.addTab(drarerio_tab.newTab().setText("全部场景"));
                regionList.add(new Region("-1000","全部场景",new ArrayList<>(),false));
                // Position 1 is the "global scenes" entry with id "-999" only for a main host or
                // one with scene permission. Otherwise regions start at position 1; for example,
                // two regions give three tabs, or four with the extra entry.
                if(Session.getSelectHost().getMain()==1||Session.getSelectHost().getScenePerm()==1) {
                    drarerio_tab.addTab(drarerio_tab.newTab().setText("全局场景"));
                    regionList.add(new Region("-999","全局场景",new ArrayList<>(),false));
                }
                for (Region region: infoModel.getRegion_list()){
                    drarerio_tab.addTab(drarerio_tab.newTab().setText(region.getName()));
                    regionList.add(region);
                }
                // Scene data is requested only after the tabs are built, so the scene callback
                // always sees a complete regionList.
                viewModel.getSceneList();
            }else{
                Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_LONG).show();
            }


        });
        viewModel.sceneListCallback((success, message) -> {
            if(success){
                LogUtil.i(TAG, "更新了数据list");
                // Passes a copy so the next rebuild of regionList cannot change the adapter's list
                // under it.
                adapter.setList(new ArrayList<>(regionList));
                // Waits until the main queue is idle so listeners run after the adapter's change
                // has been processed; returning false removes the handler after this one run.
                Looper.myLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        for (FreshesListener freshesListener:listeners
                             ) {
                            freshesListener.onReshes();
                        }
                        return false;
                    }
                });

            }

        });
    }

    @Subscribe
    public void onEventBase(EventBase eventBase) {
        switch (eventBase.code) {
            // Re-registers both callbacks and requests the regions again, which rebuilds the tabs
            // and then the pages.
            case 514:
                initregist();
                viewModel.getReginInfo(success -> {
                });
                break;
        }
    }
    /**
     * Serves one SceneListFragment per region and identifies pages by region id rather than by
     * position.
     */
    private class MyScenePageFragmentAdapter extends FragmentStateAdapter {
        private List<Region> list;

        public MyScenePageFragmentAdapter(Fragment fragment) {
            super(fragment);
        }

        public List<Region> getList() {
            return list;
        }

        public void setList(List<Region> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void clear() {
            if(list!=null){
                list.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets its Region as the "info" argument and reads what it shows from that.
            SceneListFragment sceneListFragment=new SceneListFragment();
            Bundle bundle=new Bundle();
            bundle.putSerializable("info",list.get(position));
            sceneListFragment.setArguments(bundle);
            return sceneListFragment;
        }

        // A page is known by its region's id, so a region that moves keeps its page and a new
        // region at a position gets a new page.
        @Override
        public long getItemId(int position) {
            return list.get(position).getId().hashCode();
        }

        /**
         * Uses the same hash of the region id as getItemId, so pages whose region left the list
         * are seen as gone and can be removed.
         */
        @Override
        public boolean containsItem(long itemId) {
            if (list != null) {
                for (Region region : list) {
                    if (region.getId().hashCode() == itemId) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public int getItemCount() {
            // A list that has not been set yet, or is empty, gives zero pages instead of failing.
            if (list == null || list.isEmpty()) {
                return 0;
            }
            return list.size();
        }
    }
}
