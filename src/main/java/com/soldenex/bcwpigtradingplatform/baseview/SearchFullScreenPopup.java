/*
 * Full-screen search popup that keeps past queries in shared preferences as JSON under
 * "searchdata". showList loads that history and shows it newest first as tappable chips in a flow
 * layout; tapping a chip copies its text into the search box. Search appends the query, writes the
 * whole record back, opens the classify screen with the query as the "search" extra and closes the
 * popup. Clear stores an empty string and redraws. onCreate runs showList before wiring the search
 * click, because showList creates the record that the click serialises.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.ClassifyActivity;
import com.soldenex.bcwpigtradingplatform.model.SearchRecord;
import com.soldenex.bcwpigtradingplatform.model.SearchRecordJson;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.SPUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索弹出框
 */
public class SearchFullScreenPopup extends FullScreenPopupView {
    private final Context mContext;
    private ImageView img_back;
    private ClearEditText edittext_search;
    private TextView tv_search,tv_clear;
    private FlowLayout fv_search;

    //加载缓存的搜索数据
    private SPUtil pre;
    private List<SearchRecord> mContentList =new ArrayList<>();
    /**
     * Holds the same list object as mContentList, so an add to mContentList also changes what
     * toJson writes for this record.
     */
    private SearchRecordJson searchRecordJson;

    public SearchFullScreenPopup(Context context){
        super(context);
        this.mContext=context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_search_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        img_back=(ImageView) findViewById(R.id.img_back);
        edittext_search=(ClearEditText) findViewById(R.id.edittext_search);
        tv_search=(TextView) findViewById(R.id.tv_search);tv_clear=(TextView) findViewById(R.id.tv_clear);
        fv_search=(FlowLayout) findViewById(R.id.fv_search);
        pre=SPUtil.pre();
        showList();
        tv_search.setOnClickListener(view -> {
            if(NullUtil.isNotNull(edittext_search.getText().toString())){
                // Nothing filters duplicates, so repeating a query stores it again. An empty box
                // is ignored and the popup stays open.
                mContentList.add(new SearchRecord(edittext_search.getText().toString()));
                String jsonData=new Gson().toJson(searchRecordJson);
                pre.put("searchdata",jsonData);
                Intent intent=new Intent();
                intent.setClass(mContext, ClassifyActivity.class);
                intent.putExtra("search",edittext_search.getText().toString());
                mContext.startActivity(intent);
                dismiss();
            }
        });
        img_back.setOnClickListener(view -> {
            dismiss();
        });
        tv_clear.setOnClickListener(view -> {
            // An empty stored value sends showList into its first-time branch, which builds a
            // fresh empty record for later searches.
            pre.put("searchdata", "");
            showList();
        });
    }

    private void showList() {
        Object o = pre.get("searchdata", "");
        if(NullUtil.isNotNull(o.toString())){
            // json数据解析
            Gson gson =new Gson();
            // Rebuilds the record from the stored JSON; mContentList then refers to the list
            // inside it.
            searchRecordJson = gson.fromJson(o.toString(), SearchRecordJson.class);
            mContentList=searchRecordJson.getJson();
        }else{
            //首次添加数据
            searchRecordJson =new SearchRecordJson();
            mContentList=new ArrayList<>();
            searchRecordJson.setJson(mContentList);
        }
        // Reversed in place so the newest entry, stored last, is laid out first. The reverse at
        // the end restores stored order, so later appends still land at the end.
        Collections.reverse(mContentList);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10,5,10,5);
        //为避免数据重复加载 数据先清空
        if (fv_search!=null){
            // Clearing first stops a redraw, such as after clear, from adding chips on top of the
            // old ones.
            fv_search.removeAllViews();
        }
        for (int i = 0; i < mContentList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(28, 10, 28, 10);
            textView.setText(mContentList.get(i).getSearchText());
            textView.setMaxEms(10);
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.shape_line_gray_bg_cricle8);
            textView.setLayoutParams(params);
            textView.setOnClickListener(view -> {
                edittext_search.setText(textView.getText().toString());
                // Moves the cursor to the end of the copied text so typing continues after it.
                edittext_search.setSelection(edittext_search.getText().length());
            });
            fv_search.addView(textView,params);
        }
        Collections.reverse(mContentList);
    }
}
