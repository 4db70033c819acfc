package app.actions;

import w40.y0_2;

import app.delivery.contacts.StatedPeykPersonInfo;

public interface LoadItemAction {
   /**
    * One item per index, wrapped in y0_2; the index range is unchecked here.
    */
   y0_2<StatedPeykPersonInfo> execute(int index);
}
