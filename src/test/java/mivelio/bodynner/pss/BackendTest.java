package mivelio.bodynner.pss;

import static mivelio.bodynner.pss.AppRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's requests against the backend replacement, which answers from stubs/backend/data. */
@RunWith(AppRunner.class)
@AppRunner.LiveBackend
public class BackendTest {

    @Before
    public void defaults() {
        // The replies are handled on the main looper, so none has been read yet.
        ConstF.isadd = ConstF.ad_banner1 = ConstF.ad_inter1 = ConstF.ad_native1 = ConstF.AppOpenId = "";
        ConstF.qurekaLink = ConstF.PrivacyPolicy = ConstF.ismoread = "";
        ConstF.first_page = false;
        ConstF.modelShows.clear();
    }

    static int logged(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void appSettingsFillThePolicyMoreAppsAndTheHomeGrid() throws Exception {
        until(() -> logged("XX1") > 0);
        assertEquals("https://policies.example/bodyscanner/privacy.html", ConstF.PrivacyPolicy);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", ConstF.ismoread);
        List<String> names = new ArrayList<>();
        for (ModelShow show : ConstF.modelShows) {
            names.add(show.getAppName());
        }
        assertEquals(List.of("Daily Yoga", "Step Counter", "Water Reminder", "Sleep Sounds"), names);
        assertEquals("com.example.dailyyoga", ConstF.modelShows.get(0).getAppPackageName());

        StartedApp home = Robolectric.buildActivity(StartedApp.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recycle_view_exit);
        assertEquals(4, grid.getChildCount());
        ImageView icon = grid.getChildAt(0).findViewById(R.id.imglogo);
        until(() -> icon.getDrawable() != null);
    }

    @Test
    public void adSettingsSetTheModeTheAdIdsAndTheFirstPage() throws Exception {
        until(() -> logged("XX2") > 0);
        assertEquals("admob", ConstF.isadd);
        assertEquals("banner-unit-1", ConstF.ad_banner1);
        assertEquals("interstitial-unit-1", ConstF.ad_inter1);
        assertEquals("native-unit-1", ConstF.ad_native1);
        assertEquals("app-open-unit-1", ConstF.AppOpenId);
        assertEquals("https://games.example/play", ConstF.qurekaLink);
        assertTrue(ConstF.first_page);
    }

    @Test
    public void theInstallIsCountedOnTheFirstLaunchOnly() throws Exception {
        Robolectric.buildActivity(SplashB.class).setup();
        until(() -> logged("onSuccess") > 0);
        int counted = Integer.parseInt(ShadowLog.getLogsForTag("onSuccess").get(0).msg);

        Robolectric.buildActivity(SplashB.class).setup();
        AppRunner.idleFor(500);
        assertEquals(1, logged("Responsestring2"));
        HttpURLConnection post = (HttpURLConnection) new URL(ConstF.BASE_URL + "appdev/SaveAppCount.php").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("packageName=mivelio.bodynner.pss".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(String.valueOf(counted + 1), new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void admobSettingsShowAnAppOpenAdEachTimeTheAppComesBack() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "mivelio.bodynner.pss.lifecycle-process");
        until(() -> logged("XX2") > 0);
        ActivityController<AfterSplash> screen = Robolectric.buildActivity(AfterSplash.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("AppOpenManager") > 0);
        assertEquals(0, shown());

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        assertEquals(1, shown());

        // The earlier screen is destroyed after the next one resumes; the ad still finds a screen.
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause();
        ActivityController<ClueSelect> choice = Robolectric.buildActivity(ClueSelect.class).setup();
        screen.stop().destroy();
        choice.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        choice.restart().resume();
        assertEquals(2, shown());
    }

    static long shown() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.equals("Will show ad.")).count();
    }
}
