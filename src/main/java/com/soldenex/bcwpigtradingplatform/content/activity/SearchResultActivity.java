/*
 * Shows the result screen for a search: it reads the "search" intent extra, shows it in a toast,
 * and posts one goods-list request with that text. It sends the user's token, the search text and
 * a page size of 15 as JSON, and adds paging fields taken from the last entry of mCommodityList. A
 * progress dialog stays up from the request until either callback closes it.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamCommodityList;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    private String search;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Entries act as the paging cursor for getCommodityList; its last element marks where the next
     * page starts.
     */
    private List<Commodity> mCommodityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        setTitle("搜索结果");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);

        // May be null when the launching intent has no "search" extra; the value is then sent as
        // the request parameter unchanged.
        search = getIntent().getStringExtra("search");

        ToastUtil.show(mContext, search);

        getCommodityList();
    }

    /**
     * 获取商品列表
     */
    private void getCommodityList() {
        // Opened before the request is built; both onSuccess and onError must dismiss it or it
        // stays on screen.
        MProgressDialog.showProgress(mContext, "加载中...");
        ParamCommodityList paramCommodityList = new ParamCommodityList();
        paramCommodityList.setToken(userSharedprefenceUtil.getToken());
        paramCommodityList.setParameter(search);
        // When the list already holds items, the last commodity's upTime and semType are sent so
        // the server continues after that item.
        if (NullUtil.isNotNull(mCommodityList)) {
            paramCommodityList.setUpTime(mCommodityList.get(mCommodityList.size() - 1).getUpTime());
            paramCommodityList.setSemType(mCommodityList.get(mCommodityList.size() - 1).getSemType());
        }
        paramCommodityList.setPageSize("15");
        // The token query string from UserSharedprefenceUtil is appended directly to the endpoint
        // path.
        final String url = "https://shop.example/prod-api/app/goods/getGoodsList" + userSharedprefenceUtil.getUrlTokenStr();
        OkGo.<HttpCommodityBean>post(url)
                .tag(this)
                .upJson(new Gson().toJson(paramCommodityList))
                .execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityBean> response) {
                        HttpCommodityBean body = response.body();
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpCommodityBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }
}
