/*
 * Robolectric tests of NewMainActivity as a whole. They cover what it shows at launch, tab
 * switching, recreation, the double back press to exit, and the intent a tapped notification
 * starts. They also cover a refused storage permission on both screens and running with ad views
 * but no interstitial. Each test builds its own activity through App or Robolectric. Results are
 * read from views, the fragment manager, Robolectric's shadows for started intents and toasts, and
 * the snackbar texts that App collects from the window.
 */
package com.valmevan.nulisjawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void startsOnTheConvertTabWithHaloConverted() {
        NewMainActivity activity = App.launch();

        // The action bar is hidden, and the bottom tab bar is the only navigation checked.
        assertFalse(activity.getSupportActionBar().isShowing());
        AHBottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
        String[] titles = new String[navigation.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            // Each tab item is a group whose second child is the title TextView.
            titles[i] = ((TextView) ((ViewGroup) navigation.getChildAt(i)).getChildAt(1)).getText().toString();
        }
        assertEquals(Arrays.asList("Konversi", "Mengetik", "Tentang"), Arrays.asList(titles));
        assertTrue(navigation.getChildAt(0).isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ConvertFragment);

        assertEquals("halo", ((EditText) activity.findViewById(R.id.editTextInputLatin)).getText().toString());
        assertEquals("ꦲꦭꦺꦴ", ((TextView) activity.findViewById(R.id.textViewHasilUnicode)).getText().toString());
        // The launch preview must be a bitmap whose pixel at (2, 2) equals colorPrimary and which
        // has at least one pure white pixel.
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageViewResult)).getDrawable()).getBitmap();
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), preview.getPixel(2, 2));
        assertTrue(hasWhite(preview));
    }

    /**
     * Scans column by column and returns at the first pixel exactly equal to opaque white. A
     * bitmap with none costs a full width times height scan.
     */
    static boolean hasWhite(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aboutTabShowsAboutAndConvertTabComesBack() {
        NewMainActivity activity = App.launch();
        // Tapping the already selected tab again must not stack a second fragment, so the count
        // stays at one.
        App.tapTab(activity, 2);
        App.tapTab(activity, 2);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof AboutFragment);
        App.tapTab(activity, 0);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ConvertFragment);
    }

    @Test
    public void aRecreatedScreenHoldsOneConvertFragment() {
        // Built directly so the controller can recreate it. After recreation the restored state
        // must not end up with a second ConvertFragment beside the restored one.
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class, App.launchIntent()).setup();
        screen.recreate();
        App.idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        NewMainActivity activity = App.launch();
        // The first back press shows the warning snackbar and keeps the activity. A second press
        // within two seconds finishes it.
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertEquals(Arrays.asList("Tekan kembali sekali lagi untuk keluar"), App.snackbars(activity));
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAgainAfterTwoSecondsOnlyWarnsAgain() throws InterruptedException {
        NewMainActivity activity = App.launch();
        pressBack(activity);
        // Sleeps in real time, just past the two-second window, so this test takes over two
        // seconds to run.
        Thread.sleep(2100);
        pressBack(activity);
        assertFalse(activity.isFinishing());
    }

    /**
     * Sends a down and then an up, as one press of the back key does, both through
     * dispatchKeyEvent.
     */
    private static void pressBack(NewMainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tappedNotificationOpensTheAppWithItsTextConverted() throws Exception {
        // A tap on a notification whose data is the JSON object with text kita must start
        // NewMainActivity with the notification extra and FLAG_ACTIVITY_NEW_TASK. Android needs
        // that flag when an activity is started from the application context, outside any
        // activity.
        OneSignal.notificationOpened(new JSONObject().put("text", "kita"));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("notification", false));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Started from that intent, the screen must put the text in the input and show it
        // converted.
        NewMainActivity activity = App.start(NewMainActivity.class, intent);
        assertEquals("kita", ((EditText) activity.findViewById(R.id.editTextInputLatin)).getText().toString());
        assertEquals("ꦏꦶꦠ", ((TextView) activity.findViewById(R.id.textViewHasilUnicode)).getText().toString());
    }

    @Test
    public void notificationWithoutTextLeavesTheFieldEmpty() {
        // With null data the intent carries no text, and the input and result start empty instead
        // of showing the halo preset.
        OneSignal.notificationOpened(null);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(intent.getStringExtra("text"));
        NewMainActivity activity = App.start(NewMainActivity.class, intent);
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextInputLatin)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.textViewHasilUnicode)).getText().toString());
    }

    @Test
    public void refusedStoragePermissionShowsTheHints() {
        NewMainActivity activity = App.launch();
        // A refusal given to the main screen must show both the snackbar and the toast. The
        // keyboard screen, given its own request code, must show the same snackbar.
        activity.onRequestPermissionsResult(0x70, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("Mohon izinkan aplikasi untuk mengakses media agar dapat menyimpan gambar"),
                App.snackbars(activity));
        assertEquals("Izinkan aplikasi untuk mengakses penyimpanan data agar dapat menyimpan gambar.",
                ShadowToast.getTextOfLatestToast());

        KeyboardJawaActivity keyboard = App.openKeyboard(activity);
        keyboard.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("Mohon izinkan aplikasi untuk mengakses media agar dapat menyimpan gambar"),
                App.snackbars(keyboard));
    }

    @Test
    public void bothScreensRunWithoutAds() {
        NewMainActivity activity = App.launch();
        // Both screens have a banner AdView but a null interstitial, and converting and clearing
        // must still run with it null.
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        ConvertFragment convert = (ConvertFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertNull(convert.interstitial);
        activity.findViewById(R.id.buttonConvert).performClick();

        KeyboardJawaActivity keyboard = App.openKeyboard(activity);
        assertTrue(keyboard.findViewById(R.id.adView) instanceof AdView);
        assertNull(keyboard.interstitial);
        keyboard.findViewById(R.id.imageButtonClear).performClick();
    }
}
