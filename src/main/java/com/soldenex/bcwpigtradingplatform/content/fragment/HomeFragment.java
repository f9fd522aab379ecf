/*
 * Builds the home tab: a vertical headline ticker, a seven-entry menu grid, an image banner and a
 * paged information list. onCreateView binds the views, registers with EventBus, sets the
 * pull-to-refresh and load-more listeners, calls initView and then sends four POST requests. Their
 * callbacks append to the information list, rebuild the banner, and save the goods type list and
 * company list as JSON in shared preferences. onEvent writes an unread count into the menu, and
 * onDestroy unregisters from EventBus and cancels every request tagged with this fragment.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.DataBean;
import com.soldenex.bcwpigtradingplatform.adapter.HomeMenuAdapter;
import com.soldenex.bcwpigtradingplatform.adapter.InformationAdapter;
import com.soldenex.bcwpigtradingplatform.adapter.TopLineAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.soldenex.bcwpigtradingplatform.baseview.SearchFullScreenPopup;
import com.soldenex.bcwpigtradingplatform.callback.MsgBubbleMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.activity.InformationActivity;
import com.soldenex.bcwpigtradingplatform.model.Classify;
import com.soldenex.bcwpigtradingplatform.model.Dept;
import com.soldenex.bcwpigtradingplatform.model.Information;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.MenuBean;
import com.soldenex.bcwpigtradingplatform.model.MsgBubbleBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpBannerBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBreedBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpDeptListBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpInformationBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamInformationList;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.IntentUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    private View view;
    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;
    /**
     * Supplies the token, customer id and URL token suffix for every request, and stores the goods
     * type and company JSON.
     */
    private UserSharedprefenceUtil userSharedprefenceUtil;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.CoordinatorLayout)
    CoordinatorLayout CoordinatorLayout;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.tv_topline)
    TextView tvTopline;
    @BindView(R.id.banner_topline)
    Banner bannerTopline;
    @BindView(R.id.topLine)
    RelativeLayout topLine;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    // 资讯列表数据
    private List<Information> mInformationList = new ArrayList<>();
    /**
     * Created in initView; the list callback and the refresh listener both call it, so it must
     * exist before any reply arrives.
     */
    private InformationAdapter informationAdapter;

    /**
     * Its entry at index 5 carries the unread count that onEvent sets.
     */
    private HomeMenuAdapter homeMenuAdapter;
    //四宫格菜单列表
    private List<MenuBean> menuList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(getActivity());
        // 注册EventBus: once, as a view made again finds it registered still (onDestroy undoes it).
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);


        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 1200 ms whatever the requests return, so the spinner
                // does not wait for the network.
                refreshLayout.finishRefresh(1200);
                getBigType();
                getDeptList();
                // The list is cleared before the request, so getInformationList sends no
                // createTime and starts again from the top; notifying right away empties the
                // screen before the reply arrives.
                mInformationList.clear();
                informationAdapter.notifyDataSetChanged();
                getInformationList();
                getBanner();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the list, so the next request sends the created time of the last
                // loaded item and its reply is appended.
                refreshLayout.finishLoadMore(1200);
                getInformationList();
                getBanner();
            }
        });


        // initView must run before the requests, because their callbacks use informationAdapter and
        // onEvent uses homeMenuAdapter.
        initView();
        // The four requests are sent one after another without waiting for each other's replies.
        getInformationList();
        getBanner();
        getBigType();
        getDeptList();
        return view;
    }

    //    初始化页面
    private void initView() {
        //上面滚动头条
        bannerTopline.setAdapter(new TopLineAdapter(DataBean.getTestData2()))
                .setOrientation(Banner.VERTICAL)
                .setPageTransformer(new ZoomOutPageTransformer())
                .setOnBannerListener((data, position) -> {
                    IntentUtil.skipAnotherActivity(getActivity(), InformationActivity.class);
                });

        //四宫格菜单
        menuList.clear();
        // Order matters: onEvent writes to index 5, which is 报价大厅 (0 买种猪, 1 买仔猪, 2 买生猪, 3 买白条, 4
        // the blank entry, 5 报价大厅, 6 公司).
        menuList.add(new MenuBean("买种猪", 0));
        menuList.add(new MenuBean("买仔猪", 0));
        menuList.add(new MenuBean("买生猪", 0));
        menuList.add(new MenuBean("买白条", 0));
        menuList.add(new MenuBean("", 0));
        menuList.add(new MenuBean("报价大厅", 0));
        menuList.add(new MenuBean("公司", 0));
        homeMenuAdapter = new HomeMenuAdapter(menuList);
        // Four columns lay the seven entries out in two rows, four and then three.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMenu.setAdapter(homeMenuAdapter);

        //资讯列表
        informationAdapter = new InformationAdapter(mInformationList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(informationAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The divider between list rows is drawn with bg_recyclerline.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_recyclerline));
        recyclerView.addItemDecoration(itemDecoration);
        //暂无数据布局
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        informationAdapter.setEmptyView(emptyView);

    }

    //    获取资讯列表，从已加载的最后一条之后继续分页
    private void getInformationList() {
        // The dialog is dismissed in both the success and the error callback.
        MProgressDialog.showProgress(getActivity(), "加载中...");
        ParamInformationList param = new ParamInformationList();
        param.setToken(userSharedprefenceUtil.getToken());
        // When NullUtil.isNotNull accepts the list, the created time of its last item is sent as
        // createTime; for example, after one page of 15 items, the 15th item's time is sent.
        // Otherwise no createTime is set.
        if (NullUtil.isNotNull(mInformationList)) {
            param.setCreateTime(mInformationList.get(mInformationList.size() - 1).getCreatedTime());
        }
        // The page size is sent as the string "15".
        param.setPageSize("15");
        // The token goes both in the JSON body and in the URL suffix from getUrlTokenStr;
        // tag(this) lets onDestroy cancel this call.
        OkGo.<HttpInformationBean>post("https://shop.pigtrade.example/prod-api/app/msg/getInformationList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new Gson().toJson(param))
                .execute(new JSONCallBack<HttpInformationBean>(HttpInformationBean.class) {
                    @Override
                    public void onSuccess(Response<HttpInformationBean> response) {
                        HttpInformationBean body = response.body();
                        // checkCode decides from the reply's code and message whether the data is
                        // used; when it refuses, the list stays as it was.
                        if (CheckHttpCodeUtil.checkCode(getActivity(), body.getCode(), body.getMsg())) {
                            List<Information> data = body.getData();
                            if (NullUtil.isNotNull(data)) {
                                // New items are appended, never substituted, so pages pile up
                                // until a refresh clears the list.
                                mInformationList.addAll(data);
                            }
                            // The adapter is notified even when the reply held no data.
                            informationAdapter.notifyDataSetChanged();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpInformationBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }


    //    获取banner图
    private void getBanner() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        // Only the token goes in the request body.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<HttpBannerBean>post("https://shop.pigtrade.example/prod-api/app/banner/getBannerList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpBannerBean>(HttpBannerBean.class) {
                    @Override
                    public void onSuccess(Response<HttpBannerBean> response) {
                        HttpBannerBean body = response.body();
                        if (CheckHttpCodeUtil.checkCode(getActivity(), body.getCode(), body.getMsg())) {
                            List<HttpBannerBean.DataBean> data = body.getData();
                            //banner广告
                            banner.setAdapter(new BannerImageAdapter<HttpBannerBean.DataBean>(data) {
                                @Override
                                public void onBindView(BannerImageHolder holder, HttpBannerBean.DataBean data, int position, int size) {
                                    // Each image is loaded with its corners rounded by a radius of
                                    // 30 pixels.
                                    Glide.with(holder.itemView)
                                            .load(data.getBannerImg())
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                            .into(holder.imageView);
                                }
                            }).addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                                    .setPageTransformer(new ZoomOutPageTransformer())
                                    .setIndicator(new CircleIndicator(getActivity()));
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpBannerBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    //    获取商品大类信息
    private void getBigType() {
        // The goods type list is not shown on this screen; the reply is only saved as JSON in
        // shared preferences.
        Map<String, String> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("custId", userSharedprefenceUtil.getCustId());
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<HttpCommodityBreedBean>post("https://shop.pigtrade.example/prod-api/app/goods/getGoodsBigTypeList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpCommodityBreedBean>(HttpCommodityBreedBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityBreedBean> response) {
                        HttpCommodityBreedBean body = response.body();
                        if (CheckHttpCodeUtil.checkCode(getActivity(), body.getCode(), body.getMsg())) {
                            List<Classify> data = body.getData();
                            // A list NullUtil accepts is stored as JSON; otherwise an empty string
                            // overwrites the old value. A code that checkCode rejects leaves the
                            // stored value untouched.
                            if (NullUtil.isNotNull(data)) {
                                String s = new Gson().toJson(data);
                                userSharedprefenceUtil.setJsonBigType(s);
                            } else {
                                userSharedprefenceUtil.setJsonBigType("");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<HttpCommodityBreedBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "商品大类同步出错");
                    }
                });
    }

    //    获取公司信息
    private void getDeptList() {
        // Works like getBigType for the company list, with only the token in the body.
        Map<String, String> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());

        JSONObject jsonObject = new JSONObject(map);

        OkGo.<HttpDeptListBean>post("https://shop.pigtrade.example/prod-api/app/dept/getDeptList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpDeptListBean>(HttpDeptListBean.class) {
                    @Override
                    public void onSuccess(Response<HttpDeptListBean> response) {
                        HttpDeptListBean body = response.body();
                        if (CheckHttpCodeUtil.checkCode(getActivity(), body.getCode(), body.getMsg())) {
                            List<Dept> data = body.getData();
                            // Same rule as for goods types: accepted data becomes JSON, anything
                            // else stores an empty string, and a rejected code changes nothing.
                            if (NullUtil.isNotNull(data)) {
                                String s = new Gson().toJson(data);
                                userSharedprefenceUtil.setJsonDeptList(s);
                            } else {
                                userSharedprefenceUtil.setJsonDeptList("");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<HttpDeptListBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "商品大类同步出错");
                    }
                });
    }

    @Override
    public void onStart() {
        // Autoplay runs only while the fragment is started, and onStop halts it.
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stop();
    }

    @OnClick(R.id.img_search)
    public void onViewClicked() {
        // Opens the full-screen search popup, sliding in from the top with the keyboard raised; a
        // new popup is built on each tap and destroyed when it is dismissed.
        new XPopup.Builder(getContext())
                .hasStatusBarShadow(true)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)//自定义过渡动画
                .autoOpenSoftInput(true)
                .asCustom(new SearchFullScreenPopup(getContext()))
                .show();
    }

    /**
     * 解除注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, which can run several times per
        // fragment, while this runs once.
        EventBus.getDefault().unregister(this);
        // Replies still on their way would find no activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 匹配消息发送过来的参数规则，更新报价大厅的未读数
     */
    @Subscribe
    public void onEvent(MsgBubbleMessageEvent msgBubbleMessageEvent) {
        // Only the entry at index 5 changes, and a bean NullUtil rejects leaves the menu as it is;
        // the handler needs homeMenuAdapter, which exists only after initView has run.
        MsgBubbleBean msgBubbleBean = msgBubbleMessageEvent.getData();
        Log.i("MsgBubbleMessageEvent","onEvent: "+new Gson().toJson(msgBubbleBean));
        if (NullUtil.isNotNull(msgBubbleBean)) {
            menuList.get(5).setNum(msgBubbleBean.getBidderResultUnreadNum());
            homeMenuAdapter.notifyDataSetChanged();
        }
    }
}
