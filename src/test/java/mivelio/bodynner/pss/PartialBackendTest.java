package mivelio.bodynner.pss;

import static mivelio.bodynner.pss.AppRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/** Replies that lack a key or fail keep what the settings held before. */
@RunWith(AppRunner.class)
@AppRunner.LiveBackend("src/test/backend-partial")
public class PartialBackendTest {

    @Test
    public void aMissingKeyOrAFailedRequestKeepsEarlierSettings() throws Exception {
        ConstF.PrivacyPolicy = "old policy";
        ConstF.ismoread = "old more apps";
        ConstF.modelShows.clear();
        ConstF.modelShows.add(new ModelShow());
        ConstF.isadd = "";
        ConstF.first_page = false;
        until(() -> !ShadowLog.getLogsForTag("XX1").isEmpty() && !ShadowLog.getLogsForTag("XX2").isEmpty());

        assertEquals("https://policies.example/partial.html", ConstF.PrivacyPolicy);
        assertEquals("old more apps", ConstF.ismoread);
        assertEquals(1, ConstF.modelShows.size());
        assertEquals("", ConstF.isadd);
        assertFalse(ConstF.first_page);
    }
}
