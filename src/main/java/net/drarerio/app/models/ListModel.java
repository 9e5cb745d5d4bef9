/*
 * Holds a list of items of any type plus a minimum id that starts at 0, with Lombok generating the
 * accessors, equality and toString.
 */
package net.drarerio.app.models;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ListModel<T> extends ModelBase {
    private long minId = 0;
    private List<T> list;

    @Override
    public void modelWithJson(String json) {

    }
}
