/*
 * A Robolectric base class for tests that drive activities against a stub server. Each test
 * reloads its data rows, adds its own with addMember, add or array, then calls startServer.
 * startServer hands the data to the server and points xjd.baseurl at it. Activities are then
 * driven with start, waitFor and the list helpers. Rows must be added before startServer because
 * only that snapshot reaches the server. Likewise answerErrorStatus only affects services created
 * after it. Both servers are stopped after each test.
 */
package com.melrilia.xianjindai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrilia.xianjindai.main.MainActivity;
import com.melrilia.xianjindai.utils.SharedManager;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import butterknife.internal.DebouncingOnClickListener;

import stub.server.XjdServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试基类：在进程内启动 stubs/server 的服务器（数据取 stubs/server/data.json，测试再往 data 里加会员、借款和交易），
 * 把应用的服务器地址设置指向它，并清掉上一个测试留下的单例。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /**
     * Reloaded before each test; only its state when startServer runs is sent to the server.
     */
    protected JsonObject data;
    protected XjdServer server;
    /**
     * The always-500 server, created only by answerErrorStatus.
     */
    private HttpServer broken;

    @Before
    public void resetApp() throws Exception {
        // The path is relative to the directory the tests run in.
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Clearing these cached instances means no object built in an earlier test is reused in
        // this one.
        setStatic(SharedManager.class, "dataManager", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /** 上个测试末尾的 ButterKnife 点击会留下“防连点”状态（恢复它的消息随测试丢了），这里放开 */
    @Before
    public void enableClicks() throws Exception {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // server is null when a test never started it.
            server.stop();
        }
        if (broken != null) {
            // A delay of 0 stops at once without waiting for open exchanges.
            broken.stop(0);
        }
    }

    protected void startServer() throws Exception {
        // Port 0 lets the stub pick a free port; the data goes in as a String, so later edits to
        // data are not seen.
        server = XjdServer.start(0, data.toString());
        System.setProperty("xjd.baseurl", server.baseUrl());
    }

    /** 之后新建的请求都由另一个服务器回 HTTP 500、没有响应体（Retrofit 的 body() 为 null） */
    protected void answerErrorStatus() throws Exception {
        // Binds a free loopback port; a backlog of 0 means the system default.
        broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", ex -> {
            // A length of -1 sends the headers with no body.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        broken.start();
        // RestManager compares this property on each create, so only services created after this
        // call use the failing server.
        System.setProperty("xjd.baseurl", "http://127.0.0.1:" + broken.getAddress().getPort() + "/");
    }

    /** 加一个会员（token 不为 null 时已登录：按服务器的加密方式存进应用） */
    protected JsonObject addMember(String phone, String password, String token) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("phone", phone);
        m.addProperty("password", password);
        if (token != null) {
            m.addProperty("token", token);
            // Same key, mode and padding as Aes.Decrypt, so the app decrypts the stored value back
            // to token.
            SecretKeySpec key = new SecretKeySpec("XilhSreJbo8899Es".getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the text on one line, which Aes's DEFAULT decoding also accepts.
            String encrypted = Base64.encodeToString(cipher.doFinal(token.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            SharedManager.getInstance(context()).saveToken(encrypted);
        }
        array("members").add(m);
        return m;
    }

    protected JsonArray array(String name) {
        // Creates the array on first use, so tests can add to names that the data file lacks.
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through its launch lifecycle, and idle then runs the
        // main-looper work that is due.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** 让网络回调回到主线程，直到条件成立（最多 10 秒） */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms, running the main looper each round so Retrofit callbacks posted from
        // network threads execute; fails after 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("等待超时", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected void idle() {
        // Runs main-looper tasks that fall due within the next 16 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    protected void waitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so an identical earlier toast satisfies it at once;
        // tests call ShadowToast.reset between repeats.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected Intent waitStarted(Activity activity, Class<?> target) throws InterruptedException {
        // A one-element array lets the lambda hand the result out.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(activity).peekNextStartedActivity();
            // Only the head of the started queue is inspected, so if another activity was started
            // first this waits until the timeout.
            if (i != null && i.getComponent().getClassName().equals(target.getName())) {
                // getNextStartedActivity consumes the intent, so a later waitStarted sees the one
                // after it.
                next[0] = shadowOf(activity).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** 往数据数组里加一条（宽松 JSON，如 {status:'1',money:100}） */
    protected JsonObject add(String name, String json) {
        // JsonParser parses leniently, which is why unquoted keys and single quotes work.
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        array(name).add(o);
        return o;
    }

    /** 开主界面的“我的”页，等它加载完，点 rowId 那一行，造出它打开的界面 */
    protected <T extends Activity> T fromMine(int rowId, Class<T> cls) throws InterruptedException {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_mine).performClick();
        idle();
        // A filled phone-number view is taken as the page having loaded its data.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_phone_num)).length() > 0);
        main.findViewById(rowId).performClick();
        // Builds the target activity from the intent the row click started.
        return start(cls, waitStarted(main, cls));
    }

    /** 列表滑到底（XRecyclerView 这时加载更多） */
    protected void scrollToEnd(RecyclerView list) {
        // The last adapter position is the footer row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** 列表的第 position 行（先滚到那里） */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Scrolling first lets the holder be laid out; it would be null otherwise and this line
        // would throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 回到顶部再滑到底，等这次加载更多结束 */
    protected void loadMore(RecyclerView list) throws InterruptedException {
        // Going to row 1 first makes the scroll to the end a fresh move to the bottom.
        row(list, 1);
        scrollToEnd(list);
        // The footer is the last position, and the wait ends when its text returns to 上拉加载更多.
        TextView foot = (TextView) list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> "上拉加载更多".equals(foot.getText().toString()));
    }

    /** 在列表顶上往下拉（XRecyclerView 这时刷新） */
    protected void pullToRefresh(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All three events share one down time; y goes from 5 to 305, a 300px downward drag at
            // x 100, dispatched synchronously.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 100, a == MotionEvent.ACTION_DOWN ? 5 : 305, 0));
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on cls itself; setAccessible allows writing
        // private statics, and a null target works because the field is static.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
