/*
 * Drives the app through its screens as a user would and checks what each click leaves behind:
 * files, stored settings, started intents, dialogs and finished activities. Each test begins at
 * the screen a user meets first and moves on with open and next from Screens, which use up the
 * intents a screen started. savePicture seeds the creations folder, clickRow presses a control in
 * the first row of the creation list, and confirm presses the positive button of the newest alert
 * dialog.
 */
package sollelia.photopeshayari.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sollelia.photopeshayari.bradano.NarsangData.NarsangExit;
import sollelia.photopeshayari.bradano.NarsangData.NarsangOpen;
import sollelia.photopeshayari.bradano.NarsangData.NarsangPolicy;
import sollelia.photopeshayari.bradano.NarsangData.NarsangScreen;

/** Creations, settings and the start, exit and policy screens, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Screens {

    /**
     * Fills a 64 by 64 bitmap with opaque random colours from seed 1, so every run gets the same
     * pictures, and saves it as JPEG at quality 90.
     */
    private static File savePicture(File folder, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // The alpha byte is forced to ff; nextInt(0xffffff) gives RGB from 0 to 0xfffffe.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = new File(folder, name);
        // The stream is closed before the file is returned, so the screen reads a complete
        // picture.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void clickRow(DownloadScreen screen, int viewId) {
        // Always row 0: after a delete, the remaining creation moves up into it.
        RecyclerView.ViewHolder row = screen.creationList.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(viewId).performClick();
        idle();
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void creationsAreListedZoomedSharedSetAsWallpaperAndDeleted() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Quotes Maker");
        folder.mkdirs();
        File older = savePicture(folder, "1000.jpg");
        File newer = savePicture(folder, "2000.jpg");

        DownloadScreen screen = open(home(), R.id.ll_creation, DownloadScreen.class);
        // 2000.jpg, the file written second, must come first in the list.
        assertEquals(newer.getPath(), DownloadScreen.savedImagePaths.get(0));
        assertEquals(View.GONE, screen.emptyView.getVisibility());

        clickRow(screen, R.id.iv_creationimage);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(zoom.findViewById(R.id.iv_creationzoom));

        clickRow(screen, R.id.imgShare);
        // The share click starts a chooser that wraps the send intent in EXTRA_INTENT; its stream
        // must carry the authority of the provider that the manifest declares.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("sollelia.photopeshayari.bradano.provider", stream.getAuthority());

        // Setting a wallpaper asks first; the system wallpaper holds a bitmap only after confirm.
        clickRow(screen, R.id.imgSetAS);
        confirm();
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // The first delete removes 2000.jpg and leaves one row; the second removes 1000.jpg, and
        // the empty view then shows.
        clickRow(screen, R.id.imgDelete);
        confirm();
        assertFalse(newer.exists());
        assertEquals(1, screen.adapter.getItemCount());
        clickRow(screen, R.id.imgDelete);
        confirm();
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    @Test
    public void settingsStoreSoundAndADarkModeThatSurvivesARestart() {
        SettingsActivity settings = open(home(), R.id.ll_setting, SettingsActivity.class);
        ((Switch) settings.findViewById(R.id.switchButtonSound)).setChecked(false);
        ((Switch) settings.findViewById(R.id.switchDarkMode)).setChecked(true);
        // Runs work that the switch listeners posted before the stored values are checked.
        idle();
        // The default here is true, so the check passes only if false was actually stored.
        assertFalse(new AppPrefs(settings).prefs.getBoolean("SOUND", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A fresh screen must read the stored mode back to set its switch.
        SettingsActivity restarted = build(SettingsActivity.class, null);
        assertTrue(((Switch) restarted.findViewById(R.id.switchDarkMode)).isChecked());
        open(restarted, R.id.linearLayoutPolicyPrivacy, NarsangPolicy.class);
    }

    @Test
    public void startOpensTheScreenOnceStorageIsAnsweredAndTheSplashHasPassed() {
        NarsangOpen start = build(NarsangOpen.class, null);
        // Opening the start screen asks for storage write permission first.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
        // Clears what has started so far, so the checks below see only what follows the answer.
        shadowOf(start).clearNextStartedActivities();
        // Answers request code 1 with a grant; 0 is PackageManager.PERMISSION_GRANTED.
        start.onRequestPermissionsResult(1, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{0});
        // At 4000 ms after the answer nothing has started, but by 4600 ms the next screen has, so
        // the splash wait falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(NarsangScreen.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void screenStartsHomeAndPolicyAndItsExitClosesBothOnNever() {
        NarsangScreen screen = build(NarsangScreen.class, null);
        open(screen, R.id.btn_start_app, HomeActivity.class);
        open(screen, R.id.tv_privacy_policy, NarsangPolicy.class);

        screen.onBackPressed();
        // Back press starts the exit screen for a result; its intent is reused to build two exit
        // screens and to return the result.
        Intent exitIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        NarsangExit no = build(NarsangExit.class, exitIntent);
        no.findViewById(R.id.no).performClick();
        assertTrue(no.isFinishing());

        NarsangExit exit = build(NarsangExit.class, exitIntent);
        exit.findViewById(R.id.yes).performClick();
        // Yes opens a sheet each time; cancel only hides it, so the exit screen can press yes
        // again.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());

        exit.findViewById(R.id.yes).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rate_now).performClick();
        assertEquals("market://details?id=sollelia.photopeshayari.bradano", shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.yes).performClick();
        // Never finishes the exit screen with RESULT_OK; passing that result back through the
        // launching intent makes the first screen finish too.
        ShadowDialog.getLatestDialog().findViewById(R.id.never).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        shadowOf(screen).receiveResult(exitIntent, shadowOf(exit).getResultCode(), null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void policyShowsTwoTitledPages() {
        NarsangExit exit = build(NarsangExit.class, null);
        exit.findViewById(R.id.privacypolicy).performClick();
        NarsangPolicy policy = next(exit, NarsangPolicy.class);
        assertEquals(2, policy.tabLayout.getTabCount());
        assertEquals("PRIVACY POLICY", policy.tabLayout.getTabAt(0).getText());
        assertEquals("PERMISSION", policy.tabLayout.getTabAt(1).getText());
        // Searches the pager's views for the text, which must hold the privacy policy string.
        TextView text = policy.viewPager.findViewById(R.id.policyText);
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
    }
}
