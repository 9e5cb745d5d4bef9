/*
 * Lets the user check devices from the view model's list, narrowing it by floor, room, typed text
 * and device kind. Floor, room and text are applied locally by spiltData on every refresh().
 * Picking a kind instead asks the view model to fetch again, and the registered callback refreshes
 * the list when that data arrives. Confirm sets RESULT_OK with the checked devices and closes.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.databinding.ActivitySelectEquipmentBinding;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.models.StringModel;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.viewModels.SelectEquipmentViewModel;
import net.drarerio.app.widget.cell.SelectEquipmentCell;
import net.drarerio.app.widget.dialog.StringWheelDialog;

/**
 * Picks devices of the host for actions: filtered by floor, room, kind and name. The checked ones go
 * back under "checked" as JSON.
 */
public class SelectEquipmentActivity extends PEActivityBaseWithBinding<ActivitySelectEquipmentBinding> {
    private SelectEquipmentViewModel vm;
    private final ListViewAdapter<EquipmentModel> adapter = new ListViewAdapter<>(() -> new SelectEquipmentCell(this));
    /**
     * Null until picked; refresh() passes them to spiltData as they are.
     */
    private StringModel floor, room;
    /**
     * The rooms of the picked floor, which the room dialog offers.
     */
    private List<Room> rooms = new ArrayList<>();

    @Override
    public ActivitySelectEquipmentBinding getBinding() {
        return ActivitySelectEquipmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void doInitArgs() {
        vm = new SelectEquipmentViewModel(getLifecycle());
    }

    @Override
    protected void doInitView() {
        ActivitySelectEquipmentBinding b = getRootBinding();
        b.inHeader.tvTitle.setText("Select devices");
        b.inBtn.btnSubmit.setText(R.string.confirm2);
        b.mList.setAdapter(adapter);
        b.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the search text re-filters the list.
                refresh();
            }
        });
        b.tvSelectFloor.setOnClickListener(v -> {
            List<StringModel> floors = new ArrayList<>();
            // The All floors entry is listed first, ahead of the session's regions.
            floors.add(new StringModel("All floors", ""));
            for (Region region : Session.getRegionList()) {
                floors.add(new StringModel(region.getName(), region.getId()));
            }
            new StringWheelDialog(this, "Floor", floors, picked -> {
                floor = picked;
                // A new floor clears the room, which may belong to the old floor, and loads the
                // picked region's rooms. If no region id matches, the room list stays empty and
                // the room dialog then offers only All rooms.
                room = null;
                rooms = new ArrayList<>();
                for (Region region : Session.getRegionList()) {
                    if (region.getId().equals(picked.getKey())) {
                        rooms = region.getRoom_list();
                    }
                }
                b.tvSelectFloor.setText(picked.getContent());
                b.tvSelectRoom.setText("All rooms");
                refresh();
            }).show();
        });
        b.tvSelectRoom.setOnClickListener(v -> {
            List<StringModel> list = new ArrayList<>();
            list.add(new StringModel("All rooms", ""));
            for (Room r : rooms) {
                list.add(new StringModel(r.getName(), r.getId()));
            }
            new StringWheelDialog(this, "Room", list, picked -> {
                room = picked;
                b.tvSelectRoom.setText(picked.getContent());
                refresh();
            }).show();
        });
        b.tvSelectEquipment.setOnClickListener(v -> new StringWheelDialog(this, "Kind", EquipmentConstant.equipTypes, picked -> {
            b.tvSelectEquipment.setText(picked.getContent());
            // The kind is not applied locally: the list is fetched again for the picked key and
            // shown when the registered callback runs refresh().
            vm.getHostObjects(picked.getKey());
        }).show());
        b.tvCancel.setOnClickListener(v -> finish());
        b.inBtn.btnSubmit.setOnClickListener(v -> {
            // GsonUtil.GsonString turns the view model's checked devices into a string, which the
            // caller gets in onActivityResult under REQUEST_SELECT_EQUIPMENT.
            setResult(RESULT_OK, new Intent().putExtra("checked", GsonUtil.GsonString(vm.getCheckedEquipments())));
            finish();
        });
    }

    @Override
    protected void doLoadData() {
        // The callback is registered before the first request so its reply is not missed; it
        // refreshes whether or not the call succeeded.
        vm.registHostObjects(ok -> refresh());
        vm.getHostObjects("");
        // Shows whatever the view model already holds until that reply comes.
        refresh();
    }

    private void refresh() {
        // The adapter gets its own copy of the filtered list.
        adapter.setList(new ArrayList<>(vm.spiltData(floor, room, getRootBinding().edtSearch.getText().toString())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.unregistHomeWS();
    }
}
