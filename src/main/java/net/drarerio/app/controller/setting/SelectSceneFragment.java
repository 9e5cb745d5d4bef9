/*
 * Lists the scenes of one region tab in the scene picker. The region comes from the fragment
 * arguments under region. The scene items are taken from the view model of the hosting
 * SelectSenceActivity, so the list stays empty under any other host.
 */
package net.drarerio.app.controller.setting;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.viewModels.SceneViewModel;
import net.drarerio.app.widget.cell.SelectSceneCell;

/*
* Fragment
* */
public class SelectSceneFragment extends PEFragmentBase {

    private ListView mList;
    private ListViewAdapter<SceneModel.ScenesInfoDTO> adapter;
    private List<SceneModel.ScenesInfoDTO> data = new ArrayList<>();
    private Region region;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_list2;
    }

    @Override
    protected void doInitArgs() {
        data.clear();
        this.region = (Region) getArguments().getSerializable("region");
    }

    @Override
    protected void doInitView(View view) {
        mList = (ListView) JQ.$(view,R.id.mList);
        adapter = new ListViewAdapter<>(()-> new SelectSceneCell(getContext()));
        mList.setAdapter(adapter);
        adapter.setList(data);
    }

    @Override
    protected void doLoadData() {
        loadData();
    }


    private void loadData() {
        if(getActivity() instanceof SelectSenceActivity){
            SceneViewModel vm = ((SelectSenceActivity) getActivity()).getParentModle();
            for (SceneModel.ScenesInfoDTO item : vm.getData().getScenesInfo()){
                // -1000 is the all-scenes tab: the whole list is copied on the first pass and the
                // loop stops. -999 is the global tab, which keeps only items without a region id.
                // Any other tab keeps the items whose region id matches its own, ignoring case.
                if ("-1000".equalsIgnoreCase(region.getId())){
                    data.addAll(vm.getData().getScenesInfo());
                    break;
                }
                if ("-999".equalsIgnoreCase(region.getId()) && isEmpty(item.getRegionId())){
                        data.add(item);
                }else if (!isEmpty(item.getRegionId())&&region.getId().equalsIgnoreCase(item.getRegionId())){
                    data.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /*使用hide时候需要用到*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list holds the same item objects as the view model, so refreshing when the fragment
        // is shown again re-renders checked states that were changed on other tabs.
        if(!hidden) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same refresh as in onHiddenChanged, run each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }
}
