/*
 * Listens for websocket status_notify messages through a lifecycle-bound callback and turns each
 * message's attribute map into up to two outputs. When the map describes the song now playing, the
 * whole map is posted on the event bus as event 1538. When the map names a known list type, a
 * typed music list is passed to the caller. The class also sends music control commands with
 * CMDWebSocket.webToCtrlDev, remembering the target vid and attributes once the send is confirmed.
 * Each registerMusicListWS should be paired with unregisterMusicWS, which removes the same
 * status_notify key from the helper.
 */
package net.drarerio.app.viewModels;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.AlbumItemModel;
import net.drarerio.app.models.LocalAlbumMusicItemModel;
import net.drarerio.app.models.LocalMusicModel;
import net.drarerio.app.models.RadioItemModel;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act3;

public class MusicViewModel extends ViewModelBase {

    public final String TAG = getClass().getSimpleName();
    private Lifecycle mLifecycle;
    private ReceiveCallBackHelper helper;

    /**
     * Message types map onto these values: song_list is LOCAL, radio_list is RADIO,
     * recommend_album is ALBUM, and both new_song and album_song are CLOUD.
     */
    public enum MUSIC_LIST_TYPE {
        LOCAL,//本地
        RADIO,//电台
        CLOUD,//歌单
        ALBUM//专辑
    }

    /**
     * The lifecycle is handed to each ABReceiveCallBack created in this class.
     */
    public MusicViewModel(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        this.helper = new ReceiveCallBackHelper();
    }


    /**
     * The callback receives the parsed list, its kind and a key. The key is the message's area,
     * except for album_song, where it is albumMid.
     */
    public void registerMusicListWS(Act3<List, MUSIC_LIST_TYPE, String> callBack) {
        helper.addCallback("status_notify", new ABReceiveCallBack<WSModel>(mLifecycle) {
            @Override
            public void onSuccessData(String type, WSModel data) {
                // Starting from an empty map means a message with null attr runs through every
                // check and produces no output.
                Map<String, Object> map = new HashMap<>();
                if(data.getAttr()!=null) map = data.getAttr();
                // A map counts as current playback only when it carries both media_src and
                // song_name.
                boolean isBackMusic = map.containsKey("media_src") && map.containsKey("song_name");
                // area and albumMid fall back to "" when their keys are absent.
                String area = map.containsKey("area")?(map.get("area").toString()):"" ;
                String albumId = map.containsKey("albumMid")?(map.get("albumMid").toString()):"" ;
                LogUtils.json("注册设备同步"+isBackMusic , map);
                if (isBackMusic) {
                    // long song ids are stored as BigDecimal so they keep their digits when serialized
                    if(map.containsKey("song_id")){
                        String id = map.get("song_id").toString();
                        // For example, "1234567890" (10 characters) becomes a BigDecimal, while
                        // "123456789" stays as it came.
                        if (id.length() >= 10) {
                            map.put("song_id", new BigDecimal(id));
                        }
                    }
                    // A failure to serialize or post is printed and does not stop the list
                    // handling below.
                    try {
                        EventBase eventBase = new EventBase(1538, GsonUtil.GsonString(map));
                        BusProviderUtil.getInstance().post(eventBase);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A type missing from EquipmentConstant.musicListType is ignored, and a listed
                // type with no case below also produces no callback.
                if (map.containsKey("type") && EquipmentConstant.musicListType.contains(map.get("type").toString())) {

                    switch (map.get("type").toString()) {
                        case "song_list":
                            callBack.run(GsonUtil.jsonToList(GsonUtil.GsonString(map.get("song_list")), LocalMusicModel.class),
                                    MUSIC_LIST_TYPE.LOCAL , area);
                            break;
                        case "radio_list":
                            callBack.run(GsonUtil.jsonToList(GsonUtil.GsonString(map.get("radio_list")), RadioItemModel.class),
                                    MUSIC_LIST_TYPE.RADIO , area);
                            break;
                        case "recommend_album":
                            callBack.run(GsonUtil.jsonToList(GsonUtil.GsonString(map.get("recommend_album")), AlbumItemModel.class),
                                    MUSIC_LIST_TYPE.ALBUM , area);
                            break;
                        // new_song reads its songs from the song_list key, not from a key named
                        // after its own type.
                        case "new_song":
                            callBack.run(GsonUtil.jsonToList(GsonUtil.GsonString(map.get("song_list")), LocalAlbumMusicItemModel.class),
                                    MUSIC_LIST_TYPE.CLOUD , area);
                            break;
                        case "album_song":
                            callBack.run(GsonUtil.jsonToList(GsonUtil.GsonString(map.get("song_list")), LocalAlbumMusicItemModel.class),
                                    MUSIC_LIST_TYPE.CLOUD , albumId);
                            break;
                    }

                }
            }

            @Override
            public void failure(String errMsg, int errorCode) {
                // On failure the caller gets an empty list with a null kind and key, so callers
                // must handle a null MUSIC_LIST_TYPE.
                callBack.run(new ArrayList<>(), null , null);
            }
        });
    }


    /**
     * The command goes to vid. A failed send is only logged and leaves the remembered vid and attr
     * unchanged.
     */
    public void ctrlMusicDev(String deviceId, String vid, Map<String, Object> map) {
        CMDWebSocket.webToCtrlDev(vid, map, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtil.d(TAG, "发送成功");
                MusicViewModel.this.vid = vid;
                MusicViewModel.this.attr = map;
            }
        });
    }

    private String vid;
    private Map<String, Object> attr;

    /**
     * Removes by key, so every status_notify callback registered through this helper is dropped
     * together.
     */
    public void unregisterMusicWS() {
        helper.removeCallback("status_notify");
    }

}
