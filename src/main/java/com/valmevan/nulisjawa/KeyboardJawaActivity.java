/*
 * Runs a screen where the user builds text by tapping image keys, sees it drawn in the bundled
 * han.ttf font as a bitmap preview, and reads its Unicode and Latin forms underneath. Every key
 * press goes through onClick, which appends one or two characters to tampilan and calls gambar.
 * gambar redraws the preview, fills the Unicode view through Convert, then calls konversi to fill
 * the Latin view, so all three views follow tampilan. Saving and copying read that same state:
 * saveImage redraws tampilan at a larger size and names the file after the Latin text already on
 * screen, while copyText puts the Unicode conversion on the clipboard. From Android 11 storage
 * goes through MediaStore; below that the code writes a file by path after a runtime permission,
 * and delete, clear, save and copy each give an interstitial ad a chance to show.
 */
package com.valmevan.nulisjawa;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.valmevan.nulisjawa.converter.Convert;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Acts as the click listener for every key and for delete, clear, save and copy; only the
 * switch-keyboard button has a listener of its own.
 */
public class KeyboardJawaActivity extends AppCompatActivity implements View.OnClickListener {

    String tulisan = "";
    /**
     * The entered text as key characters, drawn with han.ttf in gambar and saveImage and passed to
     * Convert for the Unicode and Latin views. Delete trims it one character at a time, so a key
     * that appended two characters needs two presses to remove.
     */
    String tampilan = "";
    /**
     * True while layoutSandangan is the panel on screen; only the switch button's listener flips
     * it, always together with both layouts' visibility and the button label.
     */
    Boolean keyboardSandangan = false;
    /**
     * Shared converter used for the Unicode view in gambar and for the clipboard text in onClick.
     */
    Convert convert;
    /**
     * Key buttons; each is looked up by id in onCreate and routed to onClick, where the view id
     * alone decides what is appended.
     */
    ImageButton ha, na, ca, ra, ka, da, ta, sa, wa, la, pa, dha, ja, ya, nya, ma, ga, ba, tha, nga, pha, pna, pca, pra, pka, pda, pta, psa, pwa,
            pla, ppa, pdha, pja, pya, pnya, pma, pga, pba, ptha, pnga, su, si, se, se2, so, ng, r, h, pangkon, ra2, re, re2, le, ya2, spasi, awal, titik, koma,
            mna, mka, mta, msa, mpa, mnya, mga, mba, mpna, mpka, mpta, mpsa, mppa, mpnya, mpga, mpba, sw_a, sw_i, sw_u, sw_e, sw_o, kha, fa, dza, gha, za,
            padapangkat, a1, a2, a3, a4, a5, a6, a7, a8, a9, a0;
    ImageButton imageButtonDelete, imageButtonClear, speak;
    FloatingActionButton buttonSave, buttonCopy;
    Button buttonSwitchKeyboard;
    ImageView imageViewResult;
    TextView textViewResult, textViewResultUnicode;
    RelativeLayout layoutKeyboardJawa;
    LinearLayout layoutAksara, layoutSandangan;
    AdView adView;
    /**
     * Request code passed to requestPermissions in onCreate and matched in
     * onRequestPermissionsResult; its value only has to agree between those two places.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Written in onCreate and again on each save below Android 11, so a permission granted later,
     * for example in system settings, is picked up at the next save.
     */
    boolean hasPermission;
    /**
     * Holds a loaded ad that has not been shown yet; displayInterstitial shows it and clears it.
     */
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_jawa);
        // getSupportActionBar() returns null when the theme provides no action bar, so these three
        // calls assume the theme supplies one.
        getSupportActionBar().setElevation(0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Mengetik Aksara Jawa");

        convert = new Convert();

        imageButtonDelete = findViewById(R.id.imageButtonDelete);
        imageButtonDelete.setOnClickListener(this);
        imageButtonClear = findViewById(R.id.imageButtonClear);
        imageButtonClear.setOnClickListener(this);

        buttonSave = findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(this);
        buttonCopy = findViewById(R.id.buttonCopy);
        buttonCopy.setOnClickListener(this);

        layoutAksara = findViewById(R.id.layoutAksara);
        // The letter panel starts visible and the other hidden, matching the initial false of
        // keyboardSandangan.
        layoutAksara.setVisibility(View.VISIBLE);
        layoutSandangan = findViewById(R.id.layoutSandangan);
        layoutSandangan.setVisibility(View.GONE);

        buttonSwitchKeyboard = findViewById(R.id.buttonSwitchKeyboard);
        buttonSwitchKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two key panels; exactly one of them is visible after each
                // press.
                if (keyboardSandangan) {
                    layoutAksara.setVisibility(View.VISIBLE);
                    layoutSandangan.setVisibility(View.GONE);
                    // The label names the panel the next press will open, not the one now on
                    // screen.
                    buttonSwitchKeyboard.setText(R.string.text_keyboard_sandangan);
                    keyboardSandangan = false;
                } else {
                    layoutSandangan.setVisibility(View.VISIBLE);
                    layoutAksara.setVisibility(View.GONE);
                    buttonSwitchKeyboard.setText(R.string.text_keyboard_aksara);
                    keyboardSandangan = true;
                }
            }
        });

        layoutKeyboardJawa = findViewById(R.id.layoutKeyboardJawa);
        imageViewResult = findViewById(R.id.imageViewResult);
        textViewResult = findViewById(R.id.textViewResult);
        textViewResultUnicode = findViewById(R.id.textViewResultUnicode);

        // Below Android 11 saving writes into shared storage by path and needs
        // WRITE_EXTERNAL_STORAGE; from Android 11 on saveImage goes through MediaStore and no
        // permission is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if(!hasPermission) {
                // The answer arrives later in onRequestPermissionsResult; a refusal does not block
                // typing, only saving, which checks the permission again at press time.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            }
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded once per activity. Until it arrives, if loading fails, or once it has been shown,
        // interstitial is null and displayInterstitial does nothing.
        InterstitialAd.load(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd mInterstitialAd) {
                interstitial = mInterstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitial = null;
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);
        // The banner is shown only after a successful load and set to GONE on failure, so a failed
        // request leaves no empty space in the layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adView.setVisibility(View.GONE);
            }
        });

        // Every key is wired the same way: found by id, then given this activity as listener; a
        // key present in the layout but not wired here never reaches onClick.
        ha = findViewById(R.id.ha);
        ha.setOnClickListener(this);
        na = findViewById(R.id.na);
        na.setOnClickListener(this);
        ca = findViewById(R.id.ca);
        ca.setOnClickListener(this);
        ra = findViewById(R.id.ra);
        ra.setOnClickListener(this);

        ka = findViewById(R.id.ka);
        ka.setOnClickListener(this);
        da = findViewById(R.id.da);
        da.setOnClickListener(this);
        ta = findViewById(R.id.ta);
        ta.setOnClickListener(this);
        sa = findViewById(R.id.sa);
        sa.setOnClickListener(this);

        wa = findViewById(R.id.wa);
        wa.setOnClickListener(this);
        la = findViewById(R.id.la);
        la.setOnClickListener(this);
        pa = findViewById(R.id.pa);
        pa.setOnClickListener(this);
        dha = findViewById(R.id.dha);
        dha.setOnClickListener(this);

        ja = findViewById(R.id.ja);
        ja.setOnClickListener(this);
        ya = findViewById(R.id.ya);
        ya.setOnClickListener(this);
        nya = findViewById(R.id.nya);
        nya.setOnClickListener(this);
        ma = findViewById(R.id.ma);
        ma.setOnClickListener(this);

        ga = findViewById(R.id.ga);
        ga.setOnClickListener(this);
        ba = findViewById(R.id.ba);
        ba.setOnClickListener(this);
        tha = findViewById(R.id.tha);
        tha.setOnClickListener(this);
        nga = findViewById(R.id.nga);
        nga.setOnClickListener(this);

        pha = findViewById(R.id.pha);
        pha.setOnClickListener(this);
        pna = findViewById(R.id.pna);
        pna.setOnClickListener(this);
        pca = findViewById(R.id.pca);
        pca.setOnClickListener(this);
        pra = findViewById(R.id.pra);
        pra.setOnClickListener(this);

        pka = findViewById(R.id.pka);
        pka.setOnClickListener(this);
        pda = findViewById(R.id.pda);
        pda.setOnClickListener(this);
        pta = findViewById(R.id.pta);
        pta.setOnClickListener(this);
        psa = findViewById(R.id.psa);
        psa.setOnClickListener(this);

        pwa = findViewById(R.id.pwa);
        pwa.setOnClickListener(this);
        pla = findViewById(R.id.pla);
        pla.setOnClickListener(this);
        ppa = findViewById(R.id.ppa);
        ppa.setOnClickListener(this);
        pdha = findViewById(R.id.pdha);
        pdha.setOnClickListener(this);

        pja = findViewById(R.id.pja);
        pja.setOnClickListener(this);
        pya = findViewById(R.id.pya);
        pya.setOnClickListener(this);
        pnya = findViewById(R.id.pnya);
        pnya.setOnClickListener(this);
        pma = findViewById(R.id.pma);
        pma.setOnClickListener(this);

        pga = findViewById(R.id.pga);
        pga.setOnClickListener(this);
        pba = findViewById(R.id.pba);
        pba.setOnClickListener(this);
        ptha = findViewById(R.id.ptha);
        ptha.setOnClickListener(this);
        pnga = findViewById(R.id.pnga);
        pnga.setOnClickListener(this);

        su = findViewById(R.id.su);
        su.setOnClickListener(this);
        si = findViewById(R.id.si);
        si.setOnClickListener(this);
        se = findViewById(R.id.se);
        se.setOnClickListener(this);
        se2 = findViewById(R.id.se2);
        se2.setOnClickListener(this);

        so = findViewById(R.id.so);
        so.setOnClickListener(this);
        ng = findViewById(R.id.ng);
        ng.setOnClickListener(this);
        r = findViewById(R.id.r);
        r.setOnClickListener(this);
        h = findViewById(R.id.h);
        h.setOnClickListener(this);
        pangkon = findViewById(R.id.pangkon);
        pangkon.setOnClickListener(this);
        ra2 = findViewById(R.id.ra2);
        ra2.setOnClickListener(this);
        re = findViewById(R.id.re);
        re.setOnClickListener(this);
        re2 = findViewById(R.id.re2);
        re2.setOnClickListener(this);
        le = findViewById(R.id.le);
        le.setOnClickListener(this);
        ya2 = findViewById(R.id.ya2);
        ya2.setOnClickListener(this);

        spasi = findViewById(R.id.spasi);
        spasi.setOnClickListener(this);
        awal = findViewById(R.id.awal);
        awal.setOnClickListener(this);
        titik = findViewById(R.id.titik);
        titik.setOnClickListener(this);
        koma = findViewById(R.id.koma);
        koma.setOnClickListener(this);
        mna = findViewById(R.id.mna);
        mna.setOnClickListener(this);
        mka = findViewById(R.id.mka);
        mka.setOnClickListener(this);
        mta = findViewById(R.id.mta);
        mta.setOnClickListener(this);
        msa = findViewById(R.id.msa);
        msa.setOnClickListener(this);
        mpa = findViewById(R.id.mpa);
        mpa.setOnClickListener(this);
        mnya = findViewById(R.id.mnya);
        mnya.setOnClickListener(this);
        mga = findViewById(R.id.mga);
        mga.setOnClickListener(this);
        mba = findViewById(R.id.mba);
        mba.setOnClickListener(this);
        mpna = findViewById(R.id.mpna);
        mpna.setOnClickListener(this);
        mpka = findViewById(R.id.mpka);
        mpka.setOnClickListener(this);
        mpta = findViewById(R.id.mpta);
        mpta.setOnClickListener(this);
        mpsa = findViewById(R.id.mpsa);
        mpsa.setOnClickListener(this);
        mppa = findViewById(R.id.mppa);
        mppa.setOnClickListener(this);
        mpnya = findViewById(R.id.mpnya);
        mpnya.setOnClickListener(this);
        mpga = findViewById(R.id.mpga);
        mpga.setOnClickListener(this);
        mpba = findViewById(R.id.mpba);
        mpba.setOnClickListener(this);

        sw_a = findViewById(R.id.sw_a);
        sw_a.setOnClickListener(this);
        sw_i = findViewById(R.id.sw_i);
        sw_i.setOnClickListener(this);
        sw_u = findViewById(R.id.sw_u);
        sw_u.setOnClickListener(this);
        sw_e = findViewById(R.id.sw_e);
        sw_e.setOnClickListener(this);
        sw_o = findViewById(R.id.sw_o);
        sw_o.setOnClickListener(this);

        kha = findViewById(R.id.kha);
        kha.setOnClickListener(this);
        fa = findViewById(R.id.fa);
        fa.setOnClickListener(this);
        dza = findViewById(R.id.dza);
        dza.setOnClickListener(this);
        gha = findViewById(R.id.gha);
        gha.setOnClickListener(this);
        za = findViewById(R.id.za);
        za.setOnClickListener(this);
        padapangkat = findViewById(R.id.padapangkat);
        padapangkat.setOnClickListener(this);

        a1 = findViewById(R.id.a1);
        a1.setOnClickListener(this);
        a2 = findViewById(R.id.a2);
        a2.setOnClickListener(this);
        a3 = findViewById(R.id.a3);
        a3.setOnClickListener(this);
        a4 = findViewById(R.id.a4);
        a4.setOnClickListener(this);
        a5 = findViewById(R.id.a5);
        a5.setOnClickListener(this);
        a6 = findViewById(R.id.a6);
        a6.setOnClickListener(this);
        a7 = findViewById(R.id.a7);
        a7.setOnClickListener(this);
        a8 = findViewById(R.id.a8);
        a8.setOnClickListener(this);
        a9 = findViewById(R.id.a9);
        a9.setOnClickListener(this);
        a0 = findViewById(R.id.a0);
        a0.setOnClickListener(this);
        // Draws the empty preview and fills both text views once, so the screen is consistent
        // before the first key press.
        gambar();
    }

    /**
     * Rebuilds the preview from tampilan, then refreshes the Unicode and Latin views; any change
     * to tampilan must be followed by this call or the views fall out of step. The bitmap is the
     * measured text width plus 25 pixels on each side by a fixed 150: text measuring 300 pixels
     * gives a 350 by 150 bitmap. With tampilan empty the width is 50, so createBitmap still
     * receives a positive size.
     */
    public void gambar() {
        Paint paint = new Paint();
        // This paint only measures; paint2 draws with the same size 60 and the same typeface,
        // which keeps the measured width equal to what is drawn.
        paint.setTextSize(60);
        Typeface face = Typeface.createFromAsset(getAssets(), "han.ttf");
        paint.setTypeface(face);

        int panjang = 50 + Math.round(paint.measureText(tampilan));
        // A new bitmap is made on every call because its width follows the text length.
        Bitmap bitmap = Bitmap.createBitmap(panjang, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint2 = new Paint();
        paint2.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        paint2.setStyle(Paint.Style.FILL);
        // The whole bitmap is filled with the primary color first, so the white text sits on a
        // solid background instead of transparency.
        canvas.drawRect(0, 0, panjang, 150, paint2);
        paint2.setColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, null));
        paint2.setTextSize(60);
        paint2.setTypeface(face);
        float x = 25;
        // The text starts at x 25, matching the 25-pixel margin in the width; the baseline at 100
        // of 150 leaves 50 pixels below it for glyph parts that descend.
        float y = 100;
        canvas.drawText(tampilan, x, y, paint2);
        imageViewResult.setImageBitmap(bitmap);
        // Both conversions read tampilan directly, never the bitmap.
        String hasilUnicode = convert.convertToUnicode(tampilan);
        textViewResultUnicode.setText(hasilUnicode);

        // Has to run after tampilan changes, because saveImage takes its file name from the Latin
        // text this writes.
        konversi();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ha:
                tampilan = tampilan + "a";
                tulisan = tulisan + "ha";
                gambar();
                break;
            case R.id.na:
                tampilan = tampilan + "n";
                tulisan = tulisan + "na";
                gambar();
                break;
            case R.id.ca:
                tampilan = tampilan + "c";
                tulisan = tulisan + "ca";
                gambar();
                break;
            case R.id.ra:
                tampilan = tampilan + "r";
                tulisan = tulisan + "ra";
                gambar();
                break;
            case R.id.ka:
                tampilan = tampilan + "k";
                tulisan = tulisan + "ka";
                gambar();
                break;
            case R.id.da:
                tampilan = tampilan + "f";
                tulisan = tulisan + "da";
                gambar();
                break;
            case R.id.ta:
                tampilan = tampilan + "t";
                tulisan = tulisan + "ta";
                gambar();
                break;
            case R.id.sa:
                tampilan = tampilan + "s";
                tulisan = tulisan + "sa";
                gambar();
                break;
            case R.id.wa:
                tampilan = tampilan + "w";
                tulisan = tulisan + "wa";
                gambar();
                break;
            case R.id.la:
                tampilan = tampilan + "l";
                tulisan = tulisan + "la";
                gambar();
                break;
            case R.id.pa:
                tampilan = tampilan + "p";
                tulisan = tulisan + "pa";
                gambar();
                break;
            case R.id.dha:
                tampilan = tampilan + "d";
                tulisan = tulisan + "dha";
                gambar();
                break;
            case R.id.ja:
                tampilan = tampilan + "j";
                tulisan = tulisan + "ja";
                gambar();
                break;
            case R.id.ya:
                tampilan = tampilan + "y";
                tulisan = tulisan + "ya";
                gambar();
                break;
            case R.id.nya:
                tampilan = tampilan + "v";
                tulisan = tulisan + "nya";
                gambar();
                break;
            case R.id.ma:
                tampilan = tampilan + "m";
                tulisan = tulisan + "ma";
                gambar();
                break;
            case R.id.ga:
                tampilan = tampilan + "g";
                tulisan = tulisan + "ga";
                gambar();
                break;
            case R.id.ba:
                tampilan = tampilan + "b";
                tulisan = tulisan + "ba";
                gambar();
                break;
            case R.id.tha:
                tampilan = tampilan + "q";
                tulisan = tulisan + "tha";
                gambar();
                break;
            case R.id.nga:
                tampilan = tampilan + "z";
                tulisan = tulisan + "nga";
                gambar();
                break;
            // From pha through pnga each case appends the upper-case form of its plain key's
            // character, as na appends 'n' and pna appends 'N'; pha is the one exception, since ha
            // appends 'a' while pha appends 'H'.
            case R.id.pha:
                tampilan = tampilan + "H";
                tulisan = tulisan + "/ha";
                gambar();
                break;
            case R.id.pna:
                tampilan = tampilan + "N";
                tulisan = tulisan + "/na";
                gambar();
                break;
            case R.id.pca:
                tampilan = tampilan + "C";
                tulisan = tulisan + "/ca";
                gambar();
                break;
            case R.id.pra:
                tampilan = tampilan + "R";
                tulisan = tulisan + "/ra";
                gambar();
                break;
            case R.id.pka:
                tampilan = tampilan + "K";
                tulisan = tulisan + "/ka";
                gambar();
                break;
            case R.id.pda:
                tampilan = tampilan + "F";
                tulisan = tulisan + "/da";
                gambar();
                break;
            case R.id.pta:
                tampilan = tampilan + "T";
                tulisan = tulisan + "/ta";
                gambar();
                break;
            case R.id.psa:
                tampilan = tampilan + "S";
                tulisan = tulisan + "/sa";
                gambar();
                break;
            case R.id.pwa:
                tampilan = tampilan + "W";
                tulisan = tulisan + "/wa";
                gambar();
                break;
            case R.id.pla:
                tampilan = tampilan + "L";
                tulisan = tulisan + "/la";
                gambar();
                break;
            case R.id.ppa:
                tampilan = tampilan + "P";
                tulisan = tulisan + "/pa";
                gambar();
                break;
            case R.id.pdha:
                tampilan = tampilan + "D";
                tulisan = tulisan + "/dha";
                gambar();
                break;
            case R.id.pja:
                tampilan = tampilan + "J";
                tulisan = tulisan + "/ja";
                gambar();
                break;
            case R.id.pya:
                tampilan = tampilan + "Y";
                tulisan = tulisan + "/ya";
                gambar();
                break;
            case R.id.pnya:
                tampilan = tampilan + "V";
                tulisan = tulisan + "/nya";
                gambar();
                break;
            case R.id.pma:
                tampilan = tampilan + "M";
                tulisan = tulisan + "/ma";
                gambar();
                break;
            case R.id.pga:
                tampilan = tampilan + "G";
                tulisan = tulisan + "/ga";
                gambar();
                break;
            case R.id.pba:
                tampilan = tampilan + "B";
                tulisan = tulisan + "/ba";
                gambar();
                break;
            case R.id.ptha:
                tampilan = tampilan + "Q";
                tulisan = tulisan + "/tha";
                gambar();
                break;
            case R.id.pnga:
                tampilan = tampilan + "Z";
                tulisan = tulisan + "/nga";
                gambar();
                break;
            case R.id.su:
                tampilan = tampilan + "u";
                tulisan = tulisan + "u";
                gambar();
                break;
            case R.id.si:
                tampilan = tampilan + "i";
                tulisan = tulisan + "i";
                gambar();
                break;
            case R.id.se:
                tampilan = tampilan + "e";
                tulisan = tulisan + "e";
                gambar();
                break;
            case R.id.se2:
                tampilan = tampilan + "[";
                tulisan = tulisan + "[";
                gambar();
                break;
            case R.id.so:
                tampilan = tampilan + "o";
                tulisan = tulisan + "o";
                gambar();
                break;
            case R.id.ng:
                tampilan = tampilan + "=";
                tulisan = tulisan + "ng";
                gambar();
                break;
            case R.id.r:
                tampilan = tampilan + "/";
                tulisan = tulisan + "r";
                gambar();
                break;
            case R.id.h:
                tampilan = tampilan + "h";
                tulisan = tulisan + "h";
                gambar();
                break;
            case R.id.pangkon:
                // The Java literal "\\" is a single backslash character.
                tampilan = tampilan + "\\";
                tulisan = tulisan + "&";
                gambar();
                break;
            case R.id.ra2:
                tampilan = tampilan + "]";
                tulisan = tulisan + "#ra";
                gambar();
                break;
            case R.id.re:
                tampilan = tampilan + "}";
                tulisan = tulisan + "#re";
                gambar();
                break;
            case R.id.re2:
                tampilan = tampilan + "x";
                tulisan = tulisan + "re";
                gambar();
                break;
            case R.id.le:
                tampilan = tampilan + "X";
                tulisan = tulisan + "le";
                gambar();
                break;
            case R.id.ya2:
                tampilan = tampilan + "-";
                tulisan = tulisan + "#ya";
                gambar();
                break;
            case R.id.spasi:
                tampilan = tampilan + " ";
                tulisan = tulisan + " ";
                gambar();
                break;
            case R.id.awal:
                tampilan = tampilan + "?";
                tulisan = tulisan + " ";
                gambar();
                break;
            case R.id.titik:
                tampilan = tampilan + ".";
                tulisan = tulisan + ".";
                gambar();
                break;
            case R.id.koma:
                tampilan = tampilan + ",";
                tulisan = tulisan + ",";
                gambar();
                break;
            // The m-prefixed cases append the symbols '!' through '*'; their tulisan parts repeat
            // the plain syllables of the matching letter keys.
            case R.id.mna:
                tampilan = tampilan + "!";
                tulisan = tulisan + "na";
                gambar();
                break;
            case R.id.mka:
                tampilan = tampilan + "@";
                tulisan = tulisan + "ka";
                gambar();
                break;
            case R.id.mta:
                tampilan = tampilan + "#";
                tulisan = tulisan + "ta";
                gambar();
                break;
            case R.id.msa:
                tampilan = tampilan + "$";
                tulisan = tulisan + "sa";
                gambar();
                break;
            case R.id.mpa:
                tampilan = tampilan + "%";
                tulisan = tulisan + "pa";
                gambar();
                break;
            case R.id.mnya:
                tampilan = tampilan + "^";
                tulisan = tulisan + "nya";
                gambar();
                break;
            case R.id.mga:
                tampilan = tampilan + "&";
                tulisan = tulisan + "ga";
                gambar();
                break;
            case R.id.mba:
                tampilan = tampilan + "*";
                tulisan = tulisan + "ba";
                gambar();
                break;
            case R.id.mpna:
                tampilan = tampilan + "\u00ae";
                tulisan = tulisan + "/na";
                gambar();
                break;
            case R.id.mpka:
                tampilan = tampilan + "\u00af";
                tulisan = tulisan + "/ka";
                gambar();
                break;
            case R.id.mpta:
                tampilan = tampilan + "\u00b0";
                tulisan = tulisan + "/ta";
                gambar();
                break;
            case R.id.mpsa:
                tampilan = tampilan + "\u00b1";
                tulisan = tulisan + "/sa";
                gambar();
                break;
            case R.id.mppa:
                tampilan = tampilan + "\u00b2";
                tulisan = tulisan + "/pa";
                gambar();
                break;
            case R.id.mpnya:
                tampilan = tampilan + "\u00b3";
                tulisan = tulisan + "/nya";
                gambar();
                break;
            case R.id.mpga:
                tampilan = tampilan + "\u00b4";
                tulisan = tulisan + "/ga";
                gambar();
                break;
            case R.id.mpba:
                tampilan = tampilan + "\u03bc";
                tulisan = tulisan + "/ba";
                gambar();
                break;
            case R.id.sw_a:
                tampilan = tampilan + "A";
                tulisan = tulisan + "A";
                gambar();
                break;
            case R.id.sw_i:
                tampilan = tampilan + "I";
                tulisan = tulisan + "I";
                gambar();
                break;
            case R.id.sw_u:
                tampilan = tampilan + "U";
                tulisan = tulisan + "U";
                gambar();
                break;
            case R.id.sw_e:
                tampilan = tampilan + "E";
                tulisan = tulisan + "E";
                gambar();
                break;
            case R.id.sw_o:
                tampilan = tampilan + "O";
                tulisan = tulisan + "O";
                gambar();
                break;
            // Two characters are appended here, so a single delete press leaves the 'k' behind.
            case R.id.kha:
                tampilan = tampilan + "k+";
                tulisan = tulisan + "kha";
                gambar();
                break;
            case R.id.fa:
                tampilan = tampilan + "p+";
                tulisan = tulisan + "fa";
                gambar();
                break;
            case R.id.dza:
                tampilan = tampilan + "f+";
                tulisan = tulisan + "dza";
                gambar();
                break;
            case R.id.gha:
                tampilan = tampilan + "g+";
                tulisan = tulisan + "gha";
                gambar();
                break;
            case R.id.za:
                tampilan = tampilan + "j+";
                tulisan = tulisan + "za";
                gambar();
                break;
            // Only tampilan grows here; tulisan gains nothing.
            case R.id.padapangkat:
                tampilan = tampilan + ";";
                tulisan = tulisan + "";
                gambar();
                break;
            case R.id.a1:
                tampilan = tampilan + "1";
                tulisan = tulisan + "1";
                gambar();
                break;
            case R.id.a2:
                tampilan = tampilan + "2";
                tulisan = tulisan + "2";
                gambar();
                break;
            case R.id.a3:
                tampilan = tampilan + "3";
                tulisan = tulisan + "3";
                gambar();
                break;
            case R.id.a4:
                tampilan = tampilan + "4";
                tulisan = tulisan + "4";
                gambar();
                break;
            case R.id.a5:
                tampilan = tampilan + "5";
                tulisan = tulisan + "5";
                gambar();
                break;
            case R.id.a6:
                tampilan = tampilan + "6";
                tulisan = tulisan + "6";
                gambar();
                break;
            case R.id.a7:
                tampilan = tampilan + "7";
                tulisan = tulisan + "7";
                gambar();
                break;
            case R.id.a8:
                tampilan = tampilan + "8";
                tulisan = tulisan + "8";
                gambar();
                break;
            case R.id.a9:
                tampilan = tampilan + "9";
                tulisan = tulisan + "9";
                gambar();
                break;
            case R.id.a0:
                tampilan = tampilan + "0";
                tulisan = tulisan + "0";
                gambar();
                break;
            case R.id.imageButtonDelete:
                if (tampilan.length() > 0) {
                    tampilan = tampilan.substring(0, tampilan.length() - 1);
                    gambar();
                }
                displayInterstitial();
                break;
            case R.id.imageButtonClear:
                // Both strings are reset before gambar, so the preview shrinks to its 50-pixel
                // empty width and both text views are refreshed from the empty text.
                tampilan = "";
                tulisan = "";
                gambar();
                textViewResult.setText("");
                displayInterstitial();
                break;
            case R.id.buttonSave:
                // From Android 11 the MediaStore branch needs no permission. Below it the
                // permission is read again at press time, since it may have been refused at
                // startup or changed since; without it only a message appears, no file is written
                // and no ad is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // tampilan is the text that saveImage redraws; the file name comes separately
                    // from textViewResult.
                    saveImage(true, tampilan);
                    displayInterstitial();
                } else {
                    hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if(hasPermission) {
                        saveImage(false, tampilan);
                        displayInterstitial();
                    } else {
                        Snackbar.make(layoutKeyboardJawa, "Mohon izinkan aplikasi untuk mengakses media agar dapat menyimpan gambar", Snackbar.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.buttonCopy:
                // The clipboard gets the Unicode conversion, not the raw key characters in
                // tampilan.
                copyText(convert.convertToUnicode(tampilan));
                displayInterstitial();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the Latin conversion of tampilan into textViewResult; its only caller is gambar, so
     * it runs after every change to tampilan.
     */
    public void konversi() {
        Convert convert = new Convert();
        String hasil = convert.convertToLatin(tampilan);
        textViewResult.setText(hasil);
    }

    /**
     * Draws the given text on a white canvas 600 pixels high with a gray caption under it and
     * stores the image in shared storage. mediaStore true takes the MediaStore branch and writes a
     * JPEG; false writes a PNG by path. The parameter tulisan shadows the field and callers pass
     * tampilan; the name comes from textViewResult, so gambar must have run after the last edit.
     */
    public void saveImage(Boolean mediaStore, String tulisan) {
        String textLatin = textViewResult.getText().toString();
        if (tulisan.replaceAll("[\\W]", "").length() > 0) {
            Paint paint = new Paint();
            // This paint only measures, using the same size 160 and han.ttf face that paint2 draws
            // with below.
            paint.setTextSize(160);
            Typeface face = Typeface.createFromAsset(getAssets(), "han.ttf");
            paint.setTypeface(face);
            // Width is the text plus 100 pixels on each side, but at least 900: text measuring 500
            // gives 700, raised to 900, while text measuring 1200 gives 1400.
            int panjang = 200 + Math.round(paint.measureText(tulisan));
            panjang = panjang > 900 ? panjang : 900;
            Bitmap bitmap = Bitmap.createBitmap(panjang, 600, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint2 = new Paint();
            paint2.setColor(Color.WHITE);
            paint2.setStyle(Paint.Style.FILL);
            // The white fill goes first so that the caption and the main text are drawn on top of
            // it.
            canvas.drawRect(0, 0, panjang, 600, paint2);
            paint2.setColor(Color.GRAY);
            paint2.setTextSize(30);
            paint2.setTypeface(Typeface.createFromAsset(getAssets(), "mon.ttf"));
            float x1 = 100;
            float y1 = 450;
            // The caption sits at baseline 450, below the main text whose baseline is at 300.
            canvas.drawText("Nulis Aksara Jawa Android App", x1, y1, paint2);
            // paint2 is reused from the caption, so color, size and typeface all have to be set
            // again for the main text.
            paint2.setColor(Color.BLACK);
            paint2.setTextSize(160);
            paint2.setTypeface(Typeface.createFromAsset(getAssets(), "han.ttf"));
            float x = 100;
            float y = 300;
            canvas.drawText(tulisan, x, y, paint2);

            if (!mediaStore) {
                // The folder NulisAksaraJawa sits at the root of external storage; path builds the
                // full file path from the same root.
                String direktori = Environment.getExternalStorageDirectory() + "/NulisAksaraJawa";
                File file = new File(direktori);
                // Each non-word character becomes '-': Latin text "ha na." gives "ha-na-.png". The
                // same Latin text always maps to the same name, and FileOutputStream replaces an
                // existing file with that name.
                String namaFile = textLatin.replaceAll("[\\W]", "-") + ".png";
                String directory = Environment.getExternalStorageDirectory().toString();
                String path = directory + "/NulisAksaraJawa/" + namaFile;
                File filePath = new File(path);
                // The folder is created before the stream is opened; the result of mkdirs is not
                // checked, so a failure shows up as the FileNotFoundException below.
                if (!file.exists()) {
                    file.mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(filePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Returning here also skips the success message, so nothing is shown to the
                    // user when the file can't be opened.
                    return;
                }
                // The quality value 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Asks the media scanner to index the new file so that gallery apps can list it;
                // the null callback means the scan is not waited for.
                MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/png"}, null);
            } else {
                // Uses the same '-' replacement as the path branch but adds no extension; the file
                // type is given by MIME_TYPE below.
                String imageName = textLatin.replaceAll("[\\W]", "-");

                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();

                values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // The image lands under Pictures, then a folder named after the app_name string
                // resource, then AksaraJawa.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.app_name) + File.separator + "AksaraJawa");
                // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, hence the division
                // in one and not the other.
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                // IS_PENDING 1 keeps the new entry hidden from other apps until the finally block
                // below writes 0. That publishes the entry even if compressing or closing failed.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);

                OutputStream out;
                // insert may return null; requireNonNull then throws NullPointerException, and a
                // failure to open is rethrown unchecked, so either case ends this save with an
                // exception instead of a message.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try {
                    out = resolver.openOutputStream(Objects.requireNonNull(uri));
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }

                try {
                    // A failure while compressing or closing is only logged; the finally block and
                    // the success message below still run.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The update carries only IS_PENDING, so the other columns set at insert keep
                    // their values.
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                }
            }
            // Reached after either branch, except when the path branch returned early because the
            // file could not be opened.
            Snackbar.make(layoutKeyboardJawa, "Gambar disimpan.", Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(layoutKeyboardJawa, "Eits, tidak ada tulisannya~", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Called after delete, clear, save and copy; shows the interstitial only when one has been
     * loaded and not yet shown.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show(this);
            // an interstitial can be shown only once
            interstitial = null;
        }
    }

    /**
     * Puts the given text on the clipboard under the label "Aksara Jawa" or shows the empty-text
     * message. The parameter shadows the field and receives the Unicode conversion from onClick; a
     * text made only of spaces, '.' and ',' counts as empty.
     */
    public void copyText(String tampilan) {
        // Emptiness rule for the converted Unicode text: letters, marks and digits of any script,
        // and underscore, count as content.
        if (tampilan.replaceAll("[^\\p{L}\\p{M}\\p{N}_]", "").length() > 0) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Aksara Jawa", tampilan);
            clipboard.setPrimaryClip(clip);

            Snackbar.make(layoutKeyboardJawa, "Teks disalin", Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(layoutKeyboardJawa, "Eits, tidak ada tulisannya~", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    Snackbar.make(layoutKeyboardJawa, "Mohon izinkan aplikasi untuk mengakses media agar dapat menyimpan gambar", Snackbar.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
