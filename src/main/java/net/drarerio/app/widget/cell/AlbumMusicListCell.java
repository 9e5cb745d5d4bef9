/*
 * Shows one song row with its name and joined singer names, and reports taps on the play icon to
 * the listener given at construction. Taps elsewhere on the row report nothing from this cell.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.LocalAlbumMusicItemModel;
import net.drarerio.app.models.LocalMusicModel;
import net.drarerio.app.utils.exts.Act2;

public class AlbumMusicListCell extends CellBase<LocalMusicModel> {

    private TextView tvName = (TextView) JQ.$(view, R.id.tv_song);
    private TextView tvSinger = (TextView) JQ.$(view, R.id.tv_singer);
    private ImageView ivPlay = (ImageView) JQ.$(view, R.id.iv_play);

    private Act2<LocalMusicModel, Map<String, Object>> listener;
    private boolean isPlay;

    public AlbumMusicListCell(Context context, Act2<LocalMusicModel, Map<String, Object>> listener) {
        super(context, R.layout.layout_local_music_item);
        this.listener = listener;
    }

    @Override
    public void bind(LocalMusicModel item, int pos) {
        super.bind(item, pos);

        tvName.setText(item.getSongName());

        if (item.getSinger() != null) {
            String name = "";
            // Names are joined with no separator, so singers A and B show as AB. An empty list
            // leaves the line visible with empty text.
            for (LocalAlbumMusicItemModel.SingerBean bean : item.getSinger()) {
                name += bean.getName();
            }
            tvSinger.setText(name);
            tvSinger.setVisibility(View.VISIBLE);
        } else {
            tvSinger.setVisibility(View.GONE);
        }

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap passes a fresh, empty map alongside the item.
                Map<String, Object> map = new HashMap<>();
                listener.run(item, map);
            }
        });


    }
}
