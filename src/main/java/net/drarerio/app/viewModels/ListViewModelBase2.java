/*
 * Holds a response code, a message and a ListModel payload of type D, and passes list operations
 * through to the list that the payload returns. getMinId returns 0 when there is no payload, and
 * total returns 0 when the payload's list is null.
 */
package net.drarerio.app.viewModels;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import lombok.Data;
import net.drarerio.app.models.ListModel;

@Data
public class ListViewModelBase2<D extends ListModel, T> implements Serializable {
    protected int code;
    protected String msg;
    protected D data;
    public Boolean isXXX = false;

    public long getMinId() {
        if (data == null)
            return 0;

        return data.getMinId();
    }

    public List<T> getList() {
        return data.getList();
    }

    public void clear() {
        getList().clear();
    }

    /**
     * get, add, addAll and clear all read data.getList() directly, so a payload and its list must
     * be set before any of them is called.
     */
    public T get(int index) {
        return getList().get(index);
    }

    public void add(T item) {
        getList().add(item);
    }

    public void addAll(Collection<T> items) {
        getList().addAll(items);
    }

    public int total() {
        if (getList() == null)
            return 0;

        return getList().size();
    }
}
