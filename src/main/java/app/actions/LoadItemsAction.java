package app.actions;

import java.util.List;

import app.delivery.contacts.StatedPeykPersonInfo;

import w40.y0_2;

public interface LoadItemsAction {
   /**
    * Returns the whole list wrapped in y0_2; LoadItemAction returns one item.
    */
   y0_2<List<StatedPeykPersonInfo>> execute();
}
