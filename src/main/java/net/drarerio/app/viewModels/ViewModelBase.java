/*
 * Base for the view models, with the reply fields code, msg, data and count and their Lombok
 * accessors. Subclasses share isEmpty and done.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import java.io.Serializable;

import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

import lombok.Data;

@Data
public class ViewModelBase<T> implements Serializable {
    private int code;
    private String msg;
    private T data;
    private int count;

    protected boolean isEmpty(String str){
        return TextUtils.isEmpty(str);
    }

    /** Reports an HTTP reply to act, showing the server's message when it refused. */
    static void done(int code, String msg, Act1<Boolean> act) {
        if (code != 0 && !TextUtils.isEmpty(msg)) {
            HintUtil.showHint(msg);
        }
        // Code 0 counts as success; for example, code 5 with message "x" shows a hint and then
        // reports false.
        act.run(code == 0);
    }
}
