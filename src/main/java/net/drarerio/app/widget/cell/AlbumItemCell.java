/*
 * Shows one album row with its name, an optional singer and a cover image, and reports taps on the
 * row to the listener given at construction.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.AlbumItemModel;
import net.drarerio.app.utils.ImageLoaderUtil;
import net.drarerio.app.utils.exts.Act2;

public class AlbumItemCell extends CellBase<AlbumItemModel> {

    private LinearLayout llAlbum = (LinearLayout) JQ.$(view, R.id.ll_album);
    private TextView tvAlbumName = (TextView) JQ.$(view, R.id.tv_album_name);
    private TextView tvSinger = (TextView) JQ.$(view, R.id.tv_singer);
    private ImageView ivAlbumPic = (ImageView) JQ.$(view, R.id.iv_album_pic);

    private Act2<AlbumItemModel, Map<String, Object>> listener;

    public AlbumItemCell(Context context, Act2<AlbumItemModel, Map<String, Object>> listener) {
        super(context, R.layout.layout_album_item);
        this.listener = listener;
    }

    @Override
    public void bind(AlbumItemModel item, int pos) {
        super.bind(item, pos);

        tvAlbumName.setText(item.getAlbum_name());
        // Only null hides the singer line; an empty name keeps the line visible but blank.
        // Visibility is set in both branches because the row is reused.
        if (item.getSinger_name() != null) {
            tvSinger.setText(item.getSinger_name());
            tvSinger.setVisibility(View.VISIBLE);
        } else {
            tvSinger.setVisibility(View.GONE);
        }

        ImageLoaderUtil.displayImage(ivAlbumPic, item.getPic_url());

        llAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap passes a fresh, empty map alongside the item, so the listener can't
                // rely on any keys.
                Map<String, Object> map = new HashMap<>();
                listener.run(item, map);
            }
        });


    }
}
