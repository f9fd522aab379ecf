package com.soldenex.bcwpigtradingplatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.SPUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against the stand-in server (one per test class, fresh data).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start("stubs/server/data.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetSingletons() throws Exception {
        setStatic(UserSharedprefenceUtil.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife ignores clicks until a posted runnable re-enables them; one left from a previous test never runs.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Field spUtils = SPUtil.class.getDeclaredField("instanceMap");
        spUtils.setAccessible(true);
        ((java.util.Map<?, ?>) spUtils.get(null)).clear();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static UserSharedprefenceUtil prefs() {
        return UserSharedprefenceUtil.GetInstance(RuntimeEnvironment.getApplication());
    }

    /** Logs the account in at the server and stores the session as the login screen does. */
    protected static JsonObject loginAs(String account) {
        JsonObject body = new JsonObject();
        body.addProperty("custAccount", account);
        body.addProperty("custPassword", MyUtil.encryptPwd("abc123"));
        JsonObject data = server.api().handle("appLogin/login", null, body.toString()).getAsJsonObject("data");
        UserSharedprefenceUtil p = prefs();
        p.setLogin(true);
        p.setToken(data.get("token").getAsString());
        p.setCustId(data.get("custId").getAsString());
        p.setCustName(data.get("custName").getAsString());
        p.setCustTel(data.get("custTel").getAsString());
        p.setCustAccount(account);
        p.setCustGrade(data.get("custGrade").getAsString());
        p.setIdentityType(data.get("identityType").getAsString());
        p.setAgreeYS(true);
        return data;
    }

    /** Calls the server as the logged-in user. */
    protected static JsonObject call(String path, String body) {
        return server.api().handle(path, prefs().getToken(), body);
    }

    /** The logged-in user's unread messages at the server. */
    protected static int unread() {
        int n = 0;
        for (JsonElement m : call("app/msg/getMsgList", "{\"pageSize\":\"15\"}").getAsJsonArray("data")) {
            if ("0".equals(m.getAsJsonObject().get("readStatus").getAsString())) n++;
        }
        return n;
    }

    /** The order list of the page the order screen's pager shows. */
    protected static RecyclerView currentList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) return child.findViewById(R.id.rv_order);
        }
        return null;
    }

    /** One order row laid out (not the empty view). */
    protected static boolean oneOrderShown(RecyclerView list) {
        return list != null && list.getChildCount() == 1 && list.getAdapter().getItemViewType(0) == 0;
    }

    /** The code the stand-in SMS gateway last sent to the phone. */
    @SuppressWarnings("unchecked")
    protected static String smsCode(String phone) throws Exception {
        Field field = server.api().getClass().getDeclaredField("smsCodes");
        field.setAccessible(true);
        return ((java.util.Map<String, String>) field.get(server.api())).get(phone);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** How many bid-feed sockets are open at the stand-in server. */
    protected static int feeds() throws Exception {
        Field field = server.api().getClass().getDeclaredField("feeds");
        field.setAccessible(true);
        return ((java.util.Set<?>) field.get(server.api())).size();
    }

    protected static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Runs the main looper until the condition holds, at most 20 s of real time (replies come over the network);
     * the looper's clock moves on a frame (16 ms) each round, so layouts and timers run too.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies still on their way arrive for the given real time, running the main looper meanwhile. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    protected static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the step while the server is gone, as with no network: its requests fail. The server comes back fresh. */
    protected static void whileServerDown(Runnable step) throws Exception {
        server.stop();
        try {
            step.run();
            settle(1000);
        } finally {
            server = StubServer.start("stubs/server/data.json");
        }
    }

    /** Pulls the list down, as a finger does, to reload it. */
    protected static void pullDown(View list) {
        View refresh = list;
        while (!(refresh instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) refresh = (View) refresh.getParent();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).autoRefresh();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a finger would: scrolls it into sight and touches its window at the view's centre. */
    protected static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue("nothing to tap", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view in the tree whose text is the given one, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether some view in the tree shows a text containing the part. */
    protected static boolean shows(View root, String part) {
        for (String text : texts(root)) if (text.contains(part)) return true;
        return false;
    }

    /** Taps the row (the list's direct child) that shows the text. */
    protected static void clickRow(View list, String text) {
        View view = withText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        click(view);
    }

    /** Turns the wheels of the open picker to the given indexes and presses its submit button. */
    protected static void pick(int... indexes) {
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setValue(indexes[i]);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    private static void wheels(View view, List<android.widget.NumberPicker> out) {
        if (view instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the grid's add cell and answers the picker with the file, as PictureSelector returns it. */
    protected static void pickFile(Activity activity, View addCell, java.io.File file) {
        settle(850); // the picker ignores a start within 800 ms (real time) of the previous one
        click(addCell);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setFileName(file.getName());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
    }

    /** Sets the open date picker to the given number of days from today and presses its submit button. */
    protected static void pickDate(int daysFromToday) {
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        android.widget.DatePicker date = find(picker.getWindow().getDecorView(), android.widget.DatePicker.class);
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static int count(Activity activity, int recyclerId) {
        androidx.recyclerview.widget.RecyclerView rv = activity.findViewById(recyclerId);
        return rv.getAdapter().getItemCount();
    }

    /** The texts a person sees in the view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
