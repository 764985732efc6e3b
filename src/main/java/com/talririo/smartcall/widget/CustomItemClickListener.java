/*
 * Listener for list items that reports a click or a delete request by item position.
 */
package com.talririo.smartcall.widget;

public interface CustomItemClickListener {
    void onClick(int position);
    void onDelete(int position);
}
