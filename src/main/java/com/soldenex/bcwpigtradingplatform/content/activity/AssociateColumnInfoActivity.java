/*
 * Shows the details of one AssociateColumn record passed in through the launching Intent and lets
 * the user confirm it. onCreate inflates the layout, binds the views with ButterKnife, reads the
 * Parcelable stored under the key "data", and picks the button label from the record's mallstatus.
 * initView then copies each record field into its TextView. Pressing the button returns result
 * code 99 to the caller and closes the screen.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.AssociateColumn;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;

public class AssociateColumnInfoActivity extends BaseActivity {

    @BindView(R.id.tv_chulanriqi)
    TextView tvChulanriqi;
    @BindView(R.id.tv_yanghu)
    TextView tvYanghu;
    @BindView(R.id.tv_hetongpici)
    TextView tvHetongpici;
    @BindView(R.id.tv_shougoufang)
    TextView tvShougoufang;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.tv_junzhong)
    TextView tvJunzhong;
    @BindView(R.id.tv_zongzhong)
    TextView tvZongzhong;
    @BindView(R.id.tv_yingshoujine)
    TextView tvYingshoujine;
    @BindView(R.id.tv_shishoujine)
    TextView tvShishoujine;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set from the Intent in onCreate before initView runs, because initView reads every displayed
     * value from it.
     */
    private AssociateColumn item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associate_column_info);
        // Binding has to follow setContentView so that the annotated views exist in the inflated
        // layout; the setText calls below rely on them being non-null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        setTitle("选择出栏单");
        item = intent.getParcelableExtra("data");
        // A mallstatus of 2 gets one label and any other value, such as 0 or 1, gets the other;
        // the click handler behaves the same either way.
        if (2 == item.getMallstatus()) {
            btnSubmit.setText("取消");
        } else {
            btnSubmit.setText("选择");
        }
        initView();
    }

    private void initView() {
        // sellingdate is parsed with Long.valueOf and formatted by DateUtil, while every other
        // field passes through NullUtil.nullToStrLine to handle null values.
        tvChulanriqi.setText(DateUtil.longDateToStrDate(Long.valueOf(item.getSellingdate())));
        tvYanghu.setText(NullUtil.nullToStrLine(item.getFarmername()));
        tvHetongpici.setText(NullUtil.nullToStrLine(item.getBatchcode()));
        tvShougoufang.setText(NullUtil.nullToStrLine(item.getCustomername()));
        tvChepai.setText(NullUtil.nullToStrLine(item.getCarplate()));
        tvShuliang.setText(NullUtil.nullToStrLine(item.getSellingamount()));
        tvJunzhong.setText(NullUtil.nullToStrLine(item.getSellingavgweight()));
        tvZongzhong.setText(NullUtil.nullToStrLine(item.getSellingweight()));
        tvYingshoujine.setText(NullUtil.nullToStrLine(item.getShouldmoney()));
        tvShishoujine.setText(NullUtil.nullToStrLine(item.getRealmoney()));
        tvRemark.setText(NullUtil.nullToStrLine(item.getRemark()));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Only the code 99 is returned, with no data Intent, so the caller learns that the button
        // was pressed but not which label it showed.
        setResult(99);
        finish();
    }
}
