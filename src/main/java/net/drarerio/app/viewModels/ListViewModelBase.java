/*
 * Serializable generic paged result holding code, msg, count and the data list, with list helpers
 * that delegate to data.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import lombok.Data;

/**
 * 描    述：泛型分页
 */
@Data
public class ListViewModelBase<T> implements Serializable {
    protected int code;
    protected String msg;
    public List<T> data;
    protected int count;
    public Boolean isXXX = false;

    /**
     * Returns data itself, so clear, get, add and addAll need data to be non-null; only total
     * checks and gives 0 for null.
     */
    public List<T> getList() {
        return data;
    }

    public void clear() {
        getList().clear();
    }

    public T get(int index) {
        return getList().get(index);
    }

    public void add(T entry) {
        getList().add(entry);
    }

    public void addAll(Collection<T> entrys) {
        getList().addAll(entrys);
    }

    public int total() {
        if (getList() == null) return 0;
        return getList().size();
    }

    protected boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

}
