package com.norleria.apartmentapplication.event;

/**
 * 搜索到里数据刷新列表的EVENT
 */
public class HouseListRefreshEvent {
}
