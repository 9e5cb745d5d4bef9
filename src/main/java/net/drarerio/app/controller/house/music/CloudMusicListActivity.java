/*
 * Lists recommended albums for a music device and offers five region shortcuts, with a playback
 * control bar below. doInitArgs reads the vid and device model, takes the device type from the
 * model and parses its attr JSON for the control bar. doLoadData registers a list listener and
 * then calls requestList, which sends a get=recommend_album, pageNum=1 command; only ALBUM-type
 * replies fill the adapter. Album rows and region rows both open GoToCloudLocalAlbumMusic: an
 * album row passes its item and an empty string, a region row passes null and a short region code.
 * onDestroy unregisters the listener, and code 1538 bus events refresh only the control bar.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.AlbumItemModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.viewModels.MusicViewModel;
import net.drarerio.app.widget.MusicControlView;
import net.drarerio.app.widget.cell.AlbumItemCell;

public class CloudMusicListActivity extends PEActivityBase {
    private String vid;
    private ListView mList;
    private ListViewAdapter<AlbumItemModel> adapter;
    private TextView tvTitle;
    private SpringView springview;
    private TextView btnRight2;
    private EquipmentModel model;
    /**
     * The default is replaced in doInitArgs by the model's type, which is what every request from
     * this screen uses.
     */
    private String devType = "bgm_audioback";
    private LinearLayout llND;
    private LinearLayout llGT;
    private LinearLayout llOM;
    private LinearLayout llRB;
    private LinearLayout llHG;

    private MusicControlView musicControlView;
    private Map<String, Object> attrs;

    private MusicViewModel vm;

    /**
     * Fixed request values sent by requestList; pageNum is always "1".
     */
    private final static String musicType = "recommend_album";
    private final static String pageNum = "1";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_album_music_list;
    }

    @Override
    protected void doInitArgs() {
        // The intent must carry both extras, because the model is dereferenced right away for its
        // type.
        vid=(String)getIntent().getSerializableExtra("vid");
        model = (EquipmentModel)getIntent().getSerializableExtra("model");
        devType = model.getType();

        vm = new MusicViewModel(getLifecycle());

        if (model.getAttr() == null)
            attrs = new HashMap<>();
        else
            attrs = GsonUtil.GsonToMaps(model.getAttr());
    }

    @Override
    protected void doInitView() {
        mList=(ListView) $(R.id.mList);
        tvTitle=(TextView) $(R.id.tvTitle);
        springview=(SpringView) $(R.id.springview);
        btnRight2=(TextView) $(R.id.btnRight2);
        llND = (LinearLayout) $(R.id.ll_nd);
        llGT = (LinearLayout) $(R.id.ll_gt);
        llOM = (LinearLayout) $(R.id.ll_om);
        llRB = (LinearLayout) $(R.id.ll_rb);
        llHG = (LinearLayout) $(R.id.ll_hg);
        musicControlView = (MusicControlView) $(R.id.music_control);
        musicControlView.setActivity(this, model, getLifecycle());
        musicControlView.updateUI(attrs);

        tvTitle.setText(R.string.music_str4);

        btnRight2.setVisibility(View.GONE);

        // The adapter builds an AlbumItemCell per row from this factory. The cell's click callback
        // supplies the tapped album, which is passed on with its album_name; the callback's map is
        // not used here.
        adapter=new ListViewAdapter(()->new AlbumItemCell(this,(item, map)->{
            Navigation.GoToCloudLocalAlbumMusic(CloudMusicListActivity.this,item,"" ,vid, model, item.getAlbum_name());
        }));
        mList.setAdapter(adapter);

        springview.setHeader(new KBDobbinHeader(this));
        springview.setFooter(new AliFooter(this));
        // Refresh sends a new request and closes the spinner at once. The refreshed list is
        // applied later by the listener from doLoadData, not here.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestList();
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Only the first page is asked for, so load-more just closes the footer.
                springview.onFinishFreshAndLoad();
            }
        });

        // Each region row passes null in the album slot, together with a region code and a display
        // name.
        llND.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToCloudLocalAlbumMusic(CloudMusicListActivity.this, null, "nd" ,vid, model, "内地");
            }
        });
        llGT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToCloudLocalAlbumMusic(CloudMusicListActivity.this, null, "gt" ,vid, model, "港台");
            }
        });
        llOM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToCloudLocalAlbumMusic(CloudMusicListActivity.this, null, "eu" ,vid, model, "欧美");
            }
        });
        llRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToCloudLocalAlbumMusic(CloudMusicListActivity.this, null, "j" ,vid, model, "日本");
            }
        });
        llHG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToCloudLocalAlbumMusic(CloudMusicListActivity.this, null,"k" ,vid, model, "韩国");
            }
        });
    }

    private void requestList() {
        // A new map is built per call, so each request carries only these two keys.
        Map<String, Object> map = new HashMap<>();
        map.put("get", musicType);
        map.put("pageNum", pageNum);

        vm.ctrlMusicDev(devType, vid, map);
    }

    @Override
    protected void doLoadData() {
        vm.registerMusicListWS((list, type, area) -> {
            // Replies of other list types, such as the CLOUD and LOCAL lists the other screens ask
            // for, are ignored here.
            if (type == MusicViewModel.MUSIC_LIST_TYPE.ALBUM)
                updateUI(list);
        });
        // Asked only once the listener is registered, since the reply may arrive at once.
        requestList();
    }

    private void updateUI(List<AlbumItemModel> list) {
        // The list is swapped in before notifyDataSetChanged so the ListView redraws from the new
        // rows.
        adapter.setList(list);
        musicControlView.invalidate();

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistered after the base teardown so list replies stop reaching this screen's adapter
        // once it is gone.
        vm.unregisterMusicWS();
    }

    @Subscribe
    public void onEventBase(EventBase eventBase){
        // Unlike the home screen, this does not touch attrs. Messages with both song_id and
        // play_sta go straight to the control bar as a freshly parsed map.
        if(eventBase.code == 1538 ){
            Map<String,Object> tempMap = GsonUtil.GsonToMaps(eventBase.msg);

            if(tempMap.containsKey("song_id")&& tempMap.containsKey("play_sta"))
                musicControlView.updateUI(GsonUtil.GsonToMaps(eventBase.msg));
        }
    }
}
