/*
 * Declares a ModelBase subtype with no fields of its own that overrides only modelWithJson.
 */
package net.drarerio.app.models;

public class SynchronousImageModel extends ModelBase{
    @Override
    public void modelWithJson(String json) {

    }
}
