/*
 * Empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.zalravik.merchant.app.push;

import cn.jpush.android.service.JCommonService;

public class CustomJGPushService extends JCommonService {

}
