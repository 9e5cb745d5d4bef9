/*
 * Shows a room's equipment from the host's spildEquipmentsByRoomId as a two-column grid, minus
 * models of type voice_onoff and reply_onoff. A header view above the grid shows how many devices
 * are online and, when present, the environment sensor's temp, humidity, co2, pm25 and tvoc
 * readings. Each reading tile opens the index chart at positions 0 to 4. A cell's control callback
 * sends the command through the OperatorViewModel while online, then schedules updateLocal through
 * CallUtil.mainCall with 100 so the online count is taken again from the adapter's data.
 * doInitArgs must fill equipments and senor before doInitView renders them.
 */
package net.drarerio.app.controller.house;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.CallUtil;
import net.drarerio.app.utils.EquipmentUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.OperatorViewModel;
import net.drarerio.app.widget.cell.HouseEquipmentListCell;
import net.drarerio.app.widget.decoration.GridSpaceItemDecoration;

public class HouseEquipmentFragment extends PEFragmentBase {

    private RecyclerView mList;
    private RecyclerViewAdapter<EquipmentModel> adapter;
    private OperatorViewModel vm;
    /**
     * The list starts empty rather than null, so updateUI can loop over it even when the host is
     * not an EquipAndSceneActivity; in that case senor stays null and the sensor block is hidden.
     */
    private List<EquipmentModel> equipments = new ArrayList<>();
    private EquipmentModel senor;

    private ImageView ivHasOnLine;
    private TextView tvTip;
    private LinearLayout llSenor;
    private TextView tvValue1;
    private TextView tvValue2;
    private TextView tvValue3;
    private TextView tvValue4;
    private TextView tvValue5;
    private LinearLayout llWD;
    private LinearLayout llSD;
    private LinearLayout llCO2;
    private LinearLayout llPM;
    private LinearLayout llJQ;
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void doInitArgs() {
        if (getActivity() instanceof EquipAndSceneActivity) {
            List<EquipmentModel> list = ((EquipAndSceneActivity) getActivity()).getParentModle().spildEquipmentsByRoomId();
            for(EquipmentModel model:list){
                String type = model.getType();
                LogUtil.d(TAG,"type === "+type);
                // TextUtils.equals is null-safe, so a model with a null type is kept.
                if((!TextUtils.equals(type,"voice_onoff") && !TextUtils.equals(type,"reply_onoff")))
                    equipments.add(model);
            }
            senor = ((EquipAndSceneActivity) getActivity()).getParentModle().getSensor_env();
        }
        vm = new OperatorViewModel(getLifecycle());
    }

    @Override
    protected void doInitView(View mView) {
        mList = JQ.$(mView,R.id.mList);
        // Every toggle both sends the command and, via CallUtil.mainCall with 100, recounts the
        // online devices and redraws the grid.
        adapter = new RecyclerViewAdapter<>(o -> new HouseEquipmentListCell(getContext(),(t,map)->{
            ctrlDev(t.getType(),t.getVid(),map);
            CallUtil.mainCall(100,()->updateLocal());
        },o));
        mList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mList.addItemDecoration(new GridSpaceItemDecoration(AppUtil.dip2px(0), AppUtil.dip2px(15)));
        mList.setAdapter(adapter);

        // The header is inflated with no parent, so the attributes on its root that need a
        // parent's layout params are not applied.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_house_equipment, null);
        ivHasOnLine = JQ.$(headerView,R.id.ivHasOnLine);
        llSenor = JQ.$(headerView,R.id.llSenor);
        tvTip = JQ.$(headerView,R.id.tvTip);
        tvValue1 = JQ.$(headerView,R.id.tvValue1);
        tvValue2 = JQ.$(headerView,R.id.tvValue2);
        tvValue3 = JQ.$(headerView,R.id.tvValue3);
        tvValue4 = JQ.$(headerView,R.id.tvValue4);
        tvValue5 = JQ.$(headerView,R.id.tvValue5);
        adapter.setHeaderView(headerView);

        llWD = JQ.$(headerView,R.id.ll_wd);
        llSD = $(headerView,R.id.ll_sd);
        llCO2 = $(headerView,R.id.ll_co2);
        llPM = $(headerView,R.id.ll_pm25);
        llJQ = $(headerView,R.id.ll_jq);
        // Chart indexes are fixed by tile: temperature 0, humidity 1, CO2 2, PM2.5 3, the ll_jq
        // tile 4.
        llWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.GoToIndexChart(requireActivity(),0);
            }
        });
        llSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.GoToIndexChart(requireActivity(),1);
            }
        });
        llCO2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.GoToIndexChart(requireActivity(),2);
            }
        });
        llPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.GoToIndexChart(requireActivity(),3);
            }
        });
        llJQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.GoToIndexChart(requireActivity(),4);
            }
        });
        // This call must come after the header lookups above, because updateUI writes to
        // ivHasOnLine, tvTip and the value views.
        updateUI(equipments,senor);
        // Tapping the sensor block outside a tile opens the same chart index as the temperature
        // tile.
        llSenor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.GoToIndexChart(requireActivity(),0);
            }
        });
    }

    @Override
    protected void doLoadData() {
        vm.registCtrlDev(b -> { });
    }

    private void ctrlDev(String type,String vid, Map<String,Object> map){
        if(NetworkUtil.isConnected()) {
            vm.ctrlDev(type,vid,map);
        }
    }

    public void updateUI(List<EquipmentModel> temp, EquipmentModel sensor){
        LogUtil.d("jdoe", GsonUtil.GsonString(temp));
        adapter.setList(temp);

        // For example, three models of which two pass EquipmentUtil.isOnLine give count 2: the
        // online dot is shown and wd_str88 is formatted with 2.
        int count = 0;
        for(EquipmentModel model:temp){
            boolean isOnLine = EquipmentUtil.isOnLine(model);
            if(isOnLine)count++;
        }

        if(count>0){
            ivHasOnLine.setImageResource(R.drawable.oval_eq_online);
        }else{
            ivHasOnLine.setImageResource(R.drawable.oval_eq_outline);
        }
        tvTip.setText(getString(R.string.wd_str88,count));

        // The sensor block is shown only when both the sensor model and its attr are non-null;
        // otherwise it is removed from the layout with GONE.
        if(sensor!=null && sensor.getAttr()!=null){
            llSenor.setVisibility(View.VISIBLE);
            // Each key is read in its own try, so an exception on one value still leaves the other
            // four updated.
            Map map = GsonUtil.GsonToMaps(sensor.getAttr());
            try{ tvValue1.setText(getStringByObject(map.get("temp"))); }catch (Exception e){ e.printStackTrace(); }
            try{ tvValue2.setText(getStringByObject(map.get("humidity"))); }catch (Exception e){ e.printStackTrace(); }
            try{ tvValue3.setText(getStringByObject(map.get("co2"))); }catch (Exception e){ e.printStackTrace(); }
            try{ tvValue4.setText(getStringByObject(map.get("pm25"))); }catch (Exception e){ e.printStackTrace(); }
            try{ tvValue5.setText(getStringByObject(map.get("tvoc"))); }catch (Exception e){ e.printStackTrace(); }
        }else{
            llSenor.setVisibility(View.GONE);
        }


    }

    /**
     * Counts from the adapter's current data rather than the equipments field, so it reflects
     * whatever list was last passed to setList, including state changed by cells.
     */
    public void updateLocal(){
        adapter.notifyDataSetChanged();
        int count = 0;
        for(EquipmentModel model:adapter.get_data()){
            boolean isOnLine = EquipmentUtil.isOnLine(model);
            if(isOnLine)count++;
        }

        if(count>0){
            ivHasOnLine.setImageResource(R.drawable.oval_eq_online);
        }else{
            ivHasOnLine.setImageResource(R.drawable.oval_eq_outline);
        }
        tvTip.setText(getString(R.string.wd_str88,count));
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    /**
     * Public entry point for callers outside the fragment; it does the same recount and redraw as
     * a cell toggle.
     */
    public void refreshList(){
        updateLocal();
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
        // Pairs with the registration in doLoadData by unregistering when the fragment is
        // destroyed.
        vm.unregistHomeWS();
    }
}
