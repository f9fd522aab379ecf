/*
 * Lets an administrator create a commodity listing or edit an existing one, then submits it to the
 * backend. Start-up runs two jobs side by side. A background thread parses the bundled province,
 * city and county data for the delivery-address picker. A request loads the dictionaries behind
 * every option picker, and in edit mode that request then chains a fetch of the goods' current
 * details. Picker callbacks store the chosen Dict or Dept objects in fields. On submit,
 * checkParams copies those fields and the text inputs into a Commodity, any local photos and
 * videos are uploaded to object storage, and addSubmit posts the Commodity once the last upload
 * has succeeded.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.Adapter4PhotoAdd;
import com.soldenex.bcwpigtradingplatform.adapter.Adapter4VideoAdd;
import com.soldenex.bcwpigtradingplatform.adapter.CheckItemAdapter;
import com.soldenex.bcwpigtradingplatform.callback.CommodityAdminMessageEvent;
import com.soldenex.bcwpigtradingplatform.config.MainConfig;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.Dept;
import com.soldenex.bcwpigtradingplatform.model.Dict;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.JsonBean;
import com.soldenex.bcwpigtradingplatform.model.PictureInfo;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityDetailBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpDictBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.BaseUtil;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.MoneyValueFilter;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.PhotoUtil;
import com.soldenex.bcwpigtradingplatform.utils.SoftKeyboardUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 后台新增或修改商品
 */
public class CommodityAdminAddActivity extends BaseActivity {
    /**
     * Message codes for mHandler: the first starts the region-parsing thread, the second marks the
     * region data as ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set to true on the main thread once the region lists are fully built; until then a tap on
     * the delivery-address row does nothing.
     */
    private boolean isLoaded = false;
    @BindView(R.id.ll_shangpindalei)
    LinearLayout llShangpindalei;
    @BindView(R.id.ll_shangpinleixing)
    LinearLayout llShangpinleixing;
    @BindView(R.id.ll_shangpinpinzhong)
    LinearLayout llShangpinpinzhong;
    @BindView(R.id.ll_suoshugongsi)
    LinearLayout llSuoshugongsi;
    @BindView(R.id.edt_shangjiashuliang)
    EditText edtShangjiashuliang;
    @BindView(R.id.edt_dantouguzhong)
    EditText edtDantouguzhong;
    @BindView(R.id.edt_danjia)
    EditText edtDanjia;
    @BindView(R.id.ll_jijiadanwei)
    LinearLayout llJijiadanwei;
    @BindView(R.id.ll_jiliangdanwei)
    LinearLayout llJiliangdanwei;
    @BindView(R.id.ll_shangjiazhuangtai)
    LinearLayout llShangjiazhuangtai;
    @BindView(R.id.ll_yingxiaoleixing)
    LinearLayout llYingxiaoleixing;
    @BindView(R.id.rv_tuisongfanwei)
    RecyclerView rvTuisongfanwei;
    @BindView(R.id.rv_diqufanwei)
    RecyclerView rvDiqufanwei;
    @BindView(R.id.rv_qitashuoming)
    RecyclerView rvQitashuoming;
    @BindView(R.id.ll_tuisongxiaoxi)
    LinearLayout llTuisongxiaoxi;
    @BindView(R.id.ll_chujiafangshi)
    LinearLayout llChujiafangshi;
    @BindView(R.id.ll_jingpaicishu)
    LinearLayout llJingpaicishu;
    @BindView(R.id.ll_jiajiafudu)
    LinearLayout llJiajiafudu;
    @BindView(R.id.edt_jiajiafudu)
    EditText edtJiajiafudu;
    @BindView(R.id.ll_jingpaifangshi)
    LinearLayout llJingpaifangshi;
    @BindView(R.id.ll_xiaoshoukaishishijian)
    LinearLayout llXiaoshoukaishishijian;
    @BindView(R.id.ll_xiaoshoujieshushijian)
    LinearLayout llXiaoshoujieshushijian;
    @BindView(R.id.edt_lianxiren)
    EditText edtLianxiren;
    @BindView(R.id.edt_lianxidianhua)
    EditText edtLianxidianhua;
    @BindView(R.id.ll_jianyipiaoleixing)
    LinearLayout llJianyipiaoleixing;
    @BindView(R.id.ll_jiaogedizhi)
    LinearLayout llJiaogedizhi;
    @BindView(R.id.edt_xiangxidizhi)
    EditText edtXiangxidizhi;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_shangpindalei)
    TextView tvShangpindalei;
    @BindView(R.id.tv_shangpinleixing)
    TextView tvShangpinleixing;
    @BindView(R.id.tv_shangpinpinzhong)
    TextView tvShangpinpinzhong;
    @BindView(R.id.tv_suoshugongsi)
    TextView tvSuoshugongsi;
    @BindView(R.id.tv_jijiadanwei)
    TextView tvJijiadanwei;
    @BindView(R.id.tv_jiliangdanwei)
    TextView tvJiliangdanwei;
    @BindView(R.id.tv_shangjiazhuangtai)
    TextView tvShangjiazhuangtai;
    @BindView(R.id.tv_yingxiaoleixing)
    TextView tvYingxiaoleixing;
    @BindView(R.id.ll_jiaogeriqi)
    LinearLayout llJiaogeriqi;
    @BindView(R.id.tv_chujiafangshi)
    TextView tvChujiafangshi;
    @BindView(R.id.tv_jingpaicishu)
    TextView tvJingpaicishu;
    @BindView(R.id.tv_xiaoshoukaishishijian)
    TextView tvXiaoshoukaishishijian;
    @BindView(R.id.tv_xiaoshoujieshushijian)
    TextView tvXiaoshoujieshushijian;
    @BindView(R.id.tv_jianyipiaoleixing)
    TextView tvJianyipiaoleixing;
    @BindView(R.id.tv_jiaogedizhi)
    TextView tvJiaogedizhi;
    @BindView(R.id.tv_jiaogeriqi)
    TextView tvJiaogeriqi;
    @BindView(R.id.tv_jingpaifangshi)
    TextView tvJingpaifangshi;
    @BindView(R.id.edt_jiaotongqingkuang)
    EditText edtJiaotongqingkuang;
    @BindView(R.id.tv_tuisongxiaoxi)
    TextView tvTuisongxiaoxi;
    @BindView(R.id.edt_beizhu)
    EditText edtBeizhu;
    @BindView(R.id.tv_jieshu_v)
    TextView tvJieshuV;
    @BindView(R.id.tv_kaishi_v)
    TextView tvKaishiV;
    /**
     * Supplies the token, customer id and URL token suffix used by every backend request.
     */
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * The string "1" selects add mode; any other value, null included, selects edit mode.
     */
    private String type;
    /**
     * In edit mode, holds the Commodity returned by the detail request; checkParams then fills
     * this same object in place and submits it.
     */
    private Commodity intentParcelableExtra;
    /**
     * Read from the intent only in edit mode and defaults to 0 when the extra is missing.
     */
    private Long goodsId;
    private String paramAreaType;
    private Adapter4VideoAdd mAdapter4Video;
    private Adapter4PhotoAdd mAdapter4Photo;
    private CheckItemAdapter mDiqufanweiAdapter;
    private CheckItemAdapter mQitashuomingAdapter;
    private CheckItemAdapter mTuisongfanweiAdapter;
    /**
     * Parallel nested lists for the three-level region picker: options1Items holds provinces,
     * options2Items holds the cities of each province, and options3Items holds the counties of
     * each city. The *Options lists carry only the names shown on the wheels, so the indexes the
     * picker returns address both forms alike.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsOptions = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsOptions = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Last chosen wheel indexes, passed back into the picker so it reopens at the previous choice.
     */
    private int position1Area = 0;
    private int position2Area = 0;
    private int position3Area = 0;
    /**
     * Kept so that a repeated load message does not start a second parsing thread.
     */
    private Thread thread;
    /**
     * Dictionary lists, replaced wholesale by the dictionary request. Each option picker indexes
     * one of these lists with the position chosen in the matching strs list, so both lists must
     * keep the same order and length.
     */
    private List<Dict> sem_type = new ArrayList<>();
    private List<Dict> bid_way = new ArrayList<>();
    private List<Dict> add_status = new ArrayList<>();
    private List<Dict> goods_big_type = new ArrayList<>();
    private List<Dict> other_info = new ArrayList<>();
    private List<Dict> immune_ticket_type = new ArrayList<>();
    private List<Dict> unit_measure = new ArrayList<>();
    private List<Dict> unit_account = new ArrayList<>();
    private List<Dict> goods_type = new ArrayList<>();
    private List<Dict> goods_breed = new ArrayList<>();
    private List<Dict> auctions = new ArrayList<>();
    /**
     * Built locally rather than loaded: choices 1 to 5 plus an unlimited entry.
     */
    private List<Dict> auctionNum = new ArrayList<>();
    private List<Dict> cust_grade = new ArrayList<>();//推送范围
    private List<Dict> mall_area = new ArrayList<>();//地区范围
    private List<Dict> whether_push = new ArrayList<>();


    /**
     * Label lists handed to the option pickers, one for each dictionary list above.
     */
    private List<String> strsSem_type = new ArrayList<>();
    private List<String> strsBid_way = new ArrayList<>();
    private List<String> strsAdd_status = new ArrayList<>();
    private List<String> strsGoods_big_type = new ArrayList<>();
    private List<String> strsOther_info = new ArrayList<>();
    private List<String> strsImmune_ticket_type = new ArrayList<>();
    private List<String> strsUnit_measure = new ArrayList<>();
    private List<String> strsUnit_account = new ArrayList<>();
    private List<String> strsGoods_type = new ArrayList<>();
    private List<String> strsGoods_breed = new ArrayList<>();
    private List<String> strsAuctions = new ArrayList<>();
    private List<String> strsAuctionNum = new ArrayList<>();
    private List<String> strsWhetherPush = new ArrayList<>();
    /**
     * Photo and video lists shown by the grid adapters. Once an adapter is set up, the last
     * element is always an empty PictureInfo that serves as the add tile, and every path that
     * changes these lists keeps that element last.
     */
    protected List<PictureInfo> mListPhoto1 = new ArrayList<>();
    protected List<PictureInfo> mListVideo1 = new ArrayList<>();
    /**
     * Counts finished uploads for the current submit; it is reset before each batch and compared
     * with the size of mUploadListFile.
     */
    private int successPhotoNum = 0;
    private List<Dept> mDeptList = new ArrayList<>();

    /**
     * Current choice for each single-select field, filled by the picker callbacks, by the add-mode
     * defaults or by initChangeView; checkParams treats an empty value or label as not chosen.
     */
    private Dict dictGoodsBigType = new Dict();
    private Dict dictGoodsType = new Dict();
    private Dict dictGoodsBreed = new Dict();
    private Dept deptBean = new Dept();
    private Dict dictUnitAccount = new Dict();
    private Dict dictUnitMeasure = new Dict();
    private Dict dictAddStatus = new Dict();
    private Dict dictSemType = new Dict();
    private Dict dictBidWay = new Dict();
    private Dict dictWhetherPush = new Dict();
    private Dict dictImmuneTicketType = new Dict();
    private Dict dictAuctions = new Dict();
    private Dict dictAuctionNum = new Dict();
    /**
     * The object serialised as the request body in addSubmit; it is rebuilt or refilled by each
     * call to checkParams.
     */
    private Commodity paramCommodity;
    private OSS oss;
    /**
     * Combined photos and videos for one submit, followed by the subset that still has to be
     * uploaded.
     */
    private List<PictureInfo> mAllListFile = new ArrayList<>();
    private List<PictureInfo> mUploadListFile = new ArrayList<>();
    /**
     * Delivery area codes and names set by the region picker or by initChangeView and copied into
     * the Commodity by checkParams; the suffixes 1, 2 and 3 are the province, city and county
     * levels.
     */
    private String paramDeliveryArea;
    private String paramDeliveryAreaName;
    private String paramDeliveryArea1;
    private String paramDeliveryArea2;
    private String paramDeliveryArea3;
    private String paramDeliveryAreaName1;
    private String paramDeliveryAreaName2;
    private String paramDeliveryAreaName3;
    /**
     * Runs on the main thread. A load message starts the parsing thread at most once, and the
     * success message sent from that thread flips isLoaded, so the flag is written only on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * The intent's type extra decides the title and whether goodsId is read. Region parsing and
     * the dictionary request then start together; the dictionary request is the one that later
     * triggers the detail fetch in edit mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_admin_add);
        ButterKnife.bind(this);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        if ("1".equals(type)) {
            setTitle("商品新增");
        } else {
            setTitle("商品修改");
            goodsId = intent.getLongExtra("goodsId", 0);
        }
        // Queued rather than called directly, so the parsing thread starts from the handler after
        // onCreate returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Has to come first in both modes, because the multi-select adapters and dictionary lists
        // it builds are used by initChangeView.
        getDicts();
    }

    /**
     * 修改时查询数据
     */
    private void getCommodityInfo() {
        // Called only from the dictionary success callback in edit mode, which guarantees that the
        // check adapters already exist when initChangeView runs.
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> bodyBean = new HashMap<>();
        bodyBean.put("goodsId", goodsId);
        bodyBean.put("token", userSharedprefenceUtil.getToken());
        JSONObject jsonObject = new JSONObject(bodyBean);
        // The body is a JSON object holding goodsId and the token, and the token suffix is also
        // appended to the URL; tagging with this activity groups the request under the activity.
        OkGo.<HttpCommodityDetailBean>post("https://shop.example/prod-api/app/goods/getGoodsInfoByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpCommodityDetailBean>(HttpCommodityDetailBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityDetailBean> response) {
                        HttpCommodityDetailBean httpBean = response.body();
                        // The form is filled only when the response code passes the check. The
                        // progress dialog is dismissed on both success and error.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpBean.getCode(), httpBean.getMsg())) {
                            intentParcelableExtra = httpBean.getData();
                            initChangeView();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpCommodityDetailBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * 商品项回显
     */
    private void initChangeView() {
        // Fills every field from the fetched Commodity. The bid way decides which rows are
        // visible: fixed_price hides the auction count, mark-up and auction method rows and labels
        // the time rows as sales times, while any other value shows those rows, labels the times
        // as auction times and restores their values.
        if ("fixed_price".equals(intentParcelableExtra.getBidWay())) {
            llJingpaicishu.setVisibility(View.GONE);
            llJiajiafudu.setVisibility(View.GONE);
            llJingpaifangshi.setVisibility(View.GONE);
            tvKaishiV.setText("销售开始时间");
            tvJieshuV.setText("销售结束时间");
        } else {
            llJingpaicishu.setVisibility(View.VISIBLE);
            llJiajiafudu.setVisibility(View.VISIBLE);
            llJingpaifangshi.setVisibility(View.VISIBLE);
            tvKaishiV.setText("竞拍开始时间");
            tvJieshuV.setText("竞拍结束时间");
            // The auction count is stored as text in the Dict value; checkParams parses it back
            // with Integer.valueOf, so for the unlimited entry -1 becomes "-1" and then -1 again.
            dictAuctionNum.setDictValue(intentParcelableExtra.getAuctionNum() + "");
            dictAuctionNum.setDictLabel(intentParcelableExtra.getAuctionNum_v());
            tvJingpaicishu.setText(intentParcelableExtra.getAuctionNum_v() + "");

            edtJiajiafudu.setText(intentParcelableExtra.getMarkUp() + "");

            dictAuctions.setDictValue(intentParcelableExtra.getAuctions());
            dictAuctions.setDictLabel(intentParcelableExtra.getAuctions_v());
            tvJingpaifangshi.setText(intentParcelableExtra.getAuctions_v());
        }
        // Each single-select Dict gets the stored code as its value and the display text as its
        // label, which lets checkParams resubmit an untouched field unchanged.
        dictGoodsBigType.setDictValue(intentParcelableExtra.getGoodsBigType());//商品大类
        dictGoodsBigType.setDictLabel(intentParcelableExtra.getGoodsBigType_v());
        tvShangpindalei.setText(intentParcelableExtra.getGoodsBigType_v());

        dictGoodsType.setDictValue(intentParcelableExtra.getGoodsType());//商品类型
        dictGoodsType.setDictLabel(intentParcelableExtra.getGoodsType_v());
        tvShangpinleixing.setText(intentParcelableExtra.getGoodsType_v());

        dictGoodsBreed.setDictValue(intentParcelableExtra.getGoodsBreed());//商品品种
        dictGoodsBreed.setDictLabel(intentParcelableExtra.getGoodsBreed_v());
        tvShangpinpinzhong.setText(intentParcelableExtra.getGoodsBreed_v());

        // The dept id is turned into text here and parsed back with Long.valueOf in checkParams.
        deptBean.setDeptId(intentParcelableExtra.getDeptId() + "");//所属公司
        deptBean.setDeptName(intentParcelableExtra.getDeptName());
        tvSuoshugongsi.setText(intentParcelableExtra.getDeptName());

        edtShangjiashuliang.setText(intentParcelableExtra.getAddNum() + "");//上架数量
        edtDantouguzhong.setText(intentParcelableExtra.getOneWeight() + "");//单头估重
        edtDanjia.setText(intentParcelableExtra.getUnitPrice() + "");//单价

        dictUnitAccount.setDictValue(intentParcelableExtra.getUnitAccount());//计价单位
        dictUnitAccount.setDictLabel(intentParcelableExtra.getUnitAccount_v());
        tvJijiadanwei.setText(intentParcelableExtra.getUnitAccount_v());

        dictUnitMeasure.setDictValue(intentParcelableExtra.getUnitMeasure());//计量单位
        dictUnitMeasure.setDictLabel(intentParcelableExtra.getUnitMeasure_v());
        tvJiliangdanwei.setText(intentParcelableExtra.getUnitMeasure_v());

        dictAddStatus.setDictValue(intentParcelableExtra.getAddStatus());//上架状态
        dictAddStatus.setDictLabel(intentParcelableExtra.getAddStatus_v());
        tvShangjiazhuangtai.setText(intentParcelableExtra.getAddStatus_v());

        dictSemType.setDictValue(intentParcelableExtra.getSemType());//营销类型
        dictSemType.setDictLabel(intentParcelableExtra.getSemType_v());
        tvYingxiaoleixing.setText(intentParcelableExtra.getSemType_v());

        // The three multi-select fields are stored as comma-separated codes. Each code that equals
        // a dictionary value ticks that entry. For example "a,b" ticks the entries valued a and b,
        // codes with no matching entry are ignored, and a null or empty string leaves every box
        // unticked.
        String custGrade = intentParcelableExtra.getCustGrade();//推送范围
        List<String> custGradeList = new ArrayList<>();
        if (NullUtil.isNotNull(custGrade)) {
            custGradeList = Arrays.asList(custGrade.split(","));
        }
        for (int i = 0; i < cust_grade.size(); i++) {
            for (String itemValue : custGradeList) {
                if (itemValue.equals(cust_grade.get(i).getDictValue())) {
                    cust_grade.get(i).setChoose(true);
                }
            }
        }
        // The adapter was built over cust_grade in getDicts, so it only needs a refresh to show
        // the new ticks.
        mTuisongfanweiAdapter.notifyDataSetChanged();

        String mallArea = intentParcelableExtra.getBelongArea();//地区范围
        List<String> mallAreaList = new ArrayList<>();
        if (NullUtil.isNotNull(mallArea)) {
            mallAreaList = Arrays.asList(mallArea.split(","));
        }
        for (int i = 0; i < mall_area.size(); i++) {
            for (String itemValue : mallAreaList) {
                if (itemValue.equals(mall_area.get(i).getDictValue())) {
                    mall_area.get(i).setChoose(true);
                }
            }
        }
        mDiqufanweiAdapter.notifyDataSetChanged();

        String otherInfo = intentParcelableExtra.getOtherInfo();//其他说明
        List<String> otherInfoList = new ArrayList<>();
        if (NullUtil.isNotNull(otherInfo)) {
            otherInfoList = Arrays.asList(otherInfo.split(","));
        }
        for (int i = 0; i < other_info.size(); i++) {
            for (String itemValue : otherInfoList) {
                if (itemValue.equals(other_info.get(i).getDictValue())) {
                    other_info.get(i).setChoose(true);
                }
            }
        }
        mQitashuomingAdapter.notifyDataSetChanged();

        dictWhetherPush.setDictValue(intentParcelableExtra.getWhetherPush());//推送消息
        dictWhetherPush.setDictLabel(intentParcelableExtra.getWhetherPush_v());
        tvTuisongxiaoxi.setText(intentParcelableExtra.getWhetherPush_v());

        dictBidWay.setDictValue(intentParcelableExtra.getBidWay());//出价方式
        dictBidWay.setDictLabel(intentParcelableExtra.getBidWay_v());
        tvChujiafangshi.setText(intentParcelableExtra.getBidWay_v());

        tvXiaoshoukaishishijian.setText(intentParcelableExtra.getStartTime());//销售开始时间
        tvXiaoshoujieshushijian.setText(intentParcelableExtra.getEndTime());//销售结束时间
        edtLianxiren.setText(intentParcelableExtra.getContactName());//联系人
        edtLianxidianhua.setText(intentParcelableExtra.getContactTel());//联系电话

        dictImmuneTicketType.setDictValue(intentParcelableExtra.getImmuneTicketType());//检疫票类型
        dictImmuneTicketType.setDictLabel(intentParcelableExtra.getImmuneTicketType_v());
        tvJianyipiaoleixing.setText(intentParcelableExtra.getImmuneTicketType_v());

        // Province, city and county codes and names are kept in separate fields so that
        // checkParams can resubmit them without the region picker being opened.
        paramDeliveryArea = intentParcelableExtra.getDeliveryArea();//详细区域id
        paramDeliveryAreaName = intentParcelableExtra.getDeliveryAreaName();//详细区域
        paramDeliveryArea1 = intentParcelableExtra.getDeliveryProvince();//交割省id
        paramDeliveryArea2 = intentParcelableExtra.getDeliveryCity();//交割市id
        paramDeliveryArea3 = intentParcelableExtra.getDeliveryArea();//交割区县id
        paramDeliveryAreaName1 = intentParcelableExtra.getDeliveryProvinceName();//交割省
        paramDeliveryAreaName2 = intentParcelableExtra.getDeliveryCityName();//交割市
        paramDeliveryAreaName3 = intentParcelableExtra.getDeliveryAreaName();//交割区县
        // Shows the three names joined with no separator.
        tvJiaogedizhi.setText(intentParcelableExtra.getDeliveryProvinceName() + intentParcelableExtra.getDeliveryCityName() + intentParcelableExtra.getDeliveryAreaName());//交割地址
        edtXiangxidizhi.setText(intentParcelableExtra.getDetailAddress());

        tvJiaogeriqi.setText(intentParcelableExtra.getDeliveryDate());//交割日期

        edtJiaotongqingkuang.setText(intentParcelableExtra.getTrafficInfo());//交通情况

        edtBeizhu.setText(intentParcelableExtra.getRemark());//备注
        // The stored image and video strings are parsed into lists before the add tile is appended
        // as the last element.
        List<PictureInfo> pictureInfo = PhotoUtil.strToPhotosWx(intentParcelableExtra.getGoodsImgs());
        mListPhoto1.addAll(pictureInfo);
        List<PictureInfo> pictureVideo = PhotoUtil.strToPhotosWx(intentParcelableExtra.getGoodsVideo());
        mListVideo1.addAll(pictureVideo);
        //配置Adapter
        mListPhoto1.add(new PictureInfo());
        // The second argument, 10 here and 20 for videos, equals the request code that
        // onActivityResult handles for that list.
        mAdapter4Photo = new Adapter4PhotoAdd(mListPhoto1, 10);
        rvPhoto.setAdapter(mAdapter4Photo);
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        //配置Adapter
        mListVideo1.add(new PictureInfo());
        mAdapter4Video = new Adapter4VideoAdd(mListVideo1, 20);
        rvVideo.setAdapter(mAdapter4Video);
        rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));

    }

    /**
     * 获取字典数据
     */
    private void getDicts() {
        // Sends the token and customer id. On success it replaces every dictionary list, rebuilds
        // the picker labels and check grids, and then either sets add-mode defaults or starts the
        // edit-mode detail fetch.
        MProgressDialog.showProgress(mContext);
        Map<String, Object> bodyBean = new HashMap<>();
        bodyBean.put("token", userSharedprefenceUtil.getToken());
        bodyBean.put("custId", userSharedprefenceUtil.getCustId());
        JSONObject jsonObject = new JSONObject(bodyBean);
        OkGo.<HttpDictBean>post("https://shop.example/prod-api/app/goods/getDictInfoByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpDictBean>(HttpDictBean.class) {
                    @Override
                    public void onSuccess(Response<HttpDictBean> response) {
                        HttpDictBean httpBean = response.body();
                        // Everything below, including the chained detail fetch, runs only when the
                        // code check passes and data is present; otherwise the progress dialog is
                        // just dismissed.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpBean.getCode(), httpBean.getMsg()) && NullUtil.isNotNull(httpBean.getData())) {
                            HttpDictBean.DataBean dataBean = httpBean.getData();

                            sem_type = dataBean.getSem_type();
                            bid_way = dataBean.getBid_way();
                            add_status = dataBean.getAdd_status();
                            goods_big_type = dataBean.getGoods_big_type();
                            other_info = dataBean.getOther_info();
                            immune_ticket_type = dataBean.getImmune_ticket_type();
                            unit_measure = dataBean.getUnit_measure();
                            unit_account = dataBean.getUnit_account();
                            goods_type = dataBean.getGoods_type();
                            goods_breed = dataBean.getGoods_breed();
                            auctions = dataBean.getAuctions();
                            cust_grade = dataBean.getCust_grade();//推送范围
                            mall_area = dataBean.getMall_area();//地区范围
                            whether_push = dataBean.getWhether_push();//是否推送消息

                            // Company choices come with the dictionaries and are turned into
                            // picker labels when the company row is tapped.
                            mDeptList = dataBean.getDept();

                            // Cleared first so that a repeated success does not append the fixed
                            // entries twice. The six entries are 1 to 5 plus "unlimited" with
                            // value "-1".
                            auctionNum.clear();
                            Dict dict1 = new Dict();
                            dict1.setDictLabel("1");
                            dict1.setDictValue("1");
                            Dict dict2 = new Dict();
                            dict2.setDictLabel("2");
                            dict2.setDictValue("2");
                            Dict dict3 = new Dict();
                            dict3.setDictLabel("3");
                            dict3.setDictValue("3");
                            Dict dict4 = new Dict();
                            dict4.setDictLabel("4");
                            dict4.setDictValue("4");
                            Dict dict5 = new Dict();
                            dict5.setDictLabel("5");
                            dict5.setDictValue("5");
                            Dict dict6 = new Dict();
                            dict6.setDictLabel("不限");
                            dict6.setDictValue("-1");
                            auctionNum.add(dict1);
                            auctionNum.add(dict2);
                            auctionNum.add(dict3);
                            auctionNum.add(dict4);
                            auctionNum.add(dict5);
                            auctionNum.add(dict6);


                            // Must run after the lists above are assigned, because the pickers
                            // show these labels and index the dict lists with the chosen position.
                            strsSem_type = MyUtil.getPickerData(sem_type);
                            strsBid_way = MyUtil.getPickerData(bid_way);
                            strsAdd_status = MyUtil.getPickerData(add_status);
                            strsGoods_big_type = MyUtil.getPickerData(goods_big_type);
                            strsOther_info = MyUtil.getPickerData(other_info);
                            strsImmune_ticket_type = MyUtil.getPickerData(immune_ticket_type);
                            strsUnit_measure = MyUtil.getPickerData(unit_measure);
                            strsUnit_account = MyUtil.getPickerData(unit_account);
                            strsGoods_type = MyUtil.getPickerData(goods_type);
                            strsGoods_breed = MyUtil.getPickerData(goods_breed);
                            strsAuctions = MyUtil.getPickerData(auctions);

                            strsAuctionNum = MyUtil.getPickerData(auctionNum);
                            strsWhetherPush = MyUtil.getPickerData(whether_push);

                            //推送范围
                            rvTuisongfanwei.setLayoutManager(new GridLayoutManager(CommodityAdminAddActivity.this.mContext, 3));
                            // Each CheckItemAdapter is built over the same list object that
                            // initChangeView ticks and that checkParams reads through
                            // MyUtil.dictsToStr.
                            mTuisongfanweiAdapter = new CheckItemAdapter(cust_grade);
                            rvTuisongfanwei.setAdapter(mTuisongfanweiAdapter);
                            //地区范围
                            rvDiqufanwei.setLayoutManager(new GridLayoutManager(CommodityAdminAddActivity.this.mContext, 3));
                            mDiqufanweiAdapter = new CheckItemAdapter(mall_area);
                            rvDiqufanwei.setAdapter(mDiqufanweiAdapter);
                            //其他说明
                            rvQitashuoming.setLayoutManager(new GridLayoutManager(CommodityAdminAddActivity.this.mContext, 3));
                            mQitashuomingAdapter = new CheckItemAdapter(other_info);
                            rvQitashuoming.setAdapter(mQitashuomingAdapter);

                            // MoneyValueFilter is applied to the mark-up input.
                            edtJiajiafudu.setFilters(new InputFilter[]{new MoneyValueFilter()});
                            // Add mode preselects the big type (pig), goods type (live pigs),
                            // pricing unit (weight), measure unit (jin) and push flag (yes), so
                            // these fields pass checkParams unless the user changes them.
                            if ("1".equals(type)) {
                                //商品大类
                                tvShangpindalei.setText("猪");
                                dictGoodsBigType.setDictLabel("猪");
                                dictGoodsBigType.setDictValue("gbt-3");
                                //商品类型
                                tvShangpinleixing.setText("生猪");
                                dictGoodsType.setDictLabel("生猪");
                                dictGoodsType.setDictValue("gt-2");
                                //计价单位
                                tvJijiadanwei.setText("重量");
                                dictUnitAccount.setDictLabel("重量");
                                dictUnitAccount.setDictValue("weight");
                                //计量单位
                                tvJiliangdanwei.setText("斤");
                                dictUnitMeasure.setDictLabel("斤");
                                dictUnitMeasure.setDictValue("SKG");
                                //推送消息
                                tvTuisongxiaoxi.setText("是");
                                dictWhetherPush.setDictLabel("是");
                                dictWhetherPush.setDictValue("1");

                                //配置Adapter
                                mListPhoto1.add(new PictureInfo());
                                // In add mode the lists start empty, so the add tile ends up as
                                // their only element.
                                mAdapter4Photo = new Adapter4PhotoAdd(mListPhoto1, 10);
                                rvPhoto.setAdapter(mAdapter4Photo);
                                rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
                                //配置Adapter
                                mListVideo1.add(new PictureInfo());
                                mAdapter4Video = new Adapter4VideoAdd(mListVideo1, 20);
                                rvVideo.setAdapter(mAdapter4Video);
                                rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
                            } else {
                                // Edit mode builds the photo and video adapters in initChangeView
                                // instead, after the stored media have been added.
                                getCommodityInfo();
                            }
                        }
                        // In edit mode this dismisses the dialog while getCommodityInfo shows its
                        // own.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpDictBean> response) {
                        super.onError(response);
                        MProgressDialog.dismissProgress();
                        ToastUtil.showError(mContext, "数据字典加载出错");
                    }
                });
    }

    /**
     * 获取解析json
     */
    private void initJsonData() {//解析数据

        // Runs on the worker thread started by mHandler and reads the named region JSON through
        // BaseUtil.
        String JsonData = new BaseUtil().getJson(mContext, "BRCityNoAll.json");//读取省市区json数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, a city list and a list of per-city county lists are built in both
        // object and name form. For example a province with two cities holding 3 and 4 counties
        // adds one element of size 2 to options2Items and [[3 counties], [4 counties]] to
        // options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean.CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级)

            ArrayList<String> CityList_o = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList_o = new ArrayList<>();//该省的所有地区列表（第三级)

            // The index c here becomes the second wheel index, and the county order becomes the
            // third, in both forms.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(jsonBean.get(i).getCityList().get(c));//添加城市
                CityList_o.add(CityName);//添加城市
                ArrayList<JsonBean.CountyBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> City_AreaList_o = new ArrayList<>();//该城市的所有地区列表
                for (JsonBean.CountyBean CountyBean : jsonBean.get(i).getCityList().get(c).getAreaList()) {
                    City_AreaList_o.add(CountyBean.getName());
                    City_AreaList.add(CountyBean);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaList_o.add(City_AreaList_o);//添加该省所有地区数据
            }
            // The four lists are appended in step, so a province's index is the same in each.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
            options2ItemsOptions.add(CityList_o);
            options3ItemsOptions.add(Province_AreaList_o);
        }
        // Posted only after all lists are filled; isLoaded is set from this message, which keeps
        // the picker from opening on partly built lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array into a JsonBean with Gson. If parsing fails, the
     * entries parsed so far are returned and a failure message is posted.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * One handler for every picker row and the submit button; the keyboard is hidden before the
     * matching case runs.
     */
    @SuppressLint("SimpleDateFormat")
    @OnClick({R.id.ll_shangpindalei, R.id.ll_shangpinleixing, R.id.ll_shangpinpinzhong
            , R.id.ll_suoshugongsi, R.id.ll_shangjiazhuangtai, R.id.ll_jianyipiaoleixing
            , R.id.ll_yingxiaoleixing, R.id.ll_chujiafangshi, R.id.ll_jijiadanwei
            , R.id.ll_jiliangdanwei, R.id.ll_jingpaicishu, R.id.ll_jingpaifangshi
            , R.id.ll_tuisongxiaoxi, R.id.ll_xiaoshoukaishishijian, R.id.ll_xiaoshoujieshushijian
            , R.id.ll_jiaogedizhi, R.id.ll_jiaogeriqi, R.id.btn_submit})
    public void onViewClicked(View view) {
        SoftKeyboardUtil.hideSoftKeyboard(mActivity);
        switch (view.getId()) {
            //商品大类
            case R.id.ll_shangpindalei:
                // The option pickers all share this pattern: the callback takes the first wheel's
                // index into the dictionary list, stores that Dict and shows its label.
                OptionsPickerView dalei = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictGoodsBigType = goods_big_type.get(options1);
                        tvShangpindalei.setText(dictGoodsBigType.getDictLabel());
                    }
                })
                        .setTitleText("请选择商品大类")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                dalei.setPicker(strsGoods_big_type);
                dalei.show();
                break;
            //商品类型
            case R.id.ll_shangpinleixing:
                OptionsPickerView leixing = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictGoodsType = goods_type.get(options1);
                        tvShangpinleixing.setText(dictGoodsType.getDictLabel());
                    }
                })
                        .setTitleText("请选择商品类型")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                leixing.setPicker(strsGoods_type);
                leixing.show();
                break;
            //商品品种
            case R.id.ll_shangpinpinzhong:
                OptionsPickerView pinzhong = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictGoodsBreed = goods_breed.get(options1);
                        tvShangpinpinzhong.setText(dictGoodsBreed.getDictLabel());
                    }
                })
                        .setTitleText("请选择商品品种")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                pinzhong.setPicker(strsGoods_breed);
                pinzhong.show();
                break;
            //所属公司
            case R.id.ll_suoshugongsi:
                // The labels are rebuilt on each tap from mDeptList, so the index returned by the
                // picker lines up with mDeptList.
                List<String> gongsiList = new ArrayList<>();
                for (int i = 0; i < mDeptList.size(); i++) {
                    gongsiList.add(mDeptList.get(i).getDeptName());
                }
                OptionsPickerView gongsi = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        deptBean = mDeptList.get(options1);
                        tvSuoshugongsi.setText(deptBean.getDeptName());
                    }
                })
                        .setTitleText("请选择所属公司")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                gongsi.setPicker(gongsiList);
                gongsi.show();
                break;
            //计价单位
            case R.id.ll_jijiadanwei:
                OptionsPickerView jijiadanwei = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictUnitAccount = unit_account.get(options1);
                        tvJijiadanwei.setText(dictUnitAccount.getDictLabel());
                    }
                })
                        .setTitleText("请选择计价单位")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                jijiadanwei.setPicker(strsUnit_account);
                jijiadanwei.show();
                break;
            //计量单位
            case R.id.ll_jiliangdanwei:
                OptionsPickerView jiliangdanwei = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictUnitMeasure = unit_measure.get(options1);
                        tvJiliangdanwei.setText(dictUnitMeasure.getDictLabel());
                    }
                })
                        .setTitleText("请选择计量单位")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                jiliangdanwei.setPicker(strsUnit_measure);
                jiliangdanwei.show();
                break;
            //上架状态
            case R.id.ll_shangjiazhuangtai:
                OptionsPickerView shangjiazhuangtai = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictAddStatus = add_status.get(options1);
                        tvShangjiazhuangtai.setText(dictAddStatus.getDictLabel());
                    }
                })
                        .setTitleText("请选择上架状态")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                shangjiazhuangtai.setPicker(strsAdd_status);
                shangjiazhuangtai.show();
                break;
            //营销类型
            case R.id.ll_yingxiaoleixing:
                OptionsPickerView yingxiaoleixing = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictSemType = sem_type.get(options1);
                        tvYingxiaoleixing.setText(dictSemType.getDictLabel());
                    }
                })
                        .setTitleText("请选择营销类型")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                yingxiaoleixing.setPicker(strsSem_type);
                yingxiaoleixing.show();
                break;
            //推送消息
            case R.id.ll_tuisongxiaoxi:
                OptionsPickerView tuisongxiaoxi = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictWhetherPush = whether_push.get(options1);
                        tvTuisongxiaoxi.setText(dictWhetherPush.getDictLabel());
                    }
                })
                        .setTitleText("请选择是否推送消息")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                tuisongxiaoxi.setPicker(strsWhetherPush);
                tuisongxiaoxi.show();
                break;
            //出价方式
            case R.id.ll_chujiafangshi:
                OptionsPickerView chujiafangshi = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictBidWay = bid_way.get(options1);
                        tvChujiafangshi.setText(dictBidWay.getDictLabel());
                        // Choosing a bid way toggles the auction rows and time labels the same way
                        // initChangeView does; checkParams checks the auction fields only when the
                        // value is not fixed_price.
                        if ("fixed_price".equals(dictBidWay.getDictValue())) {
                            llJingpaicishu.setVisibility(View.GONE);
                            llJiajiafudu.setVisibility(View.GONE);
                            llJingpaifangshi.setVisibility(View.GONE);
                            tvKaishiV.setText("销售开始时间");
                            tvJieshuV.setText("销售结束时间");
                        } else {
                            llJingpaicishu.setVisibility(View.VISIBLE);
                            llJiajiafudu.setVisibility(View.VISIBLE);
                            llJingpaifangshi.setVisibility(View.VISIBLE);
                            tvKaishiV.setText("竞拍开始时间");
                            tvJieshuV.setText("竞拍结束时间");
                        }
                    }
                })
                        .setTitleText("请选择出价方式")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                chujiafangshi.setPicker(strsBid_way);
                chujiafangshi.show();
                break;
            //竞拍次数
            case R.id.ll_jingpaicishu:
                OptionsPickerView jingpaicishu = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen Dict's value is "1" to "5", or "-1" for unlimited.
                        dictAuctionNum = auctionNum.get(options1);
                        tvJingpaicishu.setText(dictAuctionNum.getDictLabel());
                    }
                })
                        .setTitleText("请选择竞拍次数")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                jingpaicishu.setPicker(strsAuctionNum);
                jingpaicishu.show();
                break;
            //竞拍方式
            case R.id.ll_jingpaifangshi:
                OptionsPickerView jingpaifangshi = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictAuctions = auctions.get(options1);
                        tvJingpaifangshi.setText(dictAuctions.getDictLabel());
                    }
                })
                        .setTitleText("请选择竞拍方式")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                jingpaifangshi.setPicker(strsAuctions);
                jingpaifangshi.show();
                break;
            //销售开始时间
            case R.id.ll_xiaoshoukaishishijian:
                TimePickerView czrq = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Start and end times use the pattern yyyy-MM-dd HH:mm:ss, and the picker
                        // shows every field from year to second.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String time = formatter.format(date);
                        tvXiaoshoukaishishijian.setText(time);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .setTitleText("请选择开始时间")
                        .setTitleSize(16)
                        .setContentTextSize(13)
                        .setSubCalSize(14)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.maincolor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.maincolor))//取消按钮文字颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                czrq.show();
                break;
            //销售结束时间
            case R.id.ll_xiaoshoujieshushijian:
                TimePickerView csrq = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String time = formatter.format(date);
                        tvXiaoshoujieshushijian.setText(time);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .setTitleText("请选择结束时间")
                        .setTitleSize(16)
                        .setContentTextSize(13)
                        .setSubCalSize(14)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.maincolor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.maincolor))//取消按钮文字颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                csrq.show();
                break;
            //检疫票类型
            case R.id.ll_jianyipiaoleixing:
                OptionsPickerView jianyipiaoleixing = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dictImmuneTicketType = immune_ticket_type.get(options1);
                        tvJianyipiaoleixing.setText(dictImmuneTicketType.getDictLabel());
                    }
                })
                        .setTitleText("请选择检疫票类型")
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .build();
                jianyipiaoleixing.setPicker(strsImmune_ticket_type);
                jianyipiaoleixing.show();
                break;
            //交割地址
            case R.id.ll_jiaogedizhi:
                // Taps are ignored until the region lists have been built.
                if (isLoaded) {
                    //条件选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            position1Area = options1;
                            // The chosen indexes are saved so the next opening starts at the same
                            // region.
                            position2Area = options2;
                            position3Area = options3;
                            String province_code = "";
                            String city_code = "";
                            String area_code = "";

                            String province = "";
                            String city = "";
                            String area = "";

                            // Each level is read only when its list has entries, and an unread
                            // level keeps an empty code and name. For indexes (2, 0, 3), for
                            // example, the city comes from options2Items[2][0] and the county from
                            // options3Items[2][0][3].
                            if (options1Items.size() > 0) {
                                province_code = options1Items.get(options1).getCode();
                                province = options1Items.get(options1).getPickerViewText();
                            }

                            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                                city_code = options2Items.get(options1).get(options2).getCode();
                                city = options2Items.get(options1).get(options2).getName();
                            }

                            if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                                area_code = options3Items.get(options1).get(options2).get(options3).getCode();
                                area = options3Items.get(options1).get(options2).get(options3).getName();
                            }

                            // Chooses the most specific level with a real name. A county named
                            // "all" means the city itself (type 2, city code), a real county gives
                            // type 3 with the county code, and with no county a city named "all"
                            // means the province (type 1, province code), otherwise type 2 with
                            // the city code.
                            if (NullUtil.isNotNull(area)) {
                                if ("全部".equals(area)) {
                                    paramAreaType = "2";
                                    paramDeliveryArea = city_code;
                                    tvJiaogedizhi.setText(city);
                                } else {
                                    paramAreaType = "3";
                                    paramDeliveryArea = area_code;
                                    tvJiaogedizhi.setText(area);
                                }
                            } else if (NullUtil.isNotNull(city)) {
                                if ("全部".equals(city)) {
                                    paramAreaType = "1";
                                    paramDeliveryArea = province_code;
                                    tvJiaogedizhi.setText(province);
                                } else {
                                    paramAreaType = "2";
                                    paramDeliveryArea = city_code;
                                    tvJiaogedizhi.setText(city);
                                }
                            }

                            // All three levels are stored as chosen, placeholder names included,
                            // and checkParams copies them into the Commodity.
                            paramDeliveryArea1 = province_code;
                            paramDeliveryArea2 = city_code;
                            paramDeliveryArea3 = area_code;
                            paramDeliveryAreaName1 = province;
                            paramDeliveryAreaName2 = city;
                            paramDeliveryAreaName3 = area;

                            // When the county name equals the province name, only the province is
                            // shown; otherwise the three names are joined, so A, B and C become
                            // "ABC".
                            if (province.equals(area)) {
                                paramDeliveryAreaName = province;
                            } else {
                                paramDeliveryAreaName = province + city + area;
                            }

                            // This text replaces the one set in the branches above, so the row
                            // always shows the combined name.
                            tvJiaogedizhi.setText(paramDeliveryAreaName);
                        }
                    })
                            .setSubmitText("确定")//确定按钮文字
                            .setCancelText("取消")//取消按钮文字
                            .setTitleText("请选择地区")//标题
                            .setSubCalSize(18)//确定和取消文字大小
                            .setTitleSize(20)//标题文字大小
                            .setTitleColor(Color.BLACK)//标题文字颜色
                            .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                            .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))//标题背景颜色
                            .setBgColor(ContextCompat.getColor(mContext, R.color.white))//滚轮背景颜色
                            .setContentTextSize(18)//滚轮文字大小
                            .setCyclic(false, false, false)//循环与否
                            .setSelectOptions(position1Area, position2Area, position3Area)  //设置默认选中项
                            .setOutSideCancelable(true)//点击外部dismiss
                            .isDialog(false)//是否显示为对话框样式
                            .isRestoreItem(true)
                            .build();
                    // The picker gets the name-only lists, while the callback reads codes from the
                    // object lists at the same indexes.
                    pvOptions.setPicker(options1Items, options2ItemsOptions, options3ItemsOptions);
                    pvOptions.show();
                }
                break;
            //交割日期
            case R.id.ll_jiaogeriqi:
                TimePickerView jiaogeriqi = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Delivery dates use only year, month and day, matching the yyyy-MM-dd
                        // format checked in checkParams.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String time = formatter.format(date);
                        tvJiaogeriqi.setText(time);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("请选择交割时间")
                        .setTitleSize(16)
                        .setContentTextSize(13)
                        .setSubCalSize(14)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.maincolor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.maincolor))//取消按钮文字颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                jiaogeriqi.show();
                break;
            //提交
            case R.id.btn_submit:
                // Uploading starts only after every field has been validated and copied into
                // paramCommodity.
                if (checkParams()) {
                    showProgress("上传中...");
                    // Copies of the adapter lists are used, so removing the last element here
                    // leaves the add tile in the grids.
                    mAllListFile = new ArrayList<>();
                    List<PictureInfo> listPhoto = new ArrayList<>();
                    listPhoto.addAll(mListPhoto1);
                    List<PictureInfo> listVideo = new ArrayList<>();
                    listVideo.addAll(mListVideo1);
                    //去除末尾的添加占位项
                    listPhoto.remove(listPhoto.size() - 1);
                    // Relies on the rule that the add tile is the last element of each list.
                    listVideo.remove(listVideo.size() - 1);

                    mAllListFile.addAll(listPhoto);
                    mAllListFile.addAll(listVideo);

                    // Resets the batch. Only paths that do not contain the object store's host
                    // suffix are uploaded; paths already hosted there are kept as they are.
                    successPhotoNum = 0;
                    mUploadListFile.clear();
                    // For example, two photos with one already hosted plus one new video give
                    // three items in mAllListFile and two in mUploadListFile.
                    for (int i = 0; i < mAllListFile.size(); i++) {//去除已上传到阿里云的文件
                        if (!mAllListFile.get(i).getPath().contains("aliyuncs.com")) {
                            mUploadListFile.add(mAllListFile.get(i));
                        }
                    }
                    // When there is nothing to upload, for instance an edit with only hosted media
                    // or a form with no media, the request is sent right away; otherwise it is
                    // sent from the last upload's success callback.
                    if (NullUtil.isNotNull(mUploadListFile)) {
                        for (int i = 0; i < mUploadListFile.size(); i++) {
                            uploadPhotoAndVideo(mUploadListFile.get(i).getName(), mUploadListFile.get(i).getPath());
                        }
                    } else {
                        addSubmit();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void addSubmit() {

        // Uses the add endpoint when type is "1" and the edit endpoint otherwise; the body is
        // paramCommodity serialised by Gson.
        OkGo.<HttpResultBean>post("1".equals(type) ? "https://shop.example/prod-api/app/goods/addGoodsByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr() : "https://shop.example/prod-api/app/goods/editGoodsByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new Gson().toJson(paramCommodity))
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpBean = response.body();
                        // On a passing code, a toast names add or edit, a
                        // CommodityAdminMessageEvent carrying "1" goes out on the default
                        // EventBus, and the activity finishes; the progress dialog is dismissed in
                        // every case.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpBean.getCode(), httpBean.getMsg())) {
                            if ("1".equals(type)) {
                                ToastUtil.showSuccess(mContext, "新增成功");
                            } else {
                                ToastUtil.showSuccess(mContext, "修改成功");
                            }
                            EventBus.getDefault().post(new CommodityAdminMessageEvent("1"));//通知刷新
                            finish();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * 判断参数
     */
    private boolean checkParams() {
        // Add mode starts from a new Commodity each time, while edit mode overwrites fields on the
        // fetched object. Fields are checked in form order, and the first missing one shows a
        // toast and stops with false.
        if ("1".equals(type)) {
            paramCommodity = new Commodity();
        } else {
            paramCommodity = intentParcelableExtra;
            // Nothing to change before the goods' details have come.
            if (paramCommodity == null) return false;
        }
        // The token goes into the body here, while the URL carries the token suffix.
        paramCommodity.setToken(userSharedprefenceUtil.getToken());

        // A single-select counts as chosen when its Dict value is not empty; the value and label
        // are copied as a pair.
        if (NullUtil.isNotNull(dictGoodsBigType.getDictValue())) {//商品大类
            paramCommodity.setGoodsBigType(dictGoodsBigType.getDictValue());
            paramCommodity.setGoodsBigType_v(dictGoodsBigType.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择商品大类");
            return false;
        }
        if (NullUtil.isNotNull(dictGoodsType.getDictValue())) {//商品类型
            paramCommodity.setGoodsType(dictGoodsType.getDictValue());
            paramCommodity.setGoodsType_v(dictGoodsType.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择商品类型");
            return false;
        }
        if (NullUtil.isNotNull(dictGoodsBreed.getDictValue())) {//商品品种
            paramCommodity.setGoodsBreed(dictGoodsBreed.getDictValue());
            paramCommodity.setGoodsBreed_v(dictGoodsBreed.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择商品品种");
            return false;
        }
        // The dept id is kept as text and parsed with Long.valueOf here.
        if (NullUtil.isNotNull(deptBean.getDeptId())) {//所属公司
            paramCommodity.setDeptId(Long.valueOf(deptBean.getDeptId()));
            paramCommodity.setDeptName(deptBean.getDeptName());
        } else {
            ToastUtil.showError(mContext, "请选择所属公司");
            return false;
        }
        // Numeric inputs are only checked for being non-empty before ConvertUtil.strToDouble
        // parses them.
        if (NullUtil.isNotNull(edtShangjiashuliang.getText().toString())) {//上架数量
            paramCommodity.setAddNum(ConvertUtil.strToDouble(edtShangjiashuliang.getText().toString()));
        } else {
            ToastUtil.showError(mContext, "上架数量不可为空");
            return false;
        }
        if (NullUtil.isNotNull(edtDantouguzhong.getText().toString())) {//单头估重
            paramCommodity.setOneWeight(ConvertUtil.strToDouble(edtDantouguzhong.getText().toString()));
        } else {
            ToastUtil.showError(mContext, "单头估重不可为空");
            return false;
        }
        if (NullUtil.isNotNull(edtDanjia.getText().toString())) {//单价
            paramCommodity.setUnitPrice(ConvertUtil.strToDouble(edtDanjia.getText().toString()));
        } else {
            ToastUtil.showError(mContext, "单价不可为空");
            return false;
        }
        if (NullUtil.isNotNull(dictUnitAccount.getDictValue())) {//计价单位
            paramCommodity.setUnitAccount(dictUnitAccount.getDictValue());
            paramCommodity.setUnitAccount_v(dictUnitAccount.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择计价单位");
            return false;
        }
        if (NullUtil.isNotNull(dictUnitMeasure.getDictValue())) {//计量单位
            paramCommodity.setUnitMeasure(dictUnitMeasure.getDictValue());
            paramCommodity.setUnitMeasure_v(dictUnitMeasure.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择计量单位");
            return false;
        }
        if (NullUtil.isNotNull(dictAddStatus.getDictValue())) {//上架状态
            paramCommodity.setAddStatus(dictAddStatus.getDictValue());
            paramCommodity.setAddStatus_v(dictAddStatus.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择上架状态");
            return false;
        }
        if (NullUtil.isNotNull(dictSemType.getDictValue())) {//营销类型
            paramCommodity.setSemType(dictSemType.getDictValue());
            paramCommodity.setSemType_v(dictSemType.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择营销类型");
            return false;
        }
        // MyUtil.dictsToStr joins the ticked entries; an empty result means nothing is ticked,
        // which blocks submission for push range and area range.
        if (NullUtil.isNotNull(MyUtil.dictsToStr(cust_grade))) {//推送范围
            paramCommodity.setCustGrade(MyUtil.dictsToStr(cust_grade));
        } else {
            ToastUtil.showError(mContext, "请选择推送范围");
            return false;
        }
        if (NullUtil.isNotNull(MyUtil.dictsToStr(mall_area))) {//地区范围
            paramCommodity.setBelongArea(MyUtil.dictsToStr(mall_area));
        } else {
            ToastUtil.showError(mContext, "请选择地区范围");
            return false;
        }

        // Unlike the two fields above, an empty result is stored here without a check.
        paramCommodity.setOtherInfo(MyUtil.dictsToStr(other_info));//其他说明,可为空

        if (NullUtil.isNotNull(dictWhetherPush.getDictValue())) {//是否推送消息
            paramCommodity.setWhetherPush(dictWhetherPush.getDictValue());
            paramCommodity.setWhetherPush_v(dictWhetherPush.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择是否推送消息");
            return false;
        }
        if (NullUtil.isNotNull(dictBidWay.getDictValue())) {//出价方式
            paramCommodity.setBidWay(dictBidWay.getDictValue());
            paramCommodity.setBidWay_v(dictBidWay.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择出价方式");
            return false;
        }
        // The auction count, mark-up and auction method are checked and copied only for bid ways
        // other than fixed_price; for fixed_price, whatever values the Commodity already holds are
        // left as they are.
        if (!"fixed_price".equals(dictBidWay.getDictValue())) {
            if (NullUtil.isNotNull(dictAuctionNum.getDictLabel())) {//竞拍次数
                // Integer.valueOf on the Dict value: for example "3" gives 3 and unlimited gives
                // -1.
                paramCommodity.setAuctionNum(Integer.valueOf(dictAuctionNum.getDictValue()));
                paramCommodity.setAuctionNum_v(dictAuctionNum.getDictLabel());
            } else {
                ToastUtil.showError(mContext, "请选择竞拍次数");
                return false;
            }
            if (NullUtil.isNotNull(edtJiajiafudu.getText().toString())) {//加价幅度
                paramCommodity.setMarkUp(ConvertUtil.strToDouble(edtJiajiafudu.getText().toString()));
            } else {
                ToastUtil.showError(mContext, "加价幅度不可为空");
                return false;
            }
            if (NullUtil.isNotNull(dictAuctions.getDictLabel())) {//竞拍方式
                paramCommodity.setAuctions(dictAuctions.getDictValue());
                paramCommodity.setAuctions_v(dictAuctions.getDictLabel());
            } else {
                ToastUtil.showError(mContext, "请选择竞拍方式");
                return false;
            }
        }
        // When both times are filled in, their order is checked first, and then the end time is
        // compared with the current time from DateUtil.getTime.
        if (NullUtil.isNotNull(tvXiaoshoukaishishijian.getText().toString()) && NullUtil.isNotNull(tvXiaoshoujieshushijian.getText().toString())) {//开始结束时间时分秒必填
            if (DateUtil.isBeforeTime_HMS(tvXiaoshoujieshushijian.getText().toString(), tvXiaoshoukaishishijian.getText().toString())) {//结束时间要大于等于开始时间
                ToastUtil.showError(mContext, "结束时间不可早于开始时间");
                return false;
            }
            String time = DateUtil.getTime();
            if (DateUtil.isBeforeTime_HMS(tvXiaoshoujieshushijian.getText().toString(), time)) {//结束时间要大于等于当前时间
                ToastUtil.showError(mContext, "结束时间不可小于当前日期");
                return false;
            }
            paramCommodity.setStartTime(tvXiaoshoukaishishijian.getText().toString());//开始时间
            paramCommodity.setEndTime(tvXiaoshoujieshushijian.getText().toString());//结束时间
        } else {
            // Reached when at least one time is empty; whichever one is missing is reported, so
            // both times are still required. For example a start time with no end time passes the
            // first check and fails on the second.
            if (NullUtil.isNotNull(tvXiaoshoukaishishijian.getText().toString())) {//开始时间
                paramCommodity.setStartTime(tvXiaoshoukaishishijian.getText().toString());
            } else {
                ToastUtil.showError(mContext, "请选择开始时间");
                return false;
            }
            if (NullUtil.isNotNull(tvXiaoshoujieshushijian.getText().toString())) {//结束时间
                paramCommodity.setEndTime(tvXiaoshoujieshushijian.getText().toString());
            } else {
                ToastUtil.showError(mContext, "请选择结束时间");
                return false;
            }
        }
        if (NullUtil.isNotNull(edtLianxiren.getText().toString())) {//联系人
            paramCommodity.setContactName(edtLianxiren.getText().toString());
        } else {
            ToastUtil.showError(mContext, "联系人不可为空");
            return false;
        }
        if (NullUtil.isNotNull(edtLianxidianhua.getText().toString())) {//联系电话
            paramCommodity.setContactTel(edtLianxidianhua.getText().toString());
        } else {
            ToastUtil.showError(mContext, "联系电话不可为空");
            return false;
        }
        if (NullUtil.isNotNull(dictImmuneTicketType.getDictLabel())) {//检疫票类型
            paramCommodity.setImmuneTicketType(dictImmuneTicketType.getDictValue());
            paramCommodity.setImmuneTicketType_v(dictImmuneTicketType.getDictLabel());
        } else {
            ToastUtil.showError(mContext, "请选择检疫票类型");
            return false;
        }
        // The address row counts as filled when its text is not empty; the codes and names are
        // taken from the paramDelivery fields, not from that text.
        if (NullUtil.isNotNull(tvJiaogedizhi.getText().toString())) {//交割地址
            paramCommodity.setDeliveryArea(paramDeliveryArea);//详细地址id
            paramCommodity.setDeliveryAreaName(paramDeliveryAreaName);//详细地址

            paramCommodity.setDeliveryProvince(paramDeliveryArea1);//交割省id
            paramCommodity.setDeliveryCity(paramDeliveryArea2);//交割市id
            paramCommodity.setDeliveryArea(paramDeliveryArea3);//交割区县id

            paramCommodity.setDeliveryProvinceName(paramDeliveryAreaName1);//交割省
            paramCommodity.setDeliveryCityName(paramDeliveryAreaName2);//交割市
            paramCommodity.setDeliveryAreaName(paramDeliveryAreaName3);//交割区县
        } else {
            ToastUtil.showError(mContext, "请选择交割地址");
            return false;
        }
        if (NullUtil.isNotNull(edtXiangxidizhi.getText().toString())) {//详细地址
            paramCommodity.setDetailAddress(edtXiangxidizhi.getText().toString());
        } else {
            ToastUtil.showError(mContext, "详细地址不可为空");
            return false;
        }
        // A delivery date, if given, must not be before today's date from DateUtil.getTodayDate.
        if (NullUtil.isNotNull(tvJiaogeriqi.getText().toString())) {//交割日期
            String time1 = DateUtil.getTodayDate();
            if (DateUtil.isBeforeDate(tvJiaogeriqi.getText().toString(), time1)) {//交割日期要大于等于当前日期
                ToastUtil.showError(mContext, "交割时间不可小于当前日期");
                return false;
            }
            paramCommodity.setDeliveryDate(tvJiaogeriqi.getText().toString());
        } else {
            // The delivery date is optional; an empty date is stored as an empty string.
            paramCommodity.setDeliveryDate(tvJiaogeriqi.getText().toString());
        }
        if (NullUtil.isNotNull(edtJiaotongqingkuang.getText().toString())) {//交通情况
            paramCommodity.setTrafficInfo(edtJiaotongqingkuang.getText().toString());
        } else {
            ToastUtil.showError(mContext, "交通情况不可为空");
            return false;
        }
        paramCommodity.setRemark(edtBeizhu.getText().toString());//备注,可为空

        // The media strings are built from the adapter lists as they stand at validation time.
        paramCommodity.setGoodsImgs(PhotoUtil.photosToStrWx(mListPhoto1));
        paramCommodity.setGoodsVideo(PhotoUtil.photosToStrWx(mListVideo1));

        return true;
    }

    /**
     * 上传图片或视频
     */
    private void uploadPhotoAndVideo(String name, String path) {

        // A new OSSClient is built for every file, with credentials fetched through the auth
        // server provider; ClientConfiguration limits the requests of that client.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();

        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://auth.example:7080");
        oss = new OSSClient(mContext, MainConfig.ALI_ENDPOINT, credentialProvider, conf);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(MainConfig.ALI_BUCKET_NAME, MainConfig.ALI_FOLDER_PATH + name, path);
        // The object key is the configured folder plus the file name given in onActivityResult.
        // The content type comes from the path: any path containing ".mp4" is sent as video/mp4,
        // and every other path as image/jpeg.
        ObjectMetadata metadata = new ObjectMetadata();
        if (path.contains(".mp4")) {//视频
            metadata.setContentType("video/mp4");
        } else {//照片
            metadata.setContentType("image/jpeg");
        }
        put.setMetadata(metadata);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is logged only.
                Log.d("ossOSSAsyncTask", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The call returns at once and all files upload in parallel; submission waits for the
        // success count in the callback below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Each upload reports on its own client's thread; the count and the screen are handled on the main thread.
                runOnUiThread(() -> {
                    successPhotoNum++;
                    Log.i("ossOSSAsyncTask", "onSuccess: " + successPhotoNum + " - " + request.getUploadFilePath());
                    // Only the success that brings the count up to the batch size submits. If any
                    // upload fails the count never gets there, so nothing is submitted until the
                    // user taps submit again, which starts a new batch.
                    if (successPhotoNum == mUploadListFile.size()) {
                        Log.i("ossOSSAsyncTask", "上传结束 ");
                        addSubmit();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientExcepion, ServiceException serviceException) {
                // A failure hides the progress dialog and logs the client exception.
                runOnUiThread(() -> hideProgress());
                Log.i("ossOSSAsyncTask", "onFailure: ");
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }

            }
        });
    }

    /**
     * 接收选择的照片或视频
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 returns photos and 20 returns videos, matching the numbers passed to the
        // two adapters. Either branch removes the add tile, appends the picked items and then
        // appends a fresh tile.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (NullUtil.isNotNull(data)) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The last element is removed only when the list has entries; it is assumed to
                    // be the add tile.
                    if (NullUtil.isNotNull(mListPhoto1)) {
                        mListPhoto1.remove(mListPhoto1.size() - 1);//删除最后一个
                    }
                    for (int i = 0; i < list.size(); i++) {
                        PictureInfo pictureInfo = new PictureInfo();
                        // Names are "Android", the current milliseconds, the index in the batch
                        // and the customer id, then ".jpg". With millis 1000, index 0 and customer
                        // id 7 this gives "Android100007.jpg"; the index keeps the names in one
                        // batch distinct.
                        pictureInfo.setName("Android" + System.currentTimeMillis() + i + userSharedprefenceUtil.getCustId() + ".jpg");
                        // Photos use the compressed path from the selector.
                        pictureInfo.setPath(list.get(i).getCompressPath());
                        mListPhoto1.add(pictureInfo);
                    }
                    mListPhoto1.add(new PictureInfo());
                    mAdapter4Photo.notifyDataSetChanged();
                }
                break;
            // Videos get an ".mp4" name and use the real path, which uploadPhotoAndVideo checks
            // for ".mp4" to set the content type.
            case 20:
                if (NullUtil.isNotNull(data)) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (NullUtil.isNotNull(mListVideo1)) {
                        mListVideo1.remove(mListVideo1.size() - 1);//删除最后一个
                    }
                    for (int i = 0; i < list.size(); i++) {
                        PictureInfo pictureInfo = new PictureInfo();
                        pictureInfo.setName("Android" + System.currentTimeMillis() + i + userSharedprefenceUtil.getCustId() + ".mp4");
                        // Taking the real path rather than a compressed one keeps the file's own
                        // extension in the path that the upload checks.
                        pictureInfo.setPath(list.get(i).getRealPath());
                        mListVideo1.add(pictureInfo);
                    }
                    mListVideo1.add(new PictureInfo());
                    mAdapter4Video.notifyDataSetChanged();
                }
                break;
        }

    }
}
