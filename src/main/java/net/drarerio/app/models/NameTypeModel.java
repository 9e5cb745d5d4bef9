/*
 * Pairs a name string with a type string in a Serializable model whose accessors, equality and
 * toString come from Lombok.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class NameTypeModel extends ModelBase implements Serializable {

    private String name;
    private String type;
    
    @Override
    public void modelWithJson(String json) {
    }
}
