/*
 * Pairs a content string with an optional key and a checked flag. Its accessors are hand-written,
 * and Lombok adds equality, hashCode and toString.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StringModel extends ModelBase {
    /**
     * Leaves key null, while isChecked starts false from its initializer.
     */
    public StringModel(String content) {
        this.content = content;
    }

    public StringModel(String content, String key) {
        this.content = content;
        this.key = key;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Field initializers run before each constructor body, so every instance starts unchecked.
     */
    private boolean isChecked = false;
    private String key;

    @Override
    public void modelWithJson(String json) {

    }
}
