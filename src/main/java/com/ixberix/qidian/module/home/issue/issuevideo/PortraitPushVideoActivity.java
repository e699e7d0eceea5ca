package com.ixberix.qidian.module.home.issue.issuevideo;

//竖屏直播推流界面
public class PortraitPushVideoActivity extends PushVideoActivity {
}
