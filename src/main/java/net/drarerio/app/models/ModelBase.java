/*
 * Every model extends this base, which requires a JSON-loading method and offers an optional
 * callback that is run with a property name.
 */
package net.drarerio.app.models;

import net.drarerio.app.utils.exts.Act1;

abstract public class ModelBase {
    abstract public void modelWithJson(String json);

    public Act1<String> propertyChanged;
    public void notifyPropertyChanged(String propertyName) {
        // With no callback attached, the notification is dropped.
        if (this.propertyChanged != null) {
            this.propertyChanged.run(propertyName);
        }
    }
}
