/*
 * Lets the user pick scenes across region tabs and returns them as JSON. There is one tab and one
 * ViewPager2 page per entry of regionList: two fixed entries for all scenes and global scenes,
 * then one per region from Session. The view model loads the scene list, and only after that
 * succeeds does the pager adapter receive regionList, so the page fragments that filter the view
 * model's data are created after the data exists. Checked states live on the shared scene items,
 * so Submit scans the view model's full list.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.viewModels.SceneViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;

/*
* 选择场景
* */
public class SelectSenceActivity extends PEActivityBase {
    private TextView tvTitle;
    private TabLayout drarerio_tab;
    private ViewPager2 vp_page;
    private TextView btnSubmit;
    private SceneViewModel vm;
    private MyScenePageFragmentAdapter adapter;
    /**
     * Kept parallel to the tabs: index i of regionList is the region of tab i and of page i.
     */
    private List<Region> regionList = new ArrayList<>();
    /**
     * Request code offered to callers that start this screen for a result.
     */
    public static final int REQUEST_SELECT_SCENE = 1110;
    @Override
    protected void doInitArgs() {
        vm = new SceneViewModel(this.getLifecycle());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_scene;
    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        drarerio_tab = (TabLayout) $(R.id.drarerio_tab);
        vp_page = (ViewPager2) $(R.id.vp_page);
        btnSubmit = (TextView) $(R.id.btnSubmit);

        // Swiping is off, so pages change only through tab selection; the page callback keeps the
        // tab in step in the other direction.
        vp_page.setUserInputEnabled(false);

        tvTitle.setText("选择场景");
        btnSubmit.setText(R.string.confirm2);

        drarerio_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_page.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vp_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                drarerio_tab.getTabAt(position).select();
            }
        });
        initData();
        // The adapter starts with no list and reports zero pages until the callback in regist
        // hands it regionList.
        this.adapter = new MyScenePageFragmentAdapter(this);
        vp_page.setAdapter(adapter);
        btnSubmit.setOnClickListener(listener);

    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit:
                    // Collects checked items from the full scene list rather than from one page,
                    // so picks made on any tab count. With none checked, a tip is shown and the
                    // screen stays open.
                    List<SceneModel.ScenesInfoDTO> checked = new ArrayList<>();
                    for (SceneModel.ScenesInfoDTO item : vm.getData().getScenesInfo()){
                        if (item.isChecked()){
                            checked.add(item);
                        }
                    }
                    if(checked.size() == 0){
                        Tip("请选择场景");
                        return;
                    }
                    Intent intent = new Intent();
                    // The checked items are returned as a JSON string under the extra checked,
                    // together with RESULT_OK.
                    intent.putExtra("checked", GsonUtil.GsonString(checked));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void doLoadData() {
        // The callback is registered before the request is sent.
        regist();
        getScene();
    }

    private void initData() {
        drarerio_tab.addTab(drarerio_tab.newTab().setText("全部场景"));
        drarerio_tab.addTab(drarerio_tab.newTab().setText("全局场景"));
        // The ids -1000 and -999 are the markers that SelectSceneFragment checks to show all
        // scenes, or only the scenes that have no region id.
        regionList.add(new Region("-1000","全部场景",new ArrayList<>(),false));
        regionList.add(new Region("-999","全局场景",new ArrayList<>(),false));
        for (Region item :  Session.getRegionList()){
            drarerio_tab.addTab(drarerio_tab.newTab().setText(item.getName()));
            regionList.add(item);
        }
    }

    protected SceneViewModel getParentModle(){
        return vm;
    }

    private void regist() {
        vm.sceneListCallback((res, msg) -> {
            if (res) {
                // A failed load never sets the list, so no pages appear.
                adapter.setList(regionList);
            }
        });
    }

    private void getScene() {
        vm.getSceneList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.clearWebRegist();
    }

    private class MyScenePageFragmentAdapter extends FragmentStateAdapter{
        private List<Region> list;

        public MyScenePageFragmentAdapter(@NonNull AppCompatActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public List<Region> getList() {
            return list;
        }

        public void setList(List<Region> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            SelectSceneFragment fragment = new  SelectSceneFragment();
            Bundle bundle = new Bundle();
            // Each page gets its region as a Serializable argument under region, which
            // SelectSceneFragment.doInitArgs reads back.
            bundle.putSerializable("region",list.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero pages, so createFragment is reached only after
            // setList has supplied regions.
            if(list == null || list.isEmpty())
            {
                return  0;
            }

            return  list.size();
        }
    }
}
