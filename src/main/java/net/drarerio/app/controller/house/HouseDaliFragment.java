/*
 * Shows the equipment list that the hosting EquipAndSceneActivity's parent model returns from
 * spildDaliByRoomId in a two-column grid of HouseDaliListCell items. It forwards each cell's
 * control request to an OperatorViewModel while the network is connected. doInitArgs fills the
 * list and creates the view model. doInitView builds the adapter and pushes that list into it, so
 * it relies on doInitArgs having run first. If the host is not an EquipAndSceneActivity,
 * equipments stays null and null is what reaches the adapter.
 */
package net.drarerio.app.controller.house;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.OperatorViewModel;
import net.drarerio.app.widget.cell.HouseDaliListCell;
import net.drarerio.app.widget.decoration.GridSpaceItemDecoration;

public class HouseDaliFragment extends PEFragmentBase {
    private RecyclerView mList;
    private RecyclerViewAdapter<EquipmentModel> adapter;

    private OperatorViewModel vm;

    private List<EquipmentModel> equipments;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recyclerview;
    }


    @Override
    protected void doInitArgs() {
        if (getActivity() instanceof EquipAndSceneActivity) {
            equipments = ((EquipAndSceneActivity) getActivity()).getParentModle().spildDaliByRoomId();
        }
        vm = new OperatorViewModel(getLifecycle());
    }

    @Override
    protected void doInitView(View mView) {
        mList = JQ.$(mView,R.id.mList);
        // Each cell gets a callback that passes its model's type and vid, plus the cell's
        // parameter map, to ctrlDev.
        adapter = new RecyclerViewAdapter<>(o -> new HouseDaliListCell(getContext(),(t,map)->ctrlDev(t.getType(),t.getVid(),map),o));
        mList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing values of 0 dp and 15 dp are converted to pixels before they reach the
        // decoration.
        mList.addItemDecoration(new GridSpaceItemDecoration(AppUtil.dip2px(0), AppUtil.dip2px(15)));
        mList.setAdapter(adapter);
        updateUI(equipments);
    }

    @Override
    protected void doLoadData() {
        // The registration callback is empty, so control results are ignored by this fragment.
        vm.registCtrlScene(b->{});
    }

    /**
     * When offline the request is dropped silently, with no retry and no message to the user.
     */
    private void ctrlDev(String type,String vid, Map<String,Object> map){
        if(NetworkUtil.isConnected()) {
            vm.ctrlDev(type,vid,map);
        }
    }

    public void updateUI(List<EquipmentModel> temp){
        LogUtil.d(TAG,"Dali:"+ GsonUtil.GsonString(temp));
        // updateUI is public and may run before doInitView creates the adapter; in that case the
        // list is discarded, not kept for later.
        if(adapter!=null)adapter.setList(temp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is left unchanged; the rebind only makes the cells re-read their current models
        // each time the fragment becomes visible again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vm.unregistHomeWS();
    }
}
