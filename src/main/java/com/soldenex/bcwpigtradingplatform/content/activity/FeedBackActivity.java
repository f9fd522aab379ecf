/*
 * Collects a feedback form (type, department, title, description, phone and photos) and posts it
 * to a server as JSON. Photos come back through onActivityResult into mListPhoto1, which always
 * ends with a blank placeholder item and is shown in a three-column grid. On submit, onViewClicked
 * checks the required fields. If there are photos, each one is uploaded asynchronously, successNum
 * counts the finished uploads on the main thread, and addFeedBack runs only after the last one;
 * without photos it posts at once. The department choices come from a JSON list cached in the user
 * preferences.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.Adapter4PhotoAdd;
import com.soldenex.bcwpigtradingplatform.config.MainConfig;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Dept;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.PictureInfo;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.PhotoUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.ll_type)
  LinearLayout llType;
  @BindView(R.id.edt_info)
  EditText edtInfo;
  @BindView(R.id.rv_photo)
  RecyclerView rvPhoto;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.img_next1)
  ImageView imgNext1;
  @BindView(R.id.tv_store)
  TextView tvStore;
  @BindView(R.id.img_next2)
  ImageView imgNext2;
  @BindView(R.id.ll_store)
  LinearLayout llStore;
  @BindView(R.id.tv_title)
  EditText tvTitle;
  @BindView(R.id.ll_title)
  LinearLayout llTitle;
  @BindView(R.id.tv_phone)
  EditText tvPhone;
  @BindView(R.id.ll_phone)
  LinearLayout llPhone;
  public static final int REQUESTCODE_ADDVIDEO_FEEDBACK = 20;
  /**
   * Passed to the photo adapter and checked in onActivityResult; results with any other request
   * code are ignored here.
   */
  public static final int REQUESTCODE_ADDPHOTO_FEEDBACK = 10;
  /**
   * The last item is always an empty PictureInfo that serves as the add tile, so the real photos
   * sit at indices 0 to size-2 and size()-1 is the photo count. For example, two photos give a
   * size of 3.
   */
  protected List<PictureInfo> mListPhoto1 = new ArrayList<>();
  private Adapter4PhotoAdd mAdapter4Photo;
  private OSS oss;
  private UserSharedprefenceUtil userSharedprefenceUtil;
  /**
   * Filled by getDeptList. A picker index maps straight to a position in this list.
   */
  private List<Dept>mDeptList = new ArrayList<>();
  /**
   * Stays empty until a department is picked, and submit refuses to continue while it is empty.
   */
  private String paramDept = "";
  /**
   * Holds "complain" or "advice" once a type is picked, and stays empty until then.
   */
  private String paramType = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feed_back);
    ButterKnife.bind(this);
    setTitle("意见反馈");
    userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);

    // Seeds the placeholder, so the grid shows the add tile before any photo is chosen;
    // onActivityResult relies on it being last.
    mListPhoto1.add(new PictureInfo());
    // The adapter gets the same request code that onActivityResult checks.
    mAdapter4Photo = new Adapter4PhotoAdd(mListPhoto1, REQUESTCODE_ADDPHOTO_FEEDBACK);
    rvPhoto.setAdapter(mAdapter4Photo);
    rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));

    getDeptList();
  }

  /**
   * Uploads one local file to MainConfig.ALI_BUCKET_NAME under the key ALI_FOLDER_PATH + name. It
   * is called once per photo, and each call builds its own client and shows the progress dialog.
   */
  private void uploadPhoto(String name, String path) {
    showProgress("上传图片中...");
    ClientConfiguration conf = new ClientConfiguration();
    // Sets 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries on
    // error.
    conf.setConnectionTimeout(15 * 1000);
    conf.setSocketTimeout(15 * 1000);
    conf.setMaxConcurrentRequest(5);
    conf.setMaxErrorRetry(2);
    OSSLog.enableLog();
    // Credentials are fetched from a remote token endpoint rather than held in the app.
    OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(
            "https://oss-token.example:7080");
    // The oss field is replaced on each call, so with several photos only the last client stays
    // referenced.
    oss = new OSSClient(mContext, MainConfig.ALI_ENDPOINT, credentialProvider, conf);

    PutObjectRequest put = new PutObjectRequest(MainConfig.ALI_BUCKET_NAME,
            MainConfig.ALI_FOLDER_PATH + name, path);

    // 异步上传时可以设置进度回调
    put.setProgressCallback(
            new OSSProgressCallback<PutObjectRequest>() {
              @Override
              public void onProgress(PutObjectRequest request, long currentSize,
                                     long totalSize) {
                Log.d("ossPutObject", "currentSize: " + currentSize
                        + " totalSize: " + totalSize);
              }
            });
    // The upload returns at once, and its callbacks arrive on an SDK thread, which is why the
    // screen work below is posted to the UI thread.
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // 请求成功
        Log.i("ossOSSAsyncTask", "onSuccess: " + request.getUploadFilePath());
        // Each upload reports on its own client's thread; the count and the screen are handled on the main thread.
        runOnUiThread(() -> {
          successNum++;
          // The target is the photo count, not counting the placeholder. For example, three photos
          // give a list size of 4, so addFeedBack fires on the third success in whatever order the
          // uploads finish.
          if (successNum==mListPhoto1.size()-1) {
            hideProgress();
            addFeedBack();
          }
        });
      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                            ServiceException serviceException) {
        // 请求异常
        Log.i("ossOSSAsyncTask", "onFailure: ");
        // A failed upload never increments successNum, so the count cannot reach the target and
        // the form is not posted in this round.
        runOnUiThread(() -> {
          hideProgress();
          toastError("图片上传失败");
        });
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
        }
      }
    });
  }

  /**
   * Counts the uploads finished in the current submit round. It is reset before the uploads start
   * and changed only on the main thread.
   */
  private int successNum = 0;

  /**
   * Posts the form. The type and department come from the picker fields, the text fields are read
   * as they stand, and issuesImgs is built from mListPhoto1 by PhotoUtil.photosToStr.
   */
  private void addFeedBack() {
    MProgressDialog.showProgress(mContext, "上传中...");
    String files = PhotoUtil.photosToStr(mListPhoto1);
    Map<String, Object> map = new HashMap<>();
    map.put("token", userSharedprefenceUtil.getToken());
    map.put("issuesType", paramType);
    map.put("deptId",paramDept);
    map.put("issuesTheme",tvTitle.getText().toString());
    map.put("issuesDescribe",edtInfo.getText().toString());
    map.put("issuesTel", tvPhone.getText().toString());
    map.put("issuesImgs", files);

    JSONObject jsonObject = new JSONObject(map);
    // The token is sent in the JSON body and also appended to the URL through getUrlTokenStr.
    // tag(this) marks the request with this activity so that OkGo can cancel it by tag.
    OkGo.<HttpResultBean>post("https://shop.example/prod-api/app/feedback/addFeedback" + userSharedprefenceUtil.getUrlTokenStr())

            .tag(this)
            .upJson(jsonObject)
            .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
              @Override
              public void onSuccess(com.lzy.okgo.model.Response<HttpResultBean> response) {
                HttpResultBean httpResultBean = response.body();
                // checkCode decides success from the response's code and msg. Only on success does
                // the screen toast and finish; the progress dialog is hidden either way.
                if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(), httpResultBean.getMsg())) {
                  ToastUtil.showSuccess(mContext, "反馈成功！");
                  finish();
                }
                hideProgress();
              }

              @Override
              public void onError(com.lzy.okgo.model.Response<HttpResultBean> response) {
                super.onError(response);
                toast("连接出错");
                hideProgress();
              }
            });
  }

  /**
   * Leaves mDeptList empty when no cached JSON is stored, and the department picker then has no
   * entries.
   */
  private void getDeptList() {
    String deptListJson = userSharedprefenceUtil.getJsonDeptList();
    if (NullUtil.isNotNull(deptListJson)) {
      List<Dept> deptList = new Gson().fromJson(deptListJson, new TypeToken<List<Dept>>() {
      }.getType());
      mDeptList.addAll(deptList);
    }
  }

  @OnClick({R.id.ll_type, R.id.ll_store, R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_type:
        List<String> typeList = new ArrayList<>();
        typeList.add("投诉");
        typeList.add("意见建议");

        // The picked label is shown in tvType and mapped to the value the server expects; a label
        // that matches neither option clears paramType.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int options2, int options3, View v) {
            tvType.setText(typeList.get(options1));
            if ("投诉".equals(typeList.get(options1))) {
              paramType = "complain";
            } else if ("意见建议".equals(typeList.get(options1))) {
              paramType = "advice";
            } else {
              paramType = "";
            }
          }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择反馈类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
        break;
      case R.id.ll_store:
        // Names are added in the same order as mDeptList, so the picker's options1 indexes both
        // lists.
        List<String> deptList = new ArrayList<>();
        for (int i = 0; i < mDeptList.size(); i++) {
          deptList.add(mDeptList.get(i).getDeptName());
        }
        OptionsPickerView pvOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int options2, int options3, View v) {
            tvStore.setText(deptList.get(options1));
            // The department id is turned into a string by concatenation before it is stored for
            // the request.
            paramDept = mDeptList.get(options1).getDeptId()+"";
          }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择公司")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        pvOptions2.setPicker(deptList);
        pvOptions2.show();
        break;
      case R.id.btn_submit:
        // Checks run in order (type, department, title, description) and stop at the first one
        // that is empty. The phone field is not required.
        if (NullUtil.isNull(paramType)) {
          ToastUtil.showError(mContext, "请选择反馈类型");
          return;
        }
        if (NullUtil.isNull(paramDept)){
          ToastUtil.showError(mContext,"请选择公司");
          return;
        }
        if (NullUtil.isNull(tvTitle.getText().toString())) {
          ToastUtil.showError(mContext, "请输入主题");
          return;
        }
        if (NullUtil.isNull(edtInfo.getText().toString())) {
          ToastUtil.showError(mContext, "请输入问题描述");
          return;
        }
        // A size above 1 means at least one real photo sits ahead of the placeholder.
        if (mListPhoto1.size()>1){
          // 每次提交重新计数已上传的图片
          successNum = 0;
          // Stops before the last index, so the placeholder is never uploaded.
          for (int i = 0; i < mListPhoto1.size()-1; i++) {
            uploadPhoto(mListPhoto1.get(i).getName(), mListPhoto1.get(i).getPath());
          }
        }else {
          addFeedBack();
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUESTCODE_ADDPHOTO_FEEDBACK) {
      if (NullUtil.isNotNull(data)) {
        List<LocalMedia> selectedPhotos = PictureSelector.obtainMultipleResult(data);
        if (NullUtil.isNotNull(mListPhoto1)) {
          // Removes the placeholder before the new photos are appended, and it is re-added after
          // them, so earlier photos are kept and the add tile stays last.
          mListPhoto1.remove(mListPhoto1.size() - 1);
        }
        for (LocalMedia localMedia : selectedPhotos) {
          PictureInfo pictureInfo = new PictureInfo();
          // The millisecond timestamp prefix keeps names from different selections apart. The name
          // becomes the end of the upload key.
          pictureInfo.setName(System.currentTimeMillis() + localMedia.getFileName());
          // The compressed file's path is the one that gets uploaded.
          pictureInfo.setPath(localMedia.getCompressPath());
          mListPhoto1.add(pictureInfo);
        }
        PictureInfo addPhoto = new PictureInfo();
        mListPhoto1.add(addPhoto);
        mAdapter4Photo.notifyDataSetChanged();
      }
    }
  }
}
