/*
 * Subclasses JPush's JCommonService without adding or overriding anything.
 */
package com.norleria.apartmentapplication.utils;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
