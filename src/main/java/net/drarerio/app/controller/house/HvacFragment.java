/*
 * Shows the HVAC equipment of one region as a two-column grid and sends control commands for it.
 * newInstance packs the region id and equipment list into the fragment arguments, which doInitArgs
 * reads back. doInitView builds the adapter, and each cell reports a command through a callback.
 * That callback passes the command to ctrlDev, which sends it only while the network is connected,
 * then schedules a redraw 100 ms later. onDestroy unregisters the view model's home socket.
 */
package net.drarerio.app.controller.house;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.OperatorViewModel;
import net.drarerio.app.widget.cell.HouseEquipmentListCell;
import net.drarerio.app.widget.decoration.GridSpaceItemDecoration;

public class HvacFragment extends PEFragmentBase {

    private ArrayList<EquipmentModel> models;
    private RecyclerViewAdapter<EquipmentModel> adapter;
    private ArrayList<EquipmentModel> equipments;
    private String regionId;
    private RecyclerView mList;

    private OperatorViewModel vm;

    /**
     * The list goes into the Bundle as a Serializable, so its elements must be serializable
     * whenever the arguments are saved.
     */
    public static HvacFragment newInstance(String regionId, ArrayList<EquipmentModel> models) {
        HvacFragment fragment = new HvacFragment();
        Bundle args = new Bundle();
        args.putSerializable("models", models);
        args.putString("regionId", regionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void doInitArgs() {
        // Assumes the fragment was created through newInstance; without arguments getArguments
        // returns null and this line throws.
        equipments = (ArrayList<EquipmentModel>) getArguments().getSerializable("models");
        regionId = getArguments().getString("regionId");
        LogUtil.d(TAG, regionId + " --- " + equipments);
        // The view model is bound to the fragment lifecycle and is unregistered in onDestroy.
        vm = new OperatorViewModel(getLifecycle());
    }

    @Override
    protected void doLoadData() {

    }

    @Override
    protected void doInitView(View root) {
        mList = (RecyclerView) JQ.$(root, R.id.mList);
        // Each cell receives a callback with its equipment model and a command map; the map
        // becomes the command message sent for that device.
        adapter = new RecyclerViewAdapter<>(group -> new HouseEquipmentListCell(getContext(),  ((model, map) -> {
            ctrlDev(model.getType(), model.getVid(), map);
            // The redraw is posted 100 ms later with the same list and does not wait for the
            // command's result.
            mList.postDelayed(() -> updateUI(equipments), 100);
        }), group));
        mList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mList.addItemDecoration(new GridSpaceItemDecoration(AppUtil.dip2px(0), AppUtil.dip2px(15)));
        mList.setAdapter(adapter);
        updateUI(equipments);
    }

    private void ctrlDev(String type, String sid, Map<String, Object> cmdMsg) {
        // While offline the command is dropped without notice.
        if(NetworkUtil.isConnected()) {
            vm.ctrlDev(type, sid, cmdMsg);
        }
    }

    public void updateUI(List<EquipmentModel> models) {
        // updateUI is public and can be called before doInitView has created the adapter, so a
        // null adapter is skipped.
        if(adapter != null) {
            adapter.setList(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the cells from the adapter's current list each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment shown again after being hidden also rebinds its cells.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vm.unregistHomeWS();
    }
}
