package com.norleria.apartmentapplication.event;

/**
 * 申请退租成功event
 */
public class ApplyReturnEvent {
}
