/*
 * Loads the order's outbound records into mList, which the adapter shows, and keeps each record's
 * selection in its own mallstatus. The arrow stores infoPosition and opens the info screen;
 * onActivityResult uses that position to flip the same record when result 99 comes back. The
 * submit button joins the ids of the records with mallstatus 2 and posts them with the same token,
 * orderId and type as the list request, closing the screen on success.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.AssociateColumnAdapter;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.AssociateColumn;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpAssociateColumnBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outbound records ("出栏单") of an order, for a supplier: extras orderId, type ("1" balance pending, "2" completed)
 * and saleResultNum. A tap toggles a record's selection (mallstatus 2), the arrow opens the record, whose
 * button (result 99, "选择" or "取消") flips its selection; the button links the selected records to the order.
 */
public class AssociateColumnActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult, so only replies from the info screen flip a
     * selection.
     */
    private static final int REQUEST_INFO = 1;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<AssociateColumn> mList = new ArrayList<>();
    private AssociateColumnAdapter associateColumnAdapter;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Read once from the intent; saleResultNum may be missing and is then left out of the list
     * request.
     */
    private String orderId, type, saleResultNum;
    /**
     * Row opened last; onActivityResult reads it to find which record the reply is about.
     */
    private int infoPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associate_column);
        setTitle("关联出栏单");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        saleResultNum = getIntent().getStringExtra("saleResultNum");
        RecyclerView rv = findViewById(R.id.rv);
        associateColumnAdapter = new AssociateColumnAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(associateColumnAdapter);
        associateColumnAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.rv_emptyview, null));
        // Child clicks (the arrow) open the record; the position is saved first because the result
        // comes back later without it.
        associateColumnAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            infoPosition = position;
            Intent intent = new Intent(mContext, AssociateColumnInfoActivity.class);
            intent.putExtra("data", mList.get(position));
            startActivityForResult(intent, REQUEST_INFO);
        });
        SmartRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(refreshLayout -> {
            // The header closes after 1.2 seconds whether or not the request has answered.
            refreshLayout.finishRefresh(1200);
            getList();
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> associate());
        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a plain back press, leaves the selection as it was.
        if (requestCode == REQUEST_INFO && resultCode == 99) {
            AssociateColumn column = mList.get(infoPosition);
            // 2 marks a selected record: 2 becomes 1 and any other value becomes 2, so 1 → 2 and 0
            // → 2.
            column.setMallstatus(column.getMallstatus() == 2 ? 1 : 2);
            associateColumnAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A new map on each call, so the saleResultNum added by getList never reaches the associate
     * request.
     */
    private Map<String, String> baseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("orderId", orderId);
        map.put("type", type);
        return map;
    }

    private void getList() {
        showProgress();
        Map<String, String> map = baseParams();
        if (NullUtil.isNotNull(saleResultNum)) map.put("saleResultNum", saleResultNum);
        OkGo.<HttpAssociateColumnBean>post("https://shop.example/prod-api/app/order/getAssociateColumnList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JSONCallBack<HttpAssociateColumnBean>(HttpAssociateColumnBean.class) {
                    @Override
                    public void onSuccess(Response<HttpAssociateColumnBean> response) {
                        HttpAssociateColumnBean body = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, body.getCode(), body.getMsg())) {
                            // Clear then add, so a refresh replaces the list and local selections
                            // give way to the server's mallstatus values; a failed check keeps the
                            // old list.
                            mList.clear();
                            if (NullUtil.isNotNull(body.getData())) mList.addAll(body.getData());
                            associateColumnAdapter.notifyDataSetChanged();
                        }
                        // Runs whether or not the check passed, so the progress view does not stay
                        // up after an answer.
                        hideProgress();
                    }

                    @Override
                    public void onError(Response<HttpAssociateColumnBean> response) {
                        super.onError(response);
                        toastError("连接出错");
                        hideProgress();
                    }
                });
    }

    private void associate() {
        // Comma-joined ids of the selected records; for example, with ids 5 and 9 selected this
        // gives "5,9".
        StringBuilder ids = new StringBuilder();
        for (AssociateColumn column : mList) {
            if (column.getMallstatus() != 2) continue;
            if (ids.length() > 0) ids.append(",");
            ids.append(column.getId());
        }
        // Nothing selected: warn and send nothing.
        if (ids.length() == 0) {
            toastError("请选择出栏单");
            return;
        }
        showProgress();
        Map<String, String> map = baseParams();
        map.put("ids", ids.toString());
        OkGo.<HttpResultBean>post("https://shop.example/prod-api/app/order/associateColumn" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean body = response.body();
                        hideProgress();
                        if (CheckHttpCodeUtil.checkCode(mContext, body.getCode(), body.getMsg())) {
                            // Only a passing check closes the screen; a failed one leaves the
                            // selection in place for another try.
                            toastSuccess("关联成功！");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        toastError("连接出错");
                        hideProgress();
                    }
                });
    }
}
