/*
 * Lists the songs stored on a music device and sends play commands for them, with a playback
 * control bar. All start-up values come from a Bundle extra named "data": the vid, the isSBK flag
 * (which goes to the control bar and every cell) and the device model. doLoadData registers a list
 * listener that keeps only LOCAL-type replies, then sends a get=song_list, pageNum=1 request. Code
 * 1538 bus events update the stored song_id and play_sta, refresh the control bar and redraw the
 * rows.
 */
package net.drarerio.app.controller.house.music;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.LocalMusicModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.viewModels.MusicViewModel;
import net.drarerio.app.widget.MusicControlView;
import net.drarerio.app.widget.cell.LocalMusicListCell;

public class LocalMusicListActivity extends PEActivityBase {
    private String vid;
    private ListView mList;
    private ListViewAdapter<LocalMusicModel> adapter;
    private TextView tvTitle;
    private SpringView springview;
    private TextView btnRight2;
    /**
     * False when the bundle has no "isSBK" entry.
     */
    private boolean isSBK;

    private MusicControlView musicControlView;
    private Map<String, Object> attrs;

    private String song_id;
    private String play_sta;

    private MusicViewModel vm;

    private LinearLayout llNoMsg;

    private EquipmentModel model;
    private String devType = "bgm_audioback";

    private final static String musicType = "song_list";
    private final static String pageNum = "1";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_local_music_list;
    }

    @Override
    protected void doInitArgs() {
        // The intent must carry the "data" bundle with a model in it, since doInitArgs
        // dereferences both.
        vid=getIntent().getBundleExtra("data").getString("vid");
        isSBK=getIntent().getBundleExtra("data").getBoolean("isSBK", false);

        vm = new MusicViewModel(getLifecycle());

        model = (EquipmentModel)getIntent().getBundleExtra("data").getSerializable("model");
        devType = model.getType();

        // A missing attr gives an empty map, which leaves song_id and play_sta null.
        if (model.getAttr() == null)
            attrs = new HashMap<>();
        else
            attrs = GsonUtil.GsonToMaps(model.getAttr());

        if (attrs.containsKey("song_id"))
            song_id = attrs.get("song_id").toString();
        if (attrs.containsKey("play_sta"))
            play_sta = attrs.get("play_sta").toString();
    }

    @Override
    protected void doInitView() {
        mList=(ListView) $(R.id.mList);
        tvTitle=(TextView) $(R.id.tvTitle);
        springview=(SpringView) $(R.id.springview);
        btnRight2=(TextView) $(R.id.btnRight2);
        llNoMsg=(LinearLayout) $(R.id.llNoMsg);
        musicControlView = (MusicControlView) $(R.id.music_control);
        musicControlView.setActivity(this, model, getLifecycle());
        musicControlView.updateUI(attrs);
        musicControlView.setSBK(isSBK);

        tvTitle.setText(R.string.music_str2);
        btnRight2.setVisibility(View.GONE);

        // Each cell's tap callback forwards the cell's map unchanged to the device. song_id and
        // play_sta are read when each cell is built, so cells made after a playback event see the
        // new values.
        adapter=new ListViewAdapter(()->new LocalMusicListCell(this, isSBK, (item, map)->vm.ctrlMusicDev(devType, vid, map), song_id, play_sta));
        mList.setAdapter(adapter);

        springview.setHeader(new KBDobbinHeader(this));
        springview.setFooter(new AliFooter(this));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The spinner closes immediately; the refreshed list comes through the listener.
                requestList();
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                springview.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void doLoadData() {
        vm.registerMusicListWS((list, type, area) -> {
            // ALBUM and CLOUD replies, which the other list screens use, are ignored.
            if (type == MusicViewModel.MUSIC_LIST_TYPE.LOCAL)
                updateUI(list);
        });
        // Asked only once the listener is registered, since the reply may arrive at once.
        requestList();
    }

    private void requestList() {
        // A fresh map per call, so only get and pageNum are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("get", musicType);
        map.put("pageNum", pageNum);

        vm.ctrlMusicDev(devType, vid, map);
    }

    private void updateUI(List<LocalMusicModel> list) {
        LogUtil.d(TAG, "local music list is = " + list.toString());

        // An empty reply shows the no-content layout and gives the adapter a new empty list;
        // otherwise the layout is hidden and the reply becomes the rows.
        if (list.size() == 0) {
            llNoMsg.setVisibility(View.VISIBLE);
            adapter.setList(new ArrayList<>());
            adapter.notifyDataSetChanged();
        } else  {
            llNoMsg.setVisibility(View.GONE);
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }

        musicControlView.invalidate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, list replies no longer reach this screen.
        vm.unregisterMusicWS();
    }

    @Subscribe
    public void onEventBase(EventBase eventBase){
        if(eventBase.code == 1538 ){
            Map<String,Object> tempMap = GsonUtil.GsonToMaps(eventBase.msg);
            // Both keys are needed. The message is parsed again for the control bar, and
            // notifyDataSetChanged lets the rows redraw with the new track and state.
            if(tempMap.containsKey("song_id")&& tempMap.containsKey("play_sta")){
                song_id = tempMap.get("song_id").toString();
                play_sta = tempMap.get("play_sta").toString();
                musicControlView.updateUI(GsonUtil.GsonToMaps(eventBase.msg));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
