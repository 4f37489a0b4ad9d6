/*
 * Lets a tab's drop-down panel update that tab's title and icon.
 */
package com.norleria.apartmentapplication.widget;

public interface DropDownCallback {
    /**
     * 填充tab的内容
     */
    void setCheckedData(String text,int index);

    /**
     * view切换
     */
    void tabShowHide(int index,boolean isShowing);
}
