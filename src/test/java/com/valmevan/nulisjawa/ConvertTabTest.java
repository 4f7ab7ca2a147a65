/*
 * Robolectric tests of the convert tab that NewMainActivity shows at launch. Before each test the
 * app is started through App.launch, and the test finds the Latin input, the Unicode result and
 * the preview image. It then drives them with clicks, Enter key events and touches. The checks
 * cover converting with and without the murda box, input that yields nothing, the preset text
 * cleared on first touch, the hint views, saving through MediaStore, a save whose file cannot be
 * made, and copying.
 */
package com.valmevan.nulisjawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertTabTest {

    private NewMainActivity activity;
    private EditText input;
    private TextView unicode;
    private ImageView preview;

    /**
     * Runs before each test, so every test gets a freshly launched activity and fields bound to
     * that activity's views.
     */
    @Before
    public void startApp() {
        activity = App.launch();
        input = activity.findViewById(R.id.editTextInputLatin);
        unicode = activity.findViewById(R.id.textViewHasilUnicode);
        preview = activity.findViewById(R.id.imageViewResult);
    }

    @Test
    public void convertsOnButtonAndEnterWithMurdaSwitch() {
        // The drawable is kept by reference, so assertNotSame shows that converting set a
        // different drawable object.
        Drawable before = preview.getDrawable();
        input.setText("kita");
        activity.findViewById(R.id.buttonConvert).performClick();
        assertEquals("ꦏꦶꦠ", unicode.getText().toString());
        assertNotSame(before, preview.getDrawable());

        // The click turns the murda box on. Enter on the input then converts with it, and the
        // input keeps the text as typed.
        activity.findViewById(R.id.checkBoxMurda).performClick();
        input.setText("nagara");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("ꦟꦓꦫ", unicode.getText().toString());
        assertEquals("nagara", input.getText().toString());
    }

    @Test
    public void onlySpacesAndPunctuationLeaveThePreviousResult() {
        Drawable before = preview.getDrawable();
        // Spaces and punctuation alone, and then an empty field, must change nothing. The result
        // still shows the launch text halo converted, and the preview keeps its launch drawable,
        // both for the button and for Enter.
        input.setText(" ,.!?");
        activity.findViewById(R.id.buttonConvert).performClick();
        input.setText("");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("ꦲꦭꦺꦴ", unicode.getText().toString());
        assertSame(before, preview.getDrawable());
    }

    @Test
    public void firstTouchClearsThePresetTextOnly() {
        touch(input);
        assertEquals("", input.getText().toString());
        input.setText("kula");
        touch(input);
        assertEquals("kula", input.getText().toString());
    }

    /**
     * Sends a down and an up at the same instant at point 5,5 of the view itself, so its touch
     * handling sees a tap without the window's hit testing.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void hintsFollowSpacesEAndDigits() {
        View spasi = activity.findViewById(R.id.textViewSuggestionSpasi);
        View e = activity.findViewById(R.id.textViewSuggestionE);
        View angka = activity.findViewById(R.id.textViewSuggestionAngka);
        // "kula 7" has a space and a digit but no e, so spasi and angka show and e is gone. "sate"
        // flips all three.
        input.setText("kula 7");
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.VISIBLE),
                Arrays.asList(spasi.getVisibility(), e.getVisibility(), angka.getVisibility()));
        input.setText("sate");
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE),
                Arrays.asList(spasi.getVisibility(), e.getVisibility(), angka.getVisibility()));
    }

    @Test
    public void savesTheImageThroughMediaStore() throws Exception {
        // The space and the exclamation mark are expected to turn into hyphens in the display
        // name: "halo dunia!" gives halo-dunia-.
        input.setText("halo dunia!");
        activity.findViewById(R.id.imageButtonSave).performClick();
        App.assertSavedImage(activity, "halo-dunia-");
        assertEquals(Arrays.asList("Gambar disimpan."), App.snackbars(activity));
    }

    @Test
    public void aFileSaveThatCannotOpenItsFileReportsNoSave() throws Exception {
        // With a plain file standing on the image folder's path, the save cannot write, and it
        // must show no snackbar at all.
        App.pressSaveOnApi29WithTheFolderBlocked(activity.findViewById(R.id.imageButtonSave));
        assertEquals(Arrays.asList(), App.snackbars(activity));
    }

    @Test
    public void copiesTheUnicode() {
        // No convert click comes first, yet the clip must hold kita converted.
        input.setText("kita");
        activity.findViewById(R.id.imageButtonSalin).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ꦏꦶꦠ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Arrays.asList("Teks disalin"), App.snackbars(activity));
    }
}
