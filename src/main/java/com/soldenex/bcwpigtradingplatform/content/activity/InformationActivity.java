/*
 * Shows news items in mInformationList, fetched 15 at a time. A pull-down clears the list and
 * fetches from the start, and a pull-up fetches again with the last item's createdTime as the
 * cursor; each answer is appended. All three paths go through getInformationList, so the list
 * itself carries the paging state.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.InformationAdapter;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Information;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpInformationBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamInformationList;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list, paged by the last item's createdTime like the home page's; a tap opens InformationInfoActivity.
 */
public class InformationActivity extends BaseActivity {
    /**
     * The adapter shows this same list, and its last item is the cursor for the next page.
     */
    private final List<Information> mInformationList = new ArrayList<>();
    private InformationAdapter informationAdapter;
    private UserSharedprefenceUtil userSharedprefenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        setTitle("资讯");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        RecyclerView rv = findViewById(R.id.rv);
        informationAdapter = new InformationAdapter(mInformationList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(informationAdapter);
        informationAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.rv_emptyview, null));
        SmartRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setRefreshHeader(new ClassicsHeader(mContext));
        refresh.setRefreshFooter(new ClassicsFooter(mContext));
        refresh.setOnRefreshListener(refreshLayout -> {
            // The indicator closes after 1.2 seconds whatever the request does.
            refreshLayout.finishRefresh(1200);
            // Cleared before the request, so no cursor is sent and the first page is loaded again.
            mInformationList.clear();
            getInformationList();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The list is kept, so the cursor is the current last item.
            refreshLayout.finishLoadMore(1200);
            getInformationList();
        });
        getInformationList();
    }

    private void getInformationList() {
        showProgress();
        ParamInformationList param = new ParamInformationList();
        param.setToken(userSharedprefenceUtil.getToken());
        // When isNotNull accepts the list, createTime is the last item's createdTime; otherwise it
        // stays null, and since Gson leaves null fields out by default, the request then carries
        // no createTime.
        if (NullUtil.isNotNull(mInformationList)) {
            param.setCreateTime(mInformationList.get(mInformationList.size() - 1).getCreatedTime());
        }
        // The page size travels as the string "15".
        param.setPageSize("15");
        OkGo.<HttpInformationBean>post("https://shop.pigtrade.example/prod-api/app/msg/getInformationList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new Gson().toJson(param))
                .execute(new JSONCallBack<HttpInformationBean>(HttpInformationBean.class) {
                    @Override
                    public void onSuccess(Response<HttpInformationBean> response) {
                        HttpInformationBean body = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, body.getCode(), body.getMsg()) && NullUtil.isNotNull(body.getData())) {
                            // Appended, never replaced, so pages pile up; a failed check adds
                            // nothing.
                            mInformationList.addAll(body.getData());
                        }
                        // Notified outside the check, so a list cleared by a refresh is redrawn,
                        // showing the empty view, even when the answer fails the check.
                        informationAdapter.notifyDataSetChanged();
                        hideProgress();
                    }

                    @Override
                    public void onError(Response<HttpInformationBean> response) {
                        // A connection error leaves the list as it is.
                        super.onError(response);
                        toastError("连接出错");
                        hideProgress();
                    }
                });
    }
}
