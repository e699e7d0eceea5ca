package com.ixberix.qidian.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送自定义服务
 */
public class JXPushService extends JCommonService {
}
