/*
 * Lists stores in a pull-to-refresh list, filtered by the name typed into the search field. Every
 * load goes through getList, which posts token, custId, page size 15, the typed name and, when
 * stores are already shown, the last store's deptId as a cursor. The reply is appended to
 * mStoreList, which the adapter displays. Pull-to-refresh and the search button clear the list
 * before calling getList, so they start again from the first page. Load-more keeps the list, so
 * the cursor moves on to the next page.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.StoreAdapter;
import com.soldenex.bcwpigtradingplatform.baseview.ClearEditText;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Store;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpStoreListBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StoreListActivity extends BaseActivity {

    private UserSharedprefenceUtil userSharedprefenceUtil;

    /**
     * Shared with storeAdapter. Updates must be followed by notifyDataSetChanged, and its last
     * entry supplies the deptId cursor for the next page.
     */
    private List<Store> mStoreList = new ArrayList<>();
    private StoreAdapter storeAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.edittext_search)
    ClearEditText edittextSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_feeder_name)
    LinearLayout layoutFeederName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);

        storeAdapter = new StoreAdapter(mStoreList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(storeAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_recyclerline));
        rv.addItemDecoration(dividerItemDecoration);

        // Shown by the adapter whenever mStoreList is empty, for example before the first reply or
        // when no store matches.
        View view = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        storeAdapter.setEmptyView(view);
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        refresh.setRefreshHeader(new ClassicsHeader(mContext));
        refresh.setRefreshFooter(new ClassicsFooter(mContext));

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header animation closes after 1200 ms whatever happens to the request. The
                // list is cleared first so getList sends no deptId and loads the first page again.
                refreshLayout.finishRefresh(1200);
                mStoreList.clear();
                storeAdapter.notifyDataSetChanged();
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list is not cleared, so getList sends the last store's deptId and the reply
                // is appended after the existing rows.
                refreshLayout.finishLoadMore(1200);
                getList();
            }
        });
        imgBack.setOnClickListener(v -> finish());

        // A new name filter must start from the first page, so the old rows and their cursor are
        // dropped before loading.
        tvSearch.setOnClickListener(v -> {
            mStoreList.clear();
            storeAdapter.notifyDataSetChanged();
            getList();
        });

        getList();
    }

    /**
     * 刷新列表
     */
    private void getList() {
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> parms = new HashMap<>();
        parms.put("token", userSharedprefenceUtil.getToken());
        parms.put("custId", userSharedprefenceUtil.getCustId());
        // Cursor for paging. For example, after a first page of 15 stores the deptId of the 15th
        // is sent, and the next call asks for the 15 stores after it.
        if (NullUtil.isNotNull(mStoreList)) {
            parms.put("deptId", mStoreList.get(mStoreList.size() - 1).getDeptId());
        }
        parms.put("pageSize", "15");
        // Sends an empty string when nothing is typed, which posts no name text to filter by.
        parms.put("deptName", edittextSearch.getText().toString());
        // The map is turned into a JSON object so it is posted as the request body.
        JSONObject jsonObject = new JSONObject(parms);

        final String url = "https://shop.example/prod-api/app/dept/deptList" + userSharedprefenceUtil.getUrlTokenStr();
        OkGo.<HttpStoreListBean>post(url)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpStoreListBean>(HttpStoreListBean.class) {

                    @Override
                    public void onSuccess(Response<HttpStoreListBean> response) {

                        HttpStoreListBean body = response.body();
                        // CheckHttpCodeUtil judges the server code and message; when it returns
                        // false the list and adapter are left as they were.
                        final boolean isBool = CheckHttpCodeUtil.checkCode(mContext, body.getCode(), body.getMsg());
                        if (isBool) {
                            List<Store> rows = body.getData();
                            if (NullUtil.isNotNull(rows)) {
                                mStoreList.addAll(rows);
                            }
                            storeAdapter.notifyDataSetChanged();
                        }
                        // Dismissed whether or not the code check passed.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpStoreListBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();

                    }
                });
    }


}
