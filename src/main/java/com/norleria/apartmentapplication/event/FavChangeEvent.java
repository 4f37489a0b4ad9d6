package com.norleria.apartmentapplication.event;

/**
 * 删除，添加 收藏的时候的event
 */
public class FavChangeEvent {
}
