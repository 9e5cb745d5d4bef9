/*
 * Shows the songs of one album or one region for a music device and lets the user play them. The
 * "area" extra picks the mode: a non-empty area asks for new_song in that area, and an empty or
 * missing one asks for album_song by the passed album's album_mid. Replies come through the list
 * listener registered in doLoadData and are kept only when they are CLOUD lists whose area matches
 * the region or the album id. Row taps forward the cell's command map to the device. song_id and
 * play_sta, seeded from the model attrs and updated by code 1538 events, are handed to each new
 * cell.
 */
package net.drarerio.app.controller.house.music;

import android.text.TextUtils;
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
import net.drarerio.app.models.AlbumItemModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.LocalAlbumMusicItemModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.viewModels.MusicViewModel;
import net.drarerio.app.widget.LocalAlbumMusicListCell;
import net.drarerio.app.widget.MusicControlView;

public class LocalAlbumMusicListActivity extends PEActivityBase {
    private ListView mList;
    private ListViewAdapter<LocalAlbumMusicItemModel> adapter;
    private TextView tvTitle;
    private SpringView springview;
    private TextView btnRight2;
    private LinearLayout llNoMsg;
    private String pageTitle;
    private AlbumItemModel album;
    private EquipmentModel model;
    /**
     * Replaced by the model's type in doInitArgs.
     */
    private String devType = "bgm_audioback";

    private String vid;
    private String area;

    private MusicControlView musicControlView;
    private Map<String, Object> attrs;

    /**
     * Current track id and play state, read from the model attrs at start and replaced by playback
     * events; they stay null if the attrs lack them.
     */
    private String song_id;
    private String play_sta;

    private boolean isLocal;
    private MusicViewModel vm;

    private final static String musicType = "new_song";
    private final static String pageNum = "1";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_local_album_music_list;
    }

    @Override
    protected void doInitArgs() {
        area=getIntent().getStringExtra("area");
        vid=getIntent().getStringExtra("vid");
        pageTitle=getIntent().getStringExtra("name");
        album=(AlbumItemModel)getIntent().getSerializableExtra("item");
        model = (EquipmentModel)getIntent().getSerializableExtra("model");
        devType = model.getType();

        if (model.getAttr() == null)
            attrs = new HashMap<>();
        else
            attrs = GsonUtil.GsonToMaps(model.getAttr());

        if (attrs.containsKey("song_id"))
            song_id = attrs.get("song_id").toString();
        if (attrs.containsKey("play_sta"))
            play_sta = attrs.get("play_sta").toString();

        // Example: area "nd" gives region mode. The empty string an album row passes, or a missing
        // extra, gives album mode, which then needs a non-null album because getList and the
        // listener read its album_mid.
        isLocal = !TextUtils.isEmpty(area);
        vm = new MusicViewModel(getLifecycle());
    }

    @Subscribe
    public void onEventBase(EventBase eventBase){
        if(eventBase.code == 1538 ){
            Map<String,Object> tempMap = GsonUtil.GsonToMaps(eventBase.msg);
            // Only messages carrying both keys update the fields; the adapter is then notified so
            // the rows redraw.
            if(tempMap.containsKey("song_id")&& tempMap.containsKey("play_sta")){
                try {
                    song_id = tempMap.get("song_id").toString();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                play_sta = tempMap.get("play_sta").toString();
                musicControlView.updateUI(GsonUtil.GsonToMaps(eventBase.msg));
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void getList() {
        Map<String, Object> map = new HashMap<>();
        // Region mode sends get=new_song with the area; album mode sends get=album_song with the
        // album's album_mid.
        if (isLocal) {
            map.put("get", musicType);
            map.put("area", area);
        } else {
            map.put("get", "album_song");
            map.put("album_mid", album.getAlbum_mid());
        }

        vm.ctrlMusicDev(devType, vid, map);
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

        tvTitle.setText(pageTitle + getString(R.string.music_str5));
        btnRight2.setVisibility(View.GONE);
        // The factory reads song_id and play_sta each time it builds a cell, so cells built after
        // a playback event get the updated values.
        adapter=new ListViewAdapter(()->new LocalAlbumMusicListCell(this,(item, map)->{
            // In album mode the tapped song's picture URL and album id are added to the cell's map
            // before it is sent; region mode sends the map as the cell gave it.
            if (!isLocal) {
                map.put("pic_url", item.getPic_url());
                map.put("album_id", item.getAlbum_mid());
            }
            vm.ctrlMusicDev(devType, vid, map);
        }, song_id, play_sta));
        mList.setAdapter(adapter);

        springview.setHeader(new KBDobbinHeader(this));
        springview.setFooter(new AliFooter(this));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Closes the spinner right after sending; the new rows arrive later through the
                // listener.
                getList();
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
        // The lambda's area parameter is the reply's area, while this.area is the screen's region.
        vm.registerMusicListWS((list, type, area) -> {
            if (isLocal) {
                // Example: a screen for region "gt" accepts a CLOUD reply with area "GT" but
                // ignores one for "nd".
                if (type == MusicViewModel.MUSIC_LIST_TYPE.CLOUD && area.equalsIgnoreCase(this.area))
                    updateUI(list);
            }
            else {
                // In album mode the reply's area must equal the album_mid, ignoring case.
                if (type == MusicViewModel.MUSIC_LIST_TYPE.CLOUD && area.equalsIgnoreCase(album.getAlbum_mid()))
                    updateUI(list);
            }
        });
        // Asked only once the listener is registered, since the reply may arrive at once.
        getList();
    }

    private void updateUI(List<LocalAlbumMusicItemModel> list) {
        // An empty reply shows the no-content layout and clears the adapter with a new empty list;
        // a non-empty one hides that layout and shows the rows.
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

        // Stops list replies from reaching this screen once it is destroyed.
        vm.unregisterMusicWS();
    }
}
