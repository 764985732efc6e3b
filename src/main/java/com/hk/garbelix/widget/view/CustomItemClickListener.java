/*
 * Callbacks for list item clicks, deletion, selection, and starting or stopping cruise.
 */
package com.hk.garbelix.widget.view;

public interface CustomItemClickListener {
    void onClick(int  position);
    void onDelete(int  position);
    void openCruise(boolean isDelete);
    void showStopCruise();
    void onSelectCallBack(int  position);




}
