package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.callback.MainTabMessageEvent;
import com.soldenex.bcwpigtradingplatform.callback.MsgBubbleMessageEvent;
import com.soldenex.bcwpigtradingplatform.callback.RequestMsgBubbleMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.fragment.ClassifyFragment;
import com.soldenex.bcwpigtradingplatform.content.fragment.HomeFragment;
import com.soldenex.bcwpigtradingplatform.content.fragment.MineFragment;
import com.soldenex.bcwpigtradingplatform.content.fragment.MsgFragment;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.MsgBubbleBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpMsgBubbleBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen: bottom tabs 0 home, 1 breeds, 3 messages and 4 mine. Returning to a tab posts MainTabMessageEvent;
 * the unread counters are fetched at start, on returning to the messages tab and on RequestMsgBubbleMessageEvent, and posted as
 * MsgBubbleMessageEvent. Opened from a push with TYPE=TYPE_MESSAGE, it shows the message tab.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_CLASSIFY = 1;
    public static final int TAB_MSG = 3;
    public static final int TAB_MINE = 4;

    private TextView tvTabHome;
    private TextView tvTabClassify;
    private TextView tvTabMsg;
    private TextView tvTabMine;

    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private int currentTab = -1;
    private UserSharedprefenceUtil userSharedprefenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitleVisiable(false);
        tvTabHome = findViewById(R.id.tv_tab_home);
        tvTabClassify = findViewById(R.id.tv_tab_classify);
        tvTabMsg = findViewById(R.id.tv_tab_msg);
        tvTabMine = findViewById(R.id.tv_tab_mine);
        tvTabHome.setOnClickListener(v -> selectTab(TAB_HOME));
        tvTabClassify.setOnClickListener(v -> selectTab(TAB_CLASSIFY));
        tvTabMsg.setOnClickListener(v -> selectTab(TAB_MSG));
        tvTabMine.setOnClickListener(v -> selectTab(TAB_MINE));
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        EventBus.getDefault().register(this);
        selectTab(isMessageIntent(getIntent()) ? TAB_MSG : TAB_HOME);
        getMsgBubble();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isMessageIntent(intent)) selectTab(TAB_MSG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean isMessageIntent(Intent intent) {
        return "TYPE_MESSAGE".equals(intent.getStringExtra("TYPE"));
    }

    private void selectTab(int tab) {
        if (tab == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments.containsKey(currentTab)) transaction.hide(fragments.get(currentTab));
        Fragment fragment = fragments.get(tab);
        boolean shownBefore = fragment != null;
        if (fragment == null) {
            fragment = tab == TAB_HOME ? new HomeFragment() : tab == TAB_CLASSIFY ? new ClassifyFragment()
                    : tab == TAB_MSG ? new MsgFragment() : new MineFragment();
            fragments.put(tab, fragment);
            transaction.add(R.id.fl_content, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
        currentTab = tab;
        int selected = getResources().getColor(R.color.maincolor), normal = getResources().getColor(R.color.color_text_tabgrey);
        tvTabHome.setTextColor(tab == TAB_HOME ? selected : normal);
        tvTabClassify.setTextColor(tab == TAB_CLASSIFY ? selected : normal);
        tvTabMsg.setTextColor(tab == TAB_MSG ? selected : normal);
        tvTabMine.setTextColor(tab == TAB_MINE ? selected : normal);
        // A new tab loads itself; one shown again is told to refresh, and the messages tab's counts with it.
        if (shownBefore) EventBus.getDefault().post(new MainTabMessageEvent(tab));
        if (shownBefore && tab == TAB_MSG) getMsgBubble();
    }

    @Subscribe
    public void onEvent(RequestMsgBubbleMessageEvent event) {
        getMsgBubble();
    }

    /**
     * Fetches the unread counters, shows the message count on its tab and hands them on.
     */
    private void getMsgBubble() {
        Map<String, String> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("custId", userSharedprefenceUtil.getCustId());
        OkGo.<HttpMsgBubbleBean>post("https://shop.example/prod-api/app/msg/getMsgBubble" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JSONCallBack<HttpMsgBubbleBean>(HttpMsgBubbleBean.class) {
                    @Override
                    public void onSuccess(Response<HttpMsgBubbleBean> response) {
                        HttpMsgBubbleBean body = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, body.getCode(), body.getMsg())) {
                            MsgBubbleBean data = body.getData();
                            tvTabMsg.setText(data.getMessageUnreadNum() > 0 ? "消息(" + data.getMessageUnreadNum() + ")" : "消息");
                            EventBus.getDefault().post(new MsgBubbleMessageEvent(data));
                        }
                    }
                });
    }
}
