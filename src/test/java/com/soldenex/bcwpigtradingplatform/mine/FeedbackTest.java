/*
 * Drives the feedback form. openWithTypeAndCompany logs in, stores the department list fetched
 * from the API in prefs, opens the form and picks a type and a company. One test submits with no
 * theme and expects a refusal toast. The other fills every field, attaches a temporary eight-byte
 * file as a photo, submits, then reads the stored feedback and the uploaded object back from the
 * stub server.
 */
package com.soldenex.bcwpigtradingplatform.mine;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.FeedBackActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback with a photo uploaded to the object store. */
public class FeedbackTest extends AppTestBase {

    private static FeedBackActivity openWithTypeAndCompany() {
        loginAs("buyer01");
        // Stored before the screen starts, so it is in place when the form is created; pick(1) on
        // ll_store below then chooses from it.
        prefs().setJsonDeptList(call("app/dept/getDeptList", "{}").get("data").toString());
        FeedBackActivity feedback = start(FeedBackActivity.class);
        tap(feedback.findViewById(R.id.ll_type));
        pick(0);
        tap(feedback.findViewById(R.id.ll_store));
        pick(1);
        return feedback;
    }

    @Test
    public void aMissingThemeIsRefused() {
        FeedBackActivity feedback = openWithTypeAndCompany();
        click(feedback.findViewById(R.id.btn_submit));
        // Type and company are set but the theme is empty, so this toast must be the refusal.
        assertEquals("请输入主题", toast());
    }

    @Test
    public void uploadsThePhotoThenSendsTheFeedbackNamingIt() throws Exception {
        FeedBackActivity feedback = openWithTypeAndCompany();
        type(feedback, R.id.tv_title, "物流延误");
        type(feedback, R.id.edt_info, "到货晚了两天");
        type(feedback, R.id.tv_phone, "13800000001");

        RecyclerView photos = feedback.findViewById(R.id.rv_photo);
        File photo = File.createTempFile("pig", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(photo.toPath(), bytes);
        pickFile(feedback, photos.getChildAt(0).findViewById(R.id.imageView_photo), photo);
        // Waiting for two photo rows marks the file as taken in before the submit goes out.
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);

        click(feedback.findViewById(R.id.btn_submit));
        waitForToast("反馈成功！");
        // The first stored feedback entry is the one just sent; its type and department come from
        // the two picks made when the form was opened.
        JsonObject stored = server.api().list("feedback").get(0).getAsJsonObject();
        assertEquals("complain", stored.get("issuesType").getAsString());
        assertEquals("102", stored.get("deptId").getAsString());
        String name = stored.get("issuesImgs").getAsString();
        // The stored image name ends with the temp file's name, and the object under /app/ plus
        // that name must hold the same eight bytes written above.
        assertTrue(name.endsWith(photo.getName()));
        assertArrayEquals(bytes, server.object("/app/" + name));
    }
}
