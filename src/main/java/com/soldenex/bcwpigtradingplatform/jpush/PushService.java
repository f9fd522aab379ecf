/*
 * Adds no members to JPush's JCommonService, so every behaviour is inherited.
 */
package com.soldenex.bcwpigtradingplatform.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
