package net.wd.maven.webtool.util.photolib;

import android.net.Uri;

/**
 * A chosen picture; uri holds its file path.
 */
public class SimplePhoto {
    public Uri uri;

    public SimplePhoto(String path) {
        uri = Uri.parse(path);
    }
}
