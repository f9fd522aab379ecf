package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for CheckVersionLib v2's DownloadBuilder: version dialog, then the download through okhttp3 into the
 * app's cache dir, with its progress shown in the downloading dialog.
 */
public class DownloadBuilder {
    private final UIData uiData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.downloadingDialogListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        // With no CustomVersionDialogListener set, this stub fails on the null listener, whereas
        // CheckVersionLib falls back to its built-in version dialog.
        final Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = dialog.findViewById(idOf(context, "versionchecklib_version_dialog_commit"));
        View cancel = dialog.findViewById(idOf(context, "versionchecklib_version_dialog_cancel"));
        if (commit != null) commit.setOnClickListener(v -> {
            dialog.dismiss();
            download(context);
        });
        if (cancel != null) cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void download(Context context) {
        final Dialog dialog = downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        dialog.show();
        // The apk goes to the cache dir as update.apk and nothing starts its install, whereas
        // CheckVersionLib by default opens the installer when the download ends.
        final File apk = new File(context.getCacheDir(), "update.apk");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).execute();
                 InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(apk)) {
                long total = response.body().contentLength(), done = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress(dialog, total > 0 ? (int) (done * 100 / total) : 0);
                }
                progress(dialog, 100);
            } catch (Exception e) {
                handler.post(dialog::dismiss);
            }
        }).start();
    }

    private void progress(final Dialog dialog, final int progress) {
        handler.post(() -> downloadingDialogListener.updateUI(dialog, progress, uiData));
    }
}
