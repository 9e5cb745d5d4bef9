// Stand-in for WheelView (com.contrarywind), written from the app's calls: an item that names
// itself in a wheel (other items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
