package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tools.app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the stand-in server, points app.server at it, then starts the app as Android does
 * (the Application from the manifest, then the launcher activity), follows the activities it starts (on the main
 * screen it taps the first recommended drama) and writes a PNG of each screen under target/screens.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {
    static {
        try {
            StubServer.start(); // before the Application is created, so the app talks to it
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions. Wrapped, a failed server start
            // stops the class from initializing, so no test runs without it.
            throw new RuntimeException(e);
        }
    }

    /**
     * The screenshot.dir system property moves the output folder.
     */
    private final File dir = new File(System.getProperty("screenshot.dir", "target/screens"));

    @Test
    public void start() throws Exception {
        // This is null when the manifest declares no launcher activity, and then nothing runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        int n = 0;
        // At most five screens, so activities that keep starting one another still end the run.
        while (intent != null && n < 5) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, as a real
            // launch does.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            // The numbering keeps the files in launch order, for example "1-SplashActivity".
            shot(++n + "-" + type.getSimpleName(), activity.getWindow().getDecorView());
            // The latest dialog may belong to an earlier screen; isShowing leaves out one already
            // dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // the consent dialog: accept, as a first-time user does
                shot(n + "-" + type.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                dialog.findViewById(com.straw.berry.video.R.id.accept).performClick();
                settle();
            }
            // Each started intent is handed out once; null when the activity started nothing.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && activity instanceof MainActivity) {
                // the first drama of the recommend row, tapped as a user does
                ((ViewGroup) activity.findViewById(com.straw.berry.video.R.id.items)).getChildAt(0).performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Lets the main looper and the background network work run for a while. */
    private static void settle() throws InterruptedException {
        // 80 rounds give 8 s of main-looper time (80 × 100 ms) and 2 s of real time (80 × 25 ms)
        // for background threads.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private void shot(String name, View view) throws Exception {
        dir.mkdirs();
        // The view must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A file of the same name from an earlier run is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
