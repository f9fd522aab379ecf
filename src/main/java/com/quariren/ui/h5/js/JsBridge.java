/*
 * Static helpers that the page's bridge handlers call, each answering by its own route: a
 * CallBackFunction, a ResultCallback, a Handler message or ProductManager's init listener.
 * takePhoto and the camera result share state through the two static fields until the activity
 * receives the result under REQUEST_CAMERA.
 */
package com.quariren.ui.h5.js;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.quariren.callback.ResultCallback;
import com.quariren.net.ProductManager;
import com.quariren.ui.activity.BaseWebViewActivity;
import com.quariren.ui.view.SZXXBridgeWebView;
import com.quariren.util.CommonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The native side of the page's bridge actions: messages, dialogs, the camera, image compression, face
 * identification, WeChat pay (through the WeChat SDK) and UnionPay (no UnionPay SDK here: it answers unpaid).
 */
public class JsBridge {
    /**
     * Request code given to startActivityForResult, so the camera's result comes back to the
     * activity under this code.
     */
    public static final int REQUEST_CAMERA = 16;
    /**
     * Set by takePhoto before the camera starts; a second takePhoto before the first result
     * replaces both this and the callback below.
     */
    public static Uri cameraImageUri;
    public static CallBackFunction imageCallBackFunction;

    public interface ToastCallback {
        void onDismiss();
    }

    public static void notifyMessage(String msg) {
        CommonUtils.showToast(ProductManager.getAppContext(), msg);
    }

    public static void showTip(String msg) {
        notifyMessage(msg);
    }

    public static void showTipDialog(Activity activity, String msg) {
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null).show();
    }

    public static void showToast(Activity activity, String msg, ToastCallback callback) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        // The callback fires 2000 ms later on the activity's main looper, timed apart from the
        // toast itself.
        new Handler(activity.getMainLooper()).postDelayed(callback::onDismiss, 2000);
    }

    /** A face check needs the identity SDK, which this build does not carry: the page is told so. */
    public static void startFaceIdentify(Context context, String action, String json, ResultCallback callback) {
        // The action string lands in the Err_Msg slot and Err_Cd stays empty, following
        // buildH5Result's parameter order.
        callback.onCallback(buildH5Result("SDK0000014", "人脸识别组件不可用", action, ""));
    }

    /** Opens the camera; the photo goes to a file shared through the SDK's FileProvider. */
    public static void takePhoto(Context context, CallBackFunction callback) {
        imageCallBackFunction = callback;
        // External cache when it exists, else the internal cache; the millisecond timestamp keeps
        // successive photos in distinct files.
        File photo = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "kfpt_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for this package with a path covering
        // the chosen cache directory, or getUriForFile throws IllegalArgumentException.
        cameraImageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".kfpt.fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static BitmapFactory.Options decodeImageBounds(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth, outHeight and outMimeType are filled and no pixels are decoded; the
        // stream is consumed, so decoding the image needs a fresh stream.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        return options;
    }

    /** The image as JPEG, its quality lowered until it fits in kb kilobytes (or quality reaches 10). */
    public static byte[] compressImage(Context context, Uri uri, int kb) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it cannot read as an image; that becomes an
        // IOException here.
        if (bitmap == null) throw new IOException("not an image: " + uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            // Cleared on each pass so the stream holds only the latest quality's bytes.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > kb * 1024 && quality >= 10);
        return out.toByteArray();
    }

    /** The page's answer: {"Head":{Txn_Rsp_Cd_Dsc, Txn_Rsp_Inf, ...},"Data":{}}. */
    public static String buildH5Result(String code, String msg, String errMsg, String errCode) {
        JSONObject head = new JSONObject();
        head.put("Txn_Rsp_Cd_Dsc", code);
        head.put("Txn_Rsp_Inf", msg);
        head.put("Err_Msg", errMsg);
        head.put("Err_Cd", errCode);
        JSONObject result = new JSONObject();
        result.put("Head", head);
        // Data is always an empty object; callers vary only the Head fields.
        result.put("Data", new JSONObject());
        return result.toJSONString();
    }

    /** Asks before closing the page; on yes the host hears that the user closed it. */
    public static void showCloseConfirmDialog(final Activity activity, SZXXBridgeWebView webView, String msg, String errMsg, String errCode) {
        new AlertDialog.Builder(activity).setMessage(msg).setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
            if (ProductManager.getInitListener() != null) {
                ProductManager.getInitListener().onReceiveH5Result(buildH5Result("SDK0000013", "用户主动关闭了页面", errMsg, errCode));
            }
            activity.finish();
        }).show();
    }

    /** Sends the order to WeChat; without WeChat on the phone the page hears "unpaid" at once. */
    public static void wxPay(JSON data, BaseWebViewActivity activity, Handler handler) {
        if (!installed(activity, "com.tencent.mm")) {
            payResult(handler, 12, "wxpay", "02");
            return;
        }
        // The cast needs a JSON object; a JSON array passed here throws ClassCastException.
        JSONObject order = (JSONObject) data;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.getString("appid"));
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        // A refused request is reported the same way as a missing app; an accepted one gets its
        // outcome later from WeChat, not from this method.
        if (!api.sendReq(req)) payResult(handler, 12, "wxpay", "02");
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which reads as not
     * installed.
     */
    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** No UnionPay SDK can be had here: the payment ends unpaid. */
    public static void unionPay(JSON data, BaseWebViewActivity activity, Handler handler) {
        payResult(handler, 13, "unionpay", "02");
    }

    private static void payResult(Handler handler, int arg2, String function, String state) {
        Map<String, Object> result = new HashMap<>();
        result.put("function", function);
        result.put("TxnSt", state);
        // arg2 tells the receiver which payment answered (12 for WeChat, 13 for UnionPay), and obj
        // carries the function and TxnSt map; handleMessage runs on the handler's own looper
        // thread.
        Message message = handler.obtainMessage();
        message.arg2 = arg2;
        message.obj = result;
        handler.sendMessage(message);
    }
}
