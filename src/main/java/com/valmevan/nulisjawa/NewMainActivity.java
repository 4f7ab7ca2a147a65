/*
 * Hosts the main screen: a three-tab bottom bar whose first and third tabs swap a fragment into
 * the frame container, and whose middle tab launches a separate keyboard activity. On creation it
 * builds the bar and asks for storage write permission when it is missing on releases before
 * Android 11. It then selects tab 0, which runs the tab listener and shows the convert fragment.
 * Permission results are passed to the convert fragment before being handled here. Back presses go
 * through a two-press exit confirmation that uses the stored time of the last prompt.
 */
package com.valmevan.nulisjawa;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.material.snackbar.Snackbar;

public class NewMainActivity extends AppCompatActivity {

    AHBottomNavigation bottomNavigation;
    Fragment fragmentConvert, fragmentAbout;
    /**
     * Wall-clock milliseconds of the last back press that showed the exit prompt; it starts at 0,
     * so the first press never exits.
     */
    private long mBackPressed;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Request code for the storage request, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Whether write storage access is held; set in onCreate and refreshed after a granted result.
     */
    boolean hasPermission;
    String TAG_ORDER_FRAGMENT = "fragment_order";
    /**
     * Index of the last tab handled by the listener, including 1 even though that tab is not kept
     * selected.
     */
    int previousPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        getSupportActionBar().hide();

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Force the titles to be displayed
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        bottomNavigation.setDefaultBackgroundColor(Color.WHITE);

        // Change colors
        bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.colorAccent));

        // Created once per activity instance and reused by every later selection of tab 0.
        fragmentConvert = new ConvertFragment();

        // check write storage permission
        hasPermission = ContextCompat.checkSelfPermission(NewMainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // On Android 11 and later no request is made, even when the permission is not granted.
        if (!hasPermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE
            );
        }

        // Items are added in this order, so their indexes 0, 1 and 2 are the positions the tab
        // listener switches on.
        AHBottomNavigationItem item1 = new AHBottomNavigationItem("Konversi", R.drawable.ic_convert);
        bottomNavigation.addItem(item1);

        AHBottomNavigationItem item2 = new AHBottomNavigationItem("Mengetik", R.drawable.ic_keyboard);
        bottomNavigation.addItem(item2);

        AHBottomNavigationItem item3 = new AHBottomNavigationItem("Tentang", R.drawable.ic_info);
        bottomNavigation.addItem(item3);

        bottomNavigation.setBehaviorTranslationEnabled(true);

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                switch (position) {
                    case 0:
                        // fragmentConvert is kept across selections. Both branches replace, which
                        // removes whatever else is in the frame, such as the about fragment or a
                        // convert fragment restored after the activity was recreated.
                        if (!fragmentConvert.isAdded()) {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frame, fragmentConvert)
                                    .commit();
                        } else {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frame, fragmentConvert)
                                    .commit();
                        }
                        break;

                    case 1:
                        // open activity keyboard jawa
                        Intent intent = new Intent(NewMainActivity.this, KeyboardJawaActivity.class);
                        startActivity(intent);
                        break;
                        
                    case 2:
                        // A new instance is made on every selection, so isAdded() is false here
                        // and the first branch runs. It replaces the convert fragment or an
                        // earlier about fragment.
                        fragmentAbout = new AboutFragment();
                        if (!fragmentAbout.isAdded()) {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frame, fragmentAbout)
                                    .commit();
                        } else {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frame, fragmentAbout)
                                    .commit();
                        }
                        break;
                }
                previousPosition = position;
                // the keyboard tab opens an activity and is not kept selected
                return position != 1;
            }
        });

        // Selecting tab 0 runs the listener, which puts the convert fragment in the frame at
        // startup.
        bottomNavigation.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only through exitCheck.
        exitCheck();
    }

    public void exitCheck() {
        long t = System.currentTimeMillis();
        // Exits only when the last prompt was shown under 2000 ms ago: with a prompt at 9000 and a
        // press at 10000, 11000 > 10000 finishes; a press at 12500 gives 11000 < 12500 and shows
        // the prompt again.
        if (mBackPressed + TIME_INTERVAL > t) {
            super.onBackPressed();
            return;

        } else {
            Snackbar.make(bottomNavigation, "Tekan kembali sekali lagi untuk keluar",
                    Snackbar.LENGTH_LONG).show();
        }
        // Reached only after the prompt, so the window restarts from this press.
        mBackPressed = System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The convert tab answers the same request code.
        fragmentConvert.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the fragment alone.
        if (requestCode == REQUEST_WRITE_STORAGE){

            // An empty result array, as when the request is cancelled, goes to the else branch and
            // shows the prompt.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // Queries the permission again rather than relying on the result array.
                hasPermission = ContextCompat.checkSelfPermission(NewMainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            } else {
                Snackbar.make(bottomNavigation, "Mohon izinkan aplikasi untuk mengakses media agar dapat menyimpan gambar",
                        Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
