package mivelio.bodynner.pss;

import static mivelio.bodynner.pss.AppRunner.next;
import static mivelio.bodynner.pss.AppRunner.nextIntent;
import static mivelio.bodynner.pss.AppRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The screens' jobs, from each screen to the next, with the ad modes' branches. */
@RunWith(AppRunner.class)
public class ScreensTest {

    @Before
    public void noAds() {
        ConstF.isadd = "";
        ConstF.first_page = false;
        ConstF.ad_banner1 = ConstF.ad_inter1 = ConstF.ad_native1 = "";
        ConstF.qurekaLink = "https://games.example/play";
        ConstF.PrivacyPolicy = "https://policies.example/privacy.html";
        ConstF.ismoread = "https://more.example/apps";
        ConstF.modelShows.clear();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    static void assertViews(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void consentGateStoresTheAcceptOnlyWithTheBoxTicked() {
        PrivacyPolicy gate = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        click(ShadowDialog.getLatestDialog(), R.id.cancelButton);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(gate.isFinishing());

        gate = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.acceptButton);
        assertEquals("Please Check the Checkbox and agree policy then continue", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        click(dialog, R.id.acceptButton);
        assertTrue(gate.isFinishing());
        next(SplashB.class);

        gate = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertTrue(gate.isFinishing());
        next(SplashB.class);
    }

    @Test
    public void privacyPageLoadsThePolicyAndGoesBack() {
        Robolectric.buildActivity(PrivacyPolicy.class).setup();
        click(ShadowDialog.getLatestDialog(), R.id.txt_start_privacy);
        PrivacyPoli page = next(PrivacyPoli.class);
        WebView web = page.findViewById(R.id.webViewPrivacy);
        assertEquals(ConstF.PrivacyPolicy, shadowOf(web).getLastLoadedUrl());
        click(page, R.id.ibBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void splashAsksForTheCameraThenRoutesByFirstPage() {
        SplashB splash = Robolectric.buildActivity(SplashB.class).setup().get();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        next(AfterSplash.class);

        ConstF.first_page = true;
        Robolectric.buildActivity(SplashB.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        next(StartedApp.class);

        Robolectric.buildActivity(SplashB.class).setup().pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(nextIntent());

        ConstF.isadd = "qureka";
        Robolectric.buildActivity(SplashB.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        next(StartedApp.class);
    }

    @Test
    public void homeGridListsThePromotedAppsAndLeadsOn() {
        for (String name : new String[]{"Yoga", "Steps"}) {
            ModelShow show = new ModelShow();
            show.setAppName(name);
            show.setAppPackageName("com.example." + name.toLowerCase());
            show.setAppIcon("http://127.0.0.1:9/" + name + ".png");
            ConstF.modelShows.add(show);
        }
        StartedApp home = Robolectric.buildActivity(StartedApp.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recycle_view_exit);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        View second = grid.getChildAt(1);
        assertEquals("Steps", ((TextView) second.findViewById(R.id.txtname)).getText().toString());
        second.performClick();
        assertViews(nextIntent(), "https://play.google.com/store/apps/details?id=com.example.steps");

        click(home, R.id.start);
        next(AfterSplash.class);
        home.onBackPressed();
        next(ExitYo.class);
    }

    @Test
    public void landingLeadsToEachOfItsPlaces() {
        AfterSplash landing = Robolectric.buildActivity(AfterSplash.class).setup().get();
        click(landing, R.id.start);
        next(ClueSelect.class);
        click(landing, R.id.privacy);
        next(PrivacyPoli.class);
        click(landing, R.id.more);
        assertViews(nextIntent(), ConstF.ismoread);
        click(landing, R.id.rate);
        assertViews(nextIntent(), "https://play.google.com/store/apps/details?id=mivelio.bodynner.pss");
        landing.onBackPressed();
        next(ExitYo.class);
        ConstF.first_page = true;
        landing.onBackPressed();
        next(StartedApp.class);
    }

    @Test
    public void choiceButtonsBothLeadToTheSideChoice() {
        ClueSelect choice = Robolectric.buildActivity(ClueSelect.class).setup().get();
        click(choice, R.id.male);
        next(SelectYour.class);
        click(choice, R.id.female);
        next(SelectYour.class);
    }

    @Test
    public void sideChoiceTellsTheCameraWhichSide() {
        SelectYour side = Robolectric.buildActivity(SelectYour.class).setup().get();
        click(side, R.id.font);
        assertEquals("Frant_side", next(CamerapreView.class).getIntent().getStringExtra("values"));
        assertFalse(side.isFinishing());
        click(side, R.id.back);
        assertFalse(next(CamerapreView.class).getIntent().hasExtra("values"));
        assertTrue(side.isFinishing());
    }

    @Test
    public void cameraScanRunsTheScanLineThenShowsTheResult() {
        Intent front = new Intent(RuntimeEnvironment.getApplication(), CamerapreView.class).putExtra("values", "Frant_side");
        CamerapreView camera = Robolectric.buildActivity(CamerapreView.class, front).setup().get();
        FrameLayout frame = camera.findViewById(R.id.preview);
        CamPreview preview = (CamPreview) frame.getChildAt(0);
        preview.surfaceCreated(preview.getHolder());
        preview.surfaceChanged(preview.getHolder(), 0, 720, 1280);
        assertTrue(shadowOf(preview.camera).isPreviewing());
        preview.surfaceDestroyed(preview.getHolder());
        assertNull(preview.camera);
        click(camera, R.id.btn_scan);
        assertEquals("Please Press Long Time", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.btn_scan).performLongClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.img_prank).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Frant_side", next(ScannigResult.class).getIntent().getStringExtra("values1"));
    }

    @Test
    public void scanResultShowsAFrontPictureOnlyForTheFrontSide() {
        List<Integer> front = Arrays.asList(R.drawable.scan1, R.drawable.scan2, R.drawable.scan3, R.drawable.scan4);
        List<Integer> back = Arrays.asList(R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4, R.drawable.back5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannigResult.class).putExtra("values1", "Frant_side");
        assertTrue(front.contains(picture(Robolectric.buildActivity(ScannigResult.class, intent).setup().get())));
        assertTrue(back.contains(picture(Robolectric.buildActivity(ScannigResult.class).setup().get())));
    }

    static int picture(ScannigResult result) {
        return shadowOf(((ImageView) result.findViewById(R.id.Img_result)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void exitPanelRatesOrClosesTheApp() {
        ExitYo exit = Robolectric.buildActivity(ExitYo.class).setup().get();
        click(exit, R.id.no);
        next(AfterSplash.class);
        click(exit, R.id.yes);
        Dialog panel = ShadowDialog.getLatestDialog();
        click(panel, R.id.yes);
        assertViews(nextIntent(), "https://play.google.com/store/apps/details?id=mivelio.bodynner.pss");
        click(exit, R.id.yes);
        click(ShadowDialog.getLatestDialog(), R.id.no);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void admobModeShowsTheLoadingDialogThenTheAdThenGoesOn() throws InterruptedException {
        ConstF.isadd = "admob";
        ConstF.ad_banner1 = "banner-unit";
        ConstF.ad_inter1 = "interstitial-unit";
        ConstF.ad_native1 = "native-unit";
        AfterSplash landing = Robolectric.buildActivity(AfterSplash.class).setup().get();
        until(() -> ((ViewGroup) landing.findViewById(R.id.linear)).getChildCount() > 0);
        assertEquals("Ad", firstText(landing.findViewById(R.id.bannerad)));
        assertEquals("Ad", firstText(landing.findViewById(R.id.linear)));

        click(landing, R.id.start);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(nextIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        next(ClueSelect.class);
    }

    static String firstText(View view) {
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void anAdThatFailsToLoadStillLeadsOn() {
        ConstF.isadd = "AdMob";
        ExitYo exit = Robolectric.buildActivity(ExitYo.class).setup().get();
        click(exit, R.id.yes);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.adMobView1)).getChildCount());
        click(ShadowDialog.getLatestDialog(), R.id.no);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void linkModeOpensTheLinkAndItsDialogDeclineGoesOn() {
        ConstF.isadd = "qureka";
        StartedApp home = Robolectric.buildActivity(StartedApp.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.bannerad).getVisibility());
        click(home, R.id.banner);
        assertViews(nextIntent(), ConstF.qurekaLink);

        click(home, R.id.start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.img_interad);
        assertViews(nextIntent(), ConstF.qurekaLink);
        click(dialog, R.id.declineButton);
        next(AfterSplash.class);
    }
}
