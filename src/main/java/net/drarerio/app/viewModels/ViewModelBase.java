package net.drarerio.app.viewModels;

import android.text.TextUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class ViewModelBase<T> implements Serializable {
    private int code;
    private String msg;
    private T data;
    private int count;

    /**
     * TextUtils treats both null and "" as empty.
     */
    protected boolean isEmpty(String str){
        return TextUtils.isEmpty(str);
    }
}
