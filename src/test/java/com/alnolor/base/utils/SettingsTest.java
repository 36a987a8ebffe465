/*
 * Robolectric tests of Settings: typed put and get with a default, removal and clearing, and the
 * app helpers for install date, one-time events, purchases, referrer and dialog counters. Each
 * test starts from a cleared store, so counters such as the rate-dialog count begin at zero.
 */
package com.alnolor.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alnolor.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingsTest {

    /**
     * A non-primitive value, to show that put and get round-trip an object's fields.
     */
    static class Item {
        String name;
        int count;
    }

    @Before
    public void clearStore() {
        // Settings keeps the first test's SharedPreferences for the whole run.
        Settings.clear();
    }

    @Test
    public void typedValuesComeBackAndAnotherTypeGivesTheDefault() {
        Settings.put("string", "text");
        Settings.put("boolean", true);
        Settings.put("float", 1.5f);
        Settings.put("int", 7);
        Settings.put("long", 8L);
        Item item = new Item();
        item.name = "box";
        item.count = 3;
        Settings.put("object", item);

        assertEquals("text", Settings.get("string", ""));
        assertEquals(true, Settings.get("boolean", false));
        assertEquals(1.5f, Settings.get("float", 0f), 0f);
        assertEquals(7, (int) Settings.get("int", 0));
        assertEquals(8L, (long) Settings.get("long", 0L));
        // The default here only fixes the type; the stored fields come back.
        Item read = Settings.get("object", new Item());
        assertEquals("box", read.name);
        assertEquals(3, read.count);
        // The int 7 under "int", read with a long default, gives 9: a value of another type counts
        // as absent.
        assertEquals(9L, (long) Settings.get("int", 9L));
        assertEquals("missing", Settings.get("absent", "missing"));
        Item fallback = new Item();
        // A missing key returns the very default object, not a copy.
        assertSame(fallback, Settings.get("absent", fallback));
    }

    @Test
    public void removeAndClearDropValues() {
        Settings.put("a", 1);
        Settings.put("b", 2);
        Settings.remove("a");
        // A removed key reads as absent, so the default 0 comes back while "b" keeps 2.
        assertEquals(0, (int) Settings.get("a", 0));
        assertEquals(2, (int) Settings.get("b", 0));
        Settings.clear();
        assertEquals(0, (int) Settings.get("b", 0));
    }

    @Test
    public void installDateIsWrittenOnceAsIsoDate() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Right after a clear, the first read already gives today's date, with no setDateInstall
        // call.
        assertEquals(today, Settings.getDateInstall());

        // Writing the key directly shows that setDateInstall keeps an existing date rather than
        // overwriting it.
        Settings.put("pref_key_date_install", "2020-03-05");
        Settings.setDateInstall();
        assertEquals("2020-03-05", Settings.getDateInstall());
    }

    @Test
    public void eventIsTrueUntilSet() {
        assertTrue(Settings.checkEvent("intro"));
        Settings.setEvent("intro");
        assertFalse(Settings.checkEvent("intro"));
        assertTrue(Settings.checkEvent("other"));
    }

    @Test
    public void purchaseIsKeptPerSkuAndTheAppReadsItsOwn() {
        BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
        Settings.setPurchase("remove_ads", true);
        assertTrue(Settings.isPurChase("remove_ads"));
        assertFalse(Settings.isPurChase("other"));
        // The app reads only the entry under its own package name, so another sku's purchase
        // leaves isPurchase false.
        assertFalse(application.isPurchase());

        Settings.setPurchase(application.getPackageName(), true);
        assertTrue(application.isPurchase());
    }

    @Test
    public void referrerAndItsSentFlagAreSeparate() {
        assertEquals("", Settings.getReferrer());
        Settings.setReferrer("utm_source=store");
        assertEquals("utm_source=store", Settings.getReferrer());
        // Storing a referrer does not mark it sent; the flag is a separate value.
        assertFalse(Settings.isSendReferrer());
        Settings.sendReferrer(true);
        assertTrue(Settings.isSendReferrer());
        // Setting the sent flag leaves the stored referrer unchanged.
        assertEquals("utm_source=store", Settings.getReferrer());
    }

    @Test
    public void rateDialogCounterCountsFromZero() {
        Settings.changeDialogStatusRate();
        Settings.changeDialogStatusRate();
        // Each call adds one, so two calls from a cleared store give 2.
        assertEquals(2, Settings.getStatusDialogRate());
    }

    @Test
    public void helpCameraShowsThreeAndTwoTimesUntilReset() {
        assertTrue(Settings.helpCameraCancel());
        assertTrue(Settings.helpCameraCancel());
        assertTrue(Settings.helpCameraCancel());
        assertFalse(Settings.helpCameraCancel());
        // The counters are separate: using up cancel's three trues leaves ok's two untouched.
        assertTrue(Settings.helpCameraOk());
        assertTrue(Settings.helpCameraOk());
        assertFalse(Settings.helpCameraOk());

        Settings.resetShowHelpFlashlightCamera();
        assertTrue(Settings.helpCameraCancel());
        assertTrue(Settings.helpCameraOk());
    }
}
