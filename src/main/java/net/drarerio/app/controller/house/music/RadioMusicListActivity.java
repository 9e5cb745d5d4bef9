/*
 * Shows a three-column grid of radio stations for one audio device and sends that device its
 * commands. The Intent's "data" bundle supplies the device id, its EquipmentModel and the isSBK
 * flag. The model's JSON attributes seed the current station and play state, which the cells and
 * the MusicControlView both read. A list request goes out through MusicViewModel.ctrlMusicDev, and
 * the reply comes back through the socket listener registered in doLoadData, which hands it to
 * updateUI; bus events with code 1538 carry later station and play-state changes.
 */
package net.drarerio.app.controller.house.music;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.container.KBDobbinHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.RadioItemModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.viewModels.MusicViewModel;
import net.drarerio.app.widget.MusicControlView;
import net.drarerio.app.widget.cell.RadioMusicListCell;
import net.drarerio.app.widget.decoration.GridSpaceItemDecoration;

/**
 * 收音机列表
 */
public class RadioMusicListActivity extends PEActivityBase {
    private String vid;
    private EquipmentModel model;
    private boolean isSBK=false;

    private MusicViewModel vm;
    private String radio_id;
    private String play_sta;
    /**
     * Parsed from the model's JSON, or an empty map when it has none; doInitView hands it to the
     * control view, so doInitArgs must have filled it first.
     */
    private Map<String, Object> attrs;

    private static final String devType = "bgm_audioback";
    private static final String musicType = "radio_list";
    /**
     * Never changes, and onLoadmore fetches nothing, so the whole list comes from one request.
     */
    private static final String pageNum= "1";

    private RecyclerView mList;
    private TextView tvTitle;
    private SpringView springview;

    private TextView btnRight2;
    private LinearLayout llNoMsg;
    private MusicControlView musicControlView;
    private RecyclerViewAdapter<RadioItemModel> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_radio_music_list;
    }

    @Override
    protected void doInitArgs() {
        // Needs the "data" bundle, and the model in it must be non-null, since model.getAttr() is
        // called without a check.
        vid = getIntent().getBundleExtra("data").getString("vid");
        model = (EquipmentModel)getIntent().getBundleExtra("data").getSerializable("model");
        isSBK =  getIntent().getBundleExtra("data").getBoolean("isSBK",false);
        if (model.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(model.getAttr());
        }

        if(attrs.containsKey("radio_id")){
            try{
                // A present key with a null value makes toString throw; the catch leaves radio_id
                // null so the screen still opens.
                radio_id = attrs.get("radio_id").toString();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(attrs.containsKey("play_sta")){
            play_sta = attrs.get("play_sta").toString();
        }

        vm = new MusicViewModel(getLifecycle());
    }

    @Override
    protected void doInitView() {
        mList = (RecyclerView)$(R.id.mList);
        tvTitle = (TextView)$(R.id.tvTitle);
        springview = (SpringView)$(R.id.springview);
        btnRight2 = (TextView)$(R.id.btnRight2);
        llNoMsg = (LinearLayout)$(R.id.llNoMsg);
        musicControlView = (MusicControlView) $(R.id.music_control);
        musicControlView.setSBK(isSBK);
        musicControlView.setActivity(this,model, getLifecycle());
        musicControlView.updateUI(attrs);

        tvTitle.setText(R.string.music_str3);
        btnRight2.setVisibility(View.GONE);


        // The factory reads radio_id and play_sta each time it builds a cell, so cells created
        // after a change start from the updated values.
        adapter = new RecyclerViewAdapter<RadioItemModel>( group ->
                new RadioMusicListCell(this,isSBK,(model, data, actionCode) -> {
                    // On action code 1 the id in data becomes the current station before the
                    // command is sent; any other code sends data without touching radio_id.
                    if(actionCode==1){
                       radio_id = data.get("radio_id").toString();
                    }
                    vm.ctrlMusicDev(devType, vid,data);
                }, group,radio_id,play_sta)
        );

        mList.setLayoutManager(new GridLayoutManager(this, 3));
        mList.addItemDecoration(new GridSpaceItemDecoration(AppUtil.dip2px(15),AppUtil.dip2px(0)));
        mList.setAdapter(adapter);

        springview.setHeader(new KBDobbinHeader(this));
        springview.setFooter(new AliFooter(this));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestList();
                // The spinner closes at once rather than when the reply lands; rows arrive later
                // through the doLoadData listener.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Nothing more to load with a fixed page, so this only closes the footer.
                springview.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * 请求列表
     */
    private void requestList(){
        // Sends {"get": "radio_list", "pageNum": "1"} as a device command; the answer reaches the
        // doLoadData listener, not this method.
        Map<String,Object> attr = new HashMap();
        attr.put("get",musicType);
        attr.put("pageNum",pageNum);
        vm.ctrlMusicDev(devType,vid,attr);
    }

    @Override
    protected void doLoadData() {
        vm.registerMusicListWS((listDatas, type, code) -> {
            // Other list types share this listener and are ignored; the cast assumes RADIO replies
            // hold RadioItemModel items.
            if(type == MusicViewModel.MUSIC_LIST_TYPE.RADIO){
                updateUI((List<RadioItemModel>) listDatas);
            }
        });
        // Asked only once the listener is registered, since the reply may arrive at once.
        requestList();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        vm.unregisterMusicWS();
    }

    public void updateUI(List<RadioItemModel> listDatas){
        // An empty reply shows the no-message panel and swaps in a fresh empty list, so rows from
        // an earlier request disappear.
        if(listDatas.size()==0){
            llNoMsg.setVisibility(View.VISIBLE);
            adapter.setList(new ArrayList<RadioItemModel>());
            adapter.notifyDataSetChanged();
        }else {
            llNoMsg.setVisibility(View.GONE);
            adapter.setList(listDatas);
            adapter.notifyDataSetChanged();
        }
        musicControlView.invalidate();
    }

    @Subscribe
    public void onEventBase(EventBase eventBase){
        if(eventBase.code == 1538){
            Map<String,Object> data = GsonUtil.GsonToMaps(eventBase.msg);
            // Both keys must be present; a message carrying only one changes nothing, keeping
            // radio_id and play_sta in step.
            if(data.containsKey("radio_id")&&data.containsKey("play_sta")){
                radio_id = data.get("radio_id").toString();
                play_sta = data.get("play_sta").toString();
                musicControlView.updateUI(GsonUtil.GsonToMaps(eventBase.msg));
                adapter.notifyDataSetChanged();
            }
        }
    }

}
