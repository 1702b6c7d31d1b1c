/*
 * Robolectric tests of the report SDK's init, init retry, event upload, device parameters, upgrade
 * and OAID paths. They run against a local StubServer whose ReportRoutes tables decide the
 * answers. setUp clears the SDK's static fields and sets ANDROID_ID to aid-1, the key the route
 * tables are filled under. initAsApp runs the app's init with channel tk1 and a callback that
 * counts onReady calls and stores each onExtra payload. await drains the main looper in 10 ms
 * steps until a condition holds.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;



import com.milavia.report.sdk.AppUpgradeActivity;
import com.milavia.report.sdk.FunReportSdk;
import com.milavia.report.sdk.ReportSdkCore;
import com.straw.berry.video.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.report.core.DeviceParams;
import app.report.core.IbuConfigLoader;
import app.report.core.ReportCache;
import app.report.core.ReportDbHelper;
import app.report.core.ReportManager;
import app.report.core.InitCallback;
import app.report.core.SystemUtils;
import reporting.ReportConfig;
import stubserver.ReportRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> extras = new ArrayList<>();
    private int ready;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Static fields outlive a test in one JVM, so each is reset here and no test starts with
        // an earlier test's SDK state.
        ReportSdkCore.enabled = false;
        ReportCache.prefs = null;
        ReportDbHelper.instance = null;
        ReportManager.workHandler = null;
        ReportManager.uploading = false;
        IbuConfigLoader.INSTANCE.loading = false;
        DeviceParams.oaid = "";
        DeviceParams.channel = "";
        ReportRoutes.clear();
        // aid-1 is the ANDROID_ID the SDK sends, and the key used for attributions and ibuUsers.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid-1");
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Closed so that the next test does not inherit an open database handle.
        ReportDbHelper.getInstance(app).close();
    }

    /** App.initFunReport's call. */
    private void initAsApp() {
        InitCallback callback = new InitCallback() {
            @Override
            public void onReady() {
                ready++;
            }

            @Override
            public void onExtra(String extraJson) {
                extras.add(extraJson);
            }
        };
        FunReportSdk.getInstance().init(app, new ReportConfig.Builder(app).setChannel("tk1").setAppId(10002).setLogEnabled(true)
                .setFirstLaunch(true).setCallback(callback).setDebug(false).build());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds. The final assert fails the test if the condition never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<StubServer.Call> calls(String path) {
        List<StubServer.Call> out = new ArrayList<>();
        // Paths are matched exactly, so /einit and /ibu calls are counted apart.
        for (StubServer.Call c : server.received) if (c.path.equals(path)) out.add(c);
        return out;
    }

    @Test
    public void initHandsTheWholeInitContentToTheAppAndLoadsIbu() throws Exception {
        // Four characters repeated 500 times gives 2000 characters, so the payload has to arrive
        // in full.
        String content = "归因内容".repeat(500);
        ReportRoutes.attributions.put("aid-1", content);
        ReportRoutes.ibuUsers.add("aid-1");
        initAsApp();
        await(() -> extras.size() == 1);
        assertEquals(content, extras.get(0));
        // The ibu config is still missing when the extras arrive. One second of looper time lets
        // it load, and then onReady fires once.
        assertFalse(FunReportSdk.getInstance().hasIbuConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> ready == 1);
        assertTrue(FunReportSdk.getInstance().hasIbuConfig());
        // The ibu request carries the configured channel tk1 as tk.
        assertEquals("tk1", calls("/ibu").get(0).param("tk"));
    }

    @Test
    public void initRetriesAfterAFailedRequest() throws Exception {
        initAsApp();
        // With no attribution for aid-1, the init request fails, and the test waits until the
        // stored retry count reaches 2.
        await(() -> ReportCache.prefs.getInt("key_init_config_load_retry_count", 0) == 2);
        ReportRoutes.attributions.put("aid-1", "late");
        // Fifteen seconds of looper time lets the next scheduled retry run, and this time it finds
        // the late attribution.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        await(() -> extras.size() == 1);
        assertEquals("late", extras.get(0));
        // The second /einit request carries retryCount=1.
        assertEquals("1", calls("/einit").get(1).param("retryCount"));
    }

    private long rows() {
        return android.database.DatabaseUtils.queryNumEntries(ReportDbHelper.getInstance(app).getReadableDatabase(), "report_event");
    }

    @Test
    public void eventsUploadInBatchesAndOnlySentRowsAreDeleted() throws Exception {
        initAsApp();
        FunReportSdk.getInstance().trackEvent("recharge_show");
        FunReportSdk.getInstance().trackEvent("unlock_ad_click");
        analytics.ReportManager.get().init(app, "aid-1", "official");
        // Real sleeps without idling the looper, waiting for the first batch uploaded after
        // analytics.ReportManager's init.
        for (int i = 0; i < 500 && ReportRoutes.batches.isEmpty(); i++) Thread.sleep(10);
        FunReportSdk.getInstance().trackEvent("late");
        // Three rows means the two sent rows are still stored beside the late one. Only one batch
        // has gone out at this point.
        for (int i = 0; i < 500 && rows() < 3; i++) Thread.sleep(10);
        assertEquals(1, ReportRoutes.batches.size());
        await(() -> ReportRoutes.batches.size() == 2);
        // Both batches end with no rows left, and the first batch held only the two earlier
        // events. So a row added during an upload waits for the next batch and is not deleted with
        // the first.
        await(() -> rows() == 0);
        JSONArray first = ReportRoutes.batches.get(0);
        assertEquals(2, first.length());
        assertEquals("recharge_show", first.getJSONObject(0).getString("key"));
        assertEquals("late", ReportRoutes.batches.get(1).getJSONObject(0).getString("key"));
        assertEquals(1, ReportRoutes.batches.get(1).length());
    }

    @Test
    public void deviceParamsCarryTheDeviceValuesAndFollowTheServerSetting() throws Exception {
        initAsApp();
        // While app.server is set, the host in the base URL is replaced by it, and the device
        // parameters follow the existing query with an ampersand.
        String url = DeviceParams.buildRequestUrl(app, "https://api.report.example/einit?retryCount=0");
        assertTrue(url, url.startsWith(server.url() + "/einit?retryCount=0&"));
        Uri uri = Uri.parse(url);
        // channel reads official even though init was given tk1, which is sent as tk instead.
        assertEquals("official", uri.getQueryParameter("channel"));
        assertEquals("aid-1", uri.getQueryParameter("anid"));
        assertEquals("tk1", uri.getQueryParameter("tk"));
        assertEquals(Build.MODEL, uri.getQueryParameter("model"));
        assertEquals(String.valueOf(app.getResources().getDisplayMetrics().widthPixels), uri.getQueryParameter("w"));
        // The Robolectric device reports neither root nor a VPN.
        assertEquals("false", uri.getQueryParameter("root"));
        assertEquals("false", uri.getQueryParameter("vpn"));
        System.clearProperty("app.server");
        // Without the property, the original host is kept, and the parameters start a new query
        // with a question mark.
        assertTrue(DeviceParams.buildRequestUrl(app, "https://api.report.example/ibu").startsWith("https://api.report.example/ibu?"));
    }

    @Test
    public void initAsksForAnUpgradeAndOnlyANewerReleaseIsDownloadedAndOpensTheUpgradeScreen() throws Exception {
        // Version code 102 leads to an upgrade request but to no download and no activity start.
        ReportRoutes.release = new JSONObject().put("appvc", 102).put("appvn", "1.0.2").put("content", "").put("force", 0);
        initAsApp();
        await(() -> calls("/upgrade").size() == 1);
        // A short real wait plus an idle gives any download or activity start time to happen
        // before the test asserts that none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        ReportRoutes.release = new JSONObject().put("appvc", 103).put("appvn", "1.0.3").put("content", "新功能").put("force", 1);
        ReportRoutes.apk = "APK-BYTES";
        // A second init in the same test, now answered with release 103 and force 1.
        initAsApp();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppUpgradeActivity.class.getName(), intent.getComponent().getClassName());
        // The file at apkPath holds exactly the bytes the route served.
        assertEquals("APK-BYTES", new String(Files.readAllBytes(new File(intent.getStringExtra("apkPath")).toPath())));
        AppUpgradeActivity screen = Robolectric.buildActivity(AppUpgradeActivity.class, intent).setup().get();
        assertEquals("新功能", ((TextView) screen.findViewById(R.id.report_upgrade_content)).getText().toString());
        // With force 1, the close button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.report_upgrade_close).getVisibility());
    }

    @Test
    public void oaidComesFromTheVendorServiceElseEmpty() throws Exception {
        initAsApp();
        FunReportSdk.getInstance().loadOaid();
        // With no vendor service bound, oaid stays empty.
        assertEquals("", DeviceParams.oaid);
        ShadowBuild.setManufacturer("samsung");
        // With the manufacturer set to samsung, the SDK binds this device ID service.
        Intent intent = new Intent().setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // The reply is oaid- plus the transaction code, so reading oaid-1 shows the SDK
                // used transaction code 1.
                reply.writeString("oaid-" + code);
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service);
        FunReportSdk.getInstance().loadOaid();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("oaid-1", DeviceParams.oaid);
        // FunOpenIDSdk reads the same ANDROID_ID that setUp wrote.
        assertEquals("aid-1", com.milavia.openid.sdk.FunOpenIDSdk.getAndroidId(app));
    }

    @Test(timeout = 10000)
    public void execShellReturnsAnOutputLargerThanThePipeBuffer() {
        // seq 20000 prints 9, 90, 900, 9000 and 10001 numbers of one to five digits, each followed
        // by a newline. That is 18 + 270 + 3600 + 45000 + 60006 = 108894 characters, more than a
        // 64 KiB pipe buffer. The timeout turns a blocked run into a failure.
        assertEquals(108894, SystemUtils.execShell("seq 20000").length());
    }
}
