/*
 * Tests ProviderFindFile against Robolectric's emulated storage. Before each test it clears the
 * class's static cached preference object, mounts a primary volume and builds a provider whose
 * base folder is javidapp under the app's external files dir. The tests check four things: the
 * folder set-up and its unmounted failure, which image folder is active under the sd_access flag,
 * file lookup that tries the base folder before the card, and the card-write probe. A test that
 * needs a card adds a second external dir first.
 */
package garvidor.companyapp.training.Component.sdStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ProviderFindFileTest {
    private Application app;
    private ProviderFindFile provider;
    private File base;

    @Before
    public void setUp() throws Exception {
        // The preference object is static; each test has a new application, so it is built anew.
        Field cached = ProviderFindFile.class.getDeclaredField("sharedPreference");
        cached.setAccessible(true);
        // The field is static, so the receiver passed to set is null. A value cached by an earlier
        // test's application would survive into this one, and flags written by setSdAccess below
        // could then go unseen.
        cached.set(null, null);
        // A device with its primary volume mounted; tests that need a card add the second one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        app = RuntimeEnvironment.getApplication();
        provider = new ProviderFindFile(app);
        base = new File(app.getExternalFilesDir(null), "javidapp");
    }

    private void setSdAccess(boolean on) {
        // Same file and key that ClsSharedPreference.isSdAccess reads. commit writes
        // synchronously, so the flag is stored before the next assertion runs.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("sd_access", on).commit();
    }

    @Test
    public void checkEnvoirmentHideMakesTheFoldersOrToastsWhenUnmounted() {
        assertTrue(provider.checkEnvoirmentHide());
        for (String type : new String[]{"image", "video", "voice", "pdf", "channel"}) {
            assertTrue(type, new File(base, type).isDirectory());
        }
        assertTrue(new File(base, ".nomedia").isFile());

        // The state is changed after the provider was built, so this shows the mount state is read
        // again on each call, not cached.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(provider.checkEnvoirmentHide());
        assertEquals("فضای خالی برای ذخیره سازی وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activeDirFollowsTheSdFlagWhenASecondVolumeExists() {
        ShadowEnvironment.addExternalDir("sdcard1");
        File sd = app.getExternalMediaDirs()[1];

        // A card exists but the flag is unset, so the active image folder is still under base;
        // setting the flag alone moves it to the card.
        assertEquals(new File(base, "image").getPath(), provider.getActiveDirFileImage());
        setSdAccess(true);
        assertEquals(new File(sd, "image").getPath(), provider.getActiveDirFileImage());
    }

    @Test
    public void getFileByTypeLooksInTheBaseFolderThenOnSd() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard1");
        File local = new File(provider.getLocalDirFilePdf(), "a.pdf");
        File sd = new File(provider.getSdDirFilePdf(), "b.pdf");
        // mkdirs and createNewFile both return false when the target already exists, so leftover
        // files would fail the test here.
        assertTrue(local.getParentFile().mkdirs() && local.createNewFile());
        assertTrue(sd.getParentFile().mkdirs() && sd.createNewFile());

        assertEquals(local, provider.getFileByType("a.pdf", 3));
        assertEquals(sd, provider.getFileByType("b.pdf", 3));
        // Type 3 selects the pdf folders. A miss gives a File with an empty path instead of null,
        // so absence is detected by the path.
        assertEquals("", provider.getFileByType("c.pdf", 3).getPath());
    }

    @Test
    public void setSdAccessProbesTheSecondVolume() {
        // With only the primary volume there is nothing to probe: the result is false and the
        // unsupported-device toast is shown.
        assertFalse(provider.setSdAccess(app));
        assertEquals("دستگاه شما این قابلیت را پشتیبانی نمی کند", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.addExternalDir("sdcard1");
        assertTrue(provider.setSdAccess(app));
        // A successful probe leaves a testAccess folder on the second volume.
        assertTrue(new File(app.getExternalMediaDirs()[1], "testAccess").isDirectory());
    }
}
