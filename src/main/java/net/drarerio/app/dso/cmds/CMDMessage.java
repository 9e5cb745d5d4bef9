/*
 * Plain holder pairing a request URL with its string parameter map.
 */
package net.drarerio.app.dso.cmds;

import java.util.Map;

public class CMDMessage {

    public String url;
    public Map<String, String> data;
}
