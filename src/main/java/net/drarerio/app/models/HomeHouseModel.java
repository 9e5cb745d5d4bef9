/*
 * ModelBase subclass with no fields of its own.
 */
package net.drarerio.app.models;

public class HomeHouseModel extends ModelBase{

    @Override
    public void modelWithJson(String jsonString) {

    }
}
