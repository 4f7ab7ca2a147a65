package com.valmevan.nulisjawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and reads what it shows. */
final class App {

    private App() {
    }

    /** The manifest's launcher activity, started with the intent the launcher uses. */
    static NewMainActivity launch() {
        return start(NewMainActivity.class, launchIntent());
    }

    static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts an activity from an intent the app sent, as the system would. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void tapTab(NewMainActivity activity, int position) {
        AHBottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.getChildAt(position).performClick();
        idle();
    }

    /** The keyboard screen, as the "Mengetik" tab opens it. */
    static KeyboardJawaActivity openKeyboard(NewMainActivity main) {
        tapTab(main, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return start(KeyboardJawaActivity.class, intent);
    }

    /** Checks the one MediaStore entry a save made and the JPEG written to it. */
    static void assertSavedImage(Activity activity, String name) throws Exception {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ContentValues inserted = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(name, inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/jpeg", inserted.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/Nulis Aksara Jawa/AksaraJawa", inserted.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(Integer.valueOf(1), inserted.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        ContentValues updated = resolver.getUpdateStatements().get(0).getContentValues();
        assertEquals(Integer.valueOf(0), updated.getAsInteger(MediaStore.MediaColumns.IS_PENDING));

        Uri uri = resolver.getUpdateStatements().get(0).getUri();
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals("image/jpeg", options.outMimeType);
        assertTrue(options.outWidth >= 900);
        assertEquals(600, options.outHeight);
    }

    /**
     * Presses a save button as on API 29 with storage allowed, while a plain file named
     * NulisAksaraJawa stands where the image folder goes, so the image file cannot be made.
     */
    static void pressSaveOnApi29WithTheFolderBlocked(View save) throws Exception {
        File blocker = new File(Environment.getExternalStorageDirectory(), "NulisAksaraJawa");
        blocker.createNewFile();
        assertTrue(blocker.isFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            save.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the snackbars now in the window, oldest first. */
    static List<String> snackbars(Activity activity) {
        idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
