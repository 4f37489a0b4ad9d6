/*
 * Inherits every behaviour of DeleteSoldOutWindow and supplies only its own layout id.
 */
package com.norleria.apartmentapplication.window;

import com.norleria.apartmentapplication.R;

/**
 * 修改已上架房源确认框（底部弹出）：确定交给监听者处理，取消只关闭
 */
public class ModifyRoomWindow extends DeleteSoldOutWindow {

    @Override
    protected int getLayoutId() {
        return R.layout.window_modify_room;
    }
}
