/*
 * Robolectric tests of the Javanese keyboard screen, reached as a user reaches it. Each test
 * launches NewMainActivity, taps the second tab, and starts the KeyboardJawaActivity that the
 * tab's intent names. The tests read the keyboard's tampilan field for the keys typed so far, and
 * the two result TextViews for the Unicode and Latin readings. They check the title and the up
 * arrow, every key, delete and clear, saving, copying and the warnings when nothing is typed. Most
 * keys are pressed with performClick. The every-key test instead sends touches through the window
 * at each key's centre, so each key must be in sight and on top.
 */
package com.valmevan.nulisjawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardTest {

    private NewMainActivity main;
    private KeyboardJawaActivity keyboard;
    private TextView unicode;
    private TextView latin;

    @Before
    public void openFromTheTab() {
        main = App.launch();
        keyboard = App.openKeyboard(main);
        unicode = keyboard.findViewById(R.id.textViewResultUnicode);
        latin = keyboard.findViewById(R.id.textViewResult);
    }

    @Test
    public void opensWithItsTitleAndTheUpArrowCloses() {
        // Child 0 of the tab bar must still be selected after the second tab opened the keyboard.
        assertTrue(((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).getChildAt(0).isSelected());
        assertEquals("Mengetik Aksara Jawa", keyboard.getSupportActionBar().getTitle().toString());
        // clickMenuItem with android.R.id.home acts as a press on the action bar's up arrow.
        shadowOf(keyboard).clickMenuItem(android.R.id.home);
        assertTrue(keyboard.isFinishing());
    }

    @Test
    public void everyKeyTypesItsCharacter() {
        // The switch button names the layout it switches to: Sandangan while the aksara keys show,
        // and Aksara while the sandangan keys show.
        Button change = keyboard.findViewById(R.id.buttonSwitchKeyboard);
        assertEquals("Sandangan", change.getText().toString());
        StringBuilder typed = new StringBuilder();
        tapKeys(keyboard.findViewById(R.id.layoutAksara), typed);
        change.performClick();
        assertEquals("Aksara", change.getText().toString());
        assertEquals(View.GONE, keyboard.findViewById(R.id.layoutAksara).getVisibility());
        assertEquals(View.VISIBLE, keyboard.findViewById(R.id.layoutSandangan).getVisibility());
        tapKeys(keyboard.findViewById(R.id.layoutSandangan), typed);
        // spasi is walked on its own while the sandangan layout is up, so its keys come after the
        // sandangan ones in the expected string.
        tapKeys(keyboard.findViewById(R.id.spasi), typed);
        change.performClick();
        assertEquals("Sandangan", change.getText().toString());
        assertEquals(View.VISIBLE, keyboard.findViewById(R.id.layoutAksara).getVisibility());

        // The expected string is each key's output in walk order. Because each key is tapped from
        // an empty tampilan, a key that types nothing, types twice or sits in the wrong place
        // breaks the match.
        assertEquals("ancrkftswlpdjyvmgbqz" + "HNCRKFTSWLPDJYVMGBQZ" + "!@#$%^&*" + "®¯°±²³´\u03bc"
                + "AIUEO" + "k+p+f+g+j+" + "uie[o=/h\\]}xX-" + "?.,;" + "1234567890 ", typed.toString());
    }

    /** Taps each key in turn, keeps what it typed, and clears it so that the keys stay in sight. */
    private void tapKeys(View view, StringBuilder typed) {
        // Only ImageButtons count as keys and other leaf views are passed over. Groups are walked
        // depth first in child order, which fixes the order of the expected string.
        if (view instanceof ImageButton) {
            tap(view);
            typed.append(keyboard.tampilan);
            // Clearing also leaves tampilan empty for the next key, so what is appended above is
            // that one key's output alone.
            tap(keyboard.findViewById(R.id.imageButtonClear));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapKeys(((ViewGroup) view).getChildAt(i), typed);
            }
        }
    }

    /** A finger's tap on the window at the centre of the view, once it is drawn and in sight. */
    private void tap(View view) {
        // Letting 100 ms of looper time pass runs pending layout and scroll work, so the size and
        // place read below are current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Asks the parents to scroll the whole view into sight at once (immediate is true), so the
        // window location read next is where the finger lands.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a key at window (40, 300) sized 60 by 80 is touched at
        // (70, 340).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the activity sends the events down the whole window, so a view lying
        // over the key would take the tap instead.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        App.idle();
    }

    @Test
    public void previewUnicodeAndLatinFollowTheKeysAndDeleteAndClear() {
        ImageView preview = keyboard.findViewById(R.id.imageViewResult);
        Drawable before = preview.getDrawable();
        // ka, ta and then si must read kati. The third key adds a vowel sign to the last letter
        // instead of adding a new letter.
        keyboard.findViewById(R.id.ka).performClick();
        keyboard.findViewById(R.id.ta).performClick();
        keyboard.findViewById(R.id.si).performClick();
        assertNotSame(before, preview.getDrawable());
        assertEquals("ꦏꦠꦶ", unicode.getText().toString());
        assertEquals("kati", latin.getText().toString());

        // Delete drops only the last key, the vowel sign, so the Latin reading falls back to kata.
        keyboard.findViewById(R.id.imageButtonDelete).performClick();
        assertEquals("ꦏꦠ", unicode.getText().toString());
        assertEquals("kata", latin.getText().toString());

        keyboard.findViewById(R.id.imageButtonClear).performClick();
        assertEquals("", keyboard.tampilan);
        assertEquals("", unicode.getText().toString());
        assertEquals("", latin.getText().toString());
        // Delete on an empty tampilan must leave it empty rather than fail.
        keyboard.findViewById(R.id.imageButtonDelete).performClick();
        assertEquals("", keyboard.tampilan);
    }

    @Test
    public void savesTheImageNamedFromTheLatin() throws Exception {
        // The Latin reading hana must become the display name that assertSavedImage checks.
        keyboard.findViewById(R.id.ha).performClick();
        keyboard.findViewById(R.id.na).performClick();
        keyboard.findViewById(R.id.buttonSave).performClick();
        App.assertSavedImage(keyboard, "hana");
        assertEquals(Arrays.asList("Gambar disimpan."), App.snackbars(keyboard));
    }

    @Test
    public void aFileSaveThatCannotOpenItsFileReportsNoSave() throws Exception {
        // A letter is typed first, so the save gets past the nothing-typed warning and reaches the
        // blocked file write.
        keyboard.findViewById(R.id.ha).performClick();
        App.pressSaveOnApi29WithTheFolderBlocked(keyboard.findViewById(R.id.buttonSave));
        assertEquals(Arrays.asList(), App.snackbars(keyboard));
    }

    @Test
    public void copiesTheUnicode() {
        keyboard.findViewById(R.id.ha).performClick();
        keyboard.findViewById(R.id.na).performClick();
        keyboard.findViewById(R.id.buttonCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) keyboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ꦲꦤ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Arrays.asList("Teks disalin"), App.snackbars(keyboard));
    }

    @Test
    public void saveAndCopyWithNothingTypedOnlyWarn() {
        // With nothing typed, save only warns and adds no MediaStore row.
        keyboard.findViewById(R.id.buttonSave).performClick();
        assertEquals(Arrays.asList("Eits, tidak ada tulisannya~"), App.snackbars(keyboard));
        assertTrue(shadowOf(keyboard.getContentResolver()).getInsertStatements().isEmpty());
        keyboard.findViewById(R.id.buttonCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) keyboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        // Only the newest snackbar is checked, since the first warning may still be in the window.
        List<String> snackbars = App.snackbars(keyboard);
        assertEquals("Eits, tidak ada tulisannya~", snackbars.get(snackbars.size() - 1));
    }
}
