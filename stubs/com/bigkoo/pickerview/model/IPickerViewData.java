/* Stand-in for Android-PickerView 3.x's IPickerViewData (com.bigkoo.pickerview.model), which no registry here
   serves: an option item that supplies its own wheel text. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
