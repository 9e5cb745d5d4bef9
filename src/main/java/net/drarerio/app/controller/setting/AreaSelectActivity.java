/*
 * Shows all regions and their rooms in an expandable list so the user can check rooms. The rooms
 * passed in the "roomIds" extra start out checked. On submit, the adapter's checked-room string is
 * returned under the same key with RESULT_OK.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.MyExpandableAdapter;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.Region;
import net.drarerio.app.widget.NoDoubleClickListener;

public class AreaSelectActivity extends PEActivityBase {
    private ExpandableListView mList;
    private String roomIds;
    private MyExpandableAdapter adapter;
    /**
     * The adapter is given this same list object in doInitView, so setData fills it in place and
     * then tells the adapter to refresh.
     */
    private List<Region> data = new ArrayList<>();
    private TextView tvTitle;
    private TextView btnSubmit;

    @Override
    protected void doInitArgs() {
        roomIds = getIntent().getStringExtra("roomIds");
    }

    @Override
    protected void doInitView() {
        mList = (ExpandableListView) $(R.id.mList);
        tvTitle = (TextView) $(R.id.tvTitle);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        tvTitle.setText(R.string.wd_str80);
        btnSubmit.setText(R.string.confirm2);
        mList.setGroupIndicator(null);
        adapter = new MyExpandableAdapter(data, this);
        mList.setAdapter(adapter);
        findViewById(R.id.btnSubmit).setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {
        setData();
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit:
                    Intent intent = new Intent();
                    intent.putExtra("roomIds", adapter.getCheckedRoomStr());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

            }
        }
    };

    private void setData() {
        // A "全局" entry with an empty id and no rooms is always the first group, ahead of the
        // regions from Session.
        data.add(new Region("", "全局", new ArrayList<>(), false));
        data.addAll(Session.getRegionList());

        // initCheck runs after the list is filled, so it can match the given room ids against
        // every loaded room.
        adapter.initCheck(roomIds);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_area_select;
    }
}
