/*
 * Drives the app under Robolectric from the welcome screen. After 3.5 s of main-looper time it
 * follows each started activity in turn, clicking bt_guide_start when present, and draws each
 * screen to a numbered PNG in target/screens until no activity starts another.
 */
package stub.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动器：以 Robolectric 为宿主，像 Android 一样先建 AppApplication 再开启动页，
 * 服务器地址取 xjd.baseurl（默认 http://127.0.0.1:8089/，即 stubs/server 的本机服务器）。
 * 倒计时走完后依次进入每个界面，截图存到 target/screens/，并打印当前显示的界面。
 * 运行：mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("服务器: " + System.getProperty("xjd.baseurl"));
        Activity activity = show(Robolectric.buildActivity(WelcomeActivity.class));
        // 闪屏倒计时 3 秒
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        while (true) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = show(Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next));
            View start = activity.findViewById(R.id.bt_guide_start);
            if (start != null) {
                start.performClick();
            }
        }
    }

    private Activity show(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.setup().get();
        // 等网络回调回到主线程
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("正在显示: " + activity.getClass().getName() + " -> " + file);
        return activity;
    }
}
