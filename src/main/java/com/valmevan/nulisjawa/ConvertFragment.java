/*
 * Converts Latin text typed by the user into Javanese script through Convert, draws the result
 * with the bundled han.ttf font into a preview bitmap, and lets the user save a larger image or
 * copy the Unicode form. onCreateView binds the views, starts loading a banner and an interstitial
 * ad, wires the listeners, fills the input from the launching intent or a sample word, and runs
 * one conversion. Enter and the convert button both reach convertText, which calls convertToJava
 * and hands the output to setResult. Save and copy convert again from the current input and
 * checkbox state instead of reusing the preview. The textInput field is shared: handlers set it
 * before saveImage reads it to build the file name.
 */
package com.valmevan.nulisjawa;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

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

public class ConvertFragment extends Fragment {
    View rootView;
    FloatingActionButton buttonConvert;
    EditText editTextInputLatin;
    ImageView imageViewResult;
    TextView textViewHasilUnicode;
    TextView textViewSuggestionAngka;
    TextView textViewSuggestionSpasi;
    TextView textViewSuggestionE;
    ImageButton imageButtonSave;
    ImageButton imageButtonSalin;
    CheckBox checkBoxMurda;
    /**
     * Preview bitmap, replaced on every setResult call; saveImage draws into its own local bitmap
     * instead.
     */
    Bitmap bitmap;
    /**
     * Last input read by convertText or by the save and copy handlers; saveImage builds its file
     * name from it, so it must be set before saveImage runs.
     */
    String textInput;
    RelativeLayout layoutConvert;
    private static final int REQUEST_WRITE_STORAGE = 112;
    boolean hasPermission;
    Convert convert;
    InterstitialAd interstitial;
    AdView adView;
    /**
     * True until the first touch on the input field, so the initial text is cleared exactly once.
     */
    boolean first = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_convert, container, false);
        layoutConvert = rootView.findViewById(R.id.layoutConvert);
        editTextInputLatin = rootView.findViewById(R.id.editTextInputLatin);
        buttonConvert = rootView.findViewById(R.id.buttonConvert);
        imageViewResult = rootView.findViewById(R.id.imageViewResult);
        imageButtonSave = rootView.findViewById(R.id.imageButtonSave);
        imageButtonSalin = rootView.findViewById(R.id.imageButtonSalin);
        checkBoxMurda =rootView.findViewById(R.id.checkBoxMurda);
        textViewHasilUnicode = rootView.findViewById(R.id.textViewHasilUnicode);
        textViewSuggestionAngka = rootView.findViewById(R.id.textViewSuggestionAngka);
        textViewSuggestionSpasi = rootView.findViewById(R.id.textViewSuggestionSpasi);
        textViewSuggestionE = rootView.findViewById(R.id.textViewSuggestionE);
        textViewSuggestionAngka.setVisibility(View.GONE);
        textViewSuggestionSpasi.setVisibility(View.GONE);
        textViewSuggestionE.setVisibility(View.GONE);
        convert = new Convert();

        // Records whether write permission was granted at the moment the view is created.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        } else {
            hasPermission = false;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // interstitial stays null until onAdLoaded, and displayInterstitial skips showing while it
        // is null. A failed load, or showing it once, resets it to null.
        InterstitialAd.load(getContext(),"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The interstitial reference will be null until
                // an ad is loaded.
                interstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });

        //AdView
        adView = rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // Shows the banner only once an ad has arrived and hides it when loading fails.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError){
                adView.setVisibility(View.GONE);
            }
        });


        editTextInputLatin.setOnKeyListener(new View.OnKeyListener() {
            // Only the ACTION_DOWN of Enter triggers, so one press converts once rather than again
            // on key up; returning true consumes the Enter so the field gets no newline, while
            // every other key returns false and is handled normally.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                // jika user menekan enter
                if (event.getAction()==KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)){
                    // hide keyboard
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // convert text to image
                    convertText();
                    return true;
                }
                return false;
            }
        });

        editTextInputLatin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears whatever text the field holds on the first touch, whether the sample word
                // or text from the intent; returning false lets the EditText still handle the
                // touch for focus and cursor placement.
                if(first){
                    editTextInputLatin.setText("");
                    first = false;
                }
                return false;
            }
        });

        editTextInputLatin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text becomes empty none of the three hints change, so they keep the
                // state from the last non-empty text. Each hint is decided on its own, e.g. "aku
                // 2" shows the space and digit hints but not the e hint.
                if(s.length() != 0){
                    if(s.toString().contains(" ")){
                        textViewSuggestionSpasi.setVisibility(View.VISIBLE);
                    } else {
                        textViewSuggestionSpasi.setVisibility(View.GONE);
                    }

                    // The check is case-sensitive, so an uppercase E alone does not show this
                    // hint.
                    if(s.toString().contains("e")){
                        textViewSuggestionE.setVisibility(View.VISIBLE);
                    } else {
                        textViewSuggestionE.setVisibility(View.GONE);
                    }

                    if(s.toString().contains("0") || s.toString().contains("1") || s.toString().contains("2") || s.toString().contains("3") ||
                            s.toString().contains("4") || s.toString().contains("5") || s.toString().contains("6") || s.toString().contains("7") ||
                            s.toString().contains("8") || s.toString().contains("9")){
                        textViewSuggestionAngka.setVisibility(View.VISIBLE);
                    } else {
                        textViewSuggestionAngka.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        buttonConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keyboard
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // convert text to image
                convertText();
            }
        });

        imageButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save image to phone
                textInput = editTextInputLatin.getText().toString();
                String converted = convert.convertToJava(textInput, checkBoxMurda.isChecked());
                // On Android 11 (API level 30) and later the image goes through MediaStore without
                // a runtime check; older versions write straight to external storage and need
                // WRITE_EXTERNAL_STORAGE at click time, otherwise only a snackbar appears and
                // nothing is saved.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    saveImage(true, converted);
                } else {
                    int permissionStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if(permissionStorage == PackageManager.PERMISSION_GRANTED){
                        saveImage(false, converted);
                    } else {
                        Snackbar.make(layoutConvert, "Mohon izinkan aplikasi untuk mengakses media agar dapat menyimpan gambar", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });

        imageButtonSalin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //salin ke clipboard
                textInput = editTextInputLatin.getText().toString();
                // Converts twice: convertToJava with the murda flag, then convertToUnicode to get
                // pasteable text, the same form setResult puts in textViewHasilUnicode.
                String converted = convert.convertToUnicode(convert.convertToJava(textInput, checkBoxMurda.isChecked()));
                copyText(converted);
                Snackbar.make(layoutConvert, "Teks disalin", Snackbar.LENGTH_LONG).show();
            }
        });

        // Reads the hosting activity's intent; a true "notification" extra fills the input from
        // the "text" extra, otherwise the sample word "halo" is used.
        Intent intent = getActivity().getIntent();
        boolean fromNotif = intent.getBooleanExtra("notification", false);
        if(fromNotif){
            String text = intent.getStringExtra("text");
            editTextInputLatin.setText(text);
        } else {
            editTextInputLatin.setText("halo");
        }

        // Runs one conversion up front so the preview is not empty when the fragment first
        // appears.
        convertText();
        return rootView;
    }

    /**
     * Strips every non-word character (anything but letters, digits and underscore) only to test
     * for emptiness; the unstripped textInput is what gets converted. For example "!! ?" strips to
     * "" so nothing happens: no spin, no ad, the preview stays as it was; "halo!" strips to "halo"
     * and "halo!" is converted. Each successful call may show the interstitial if one is loaded.
     */
    public void convertText(){
        textInput = editTextInputLatin.getText().toString();
        String temp = textInput.replaceAll("[\\W]", "");
        if(temp.length() > 0){
            spinButton(buttonConvert);
            displayInterstitial();
            String converted = convert.convertToJava(textInput, checkBoxMurda.isChecked());
            setResult(converted);
        }
    }

    public void setResult(String result){
        Paint paint = new Paint();
        paint.setTextSize(60);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),  "han.ttf"));
        // Width is the measured text width plus a 25 px margin on each side, matching the drawText
        // x of 25; e.g. a measured 300.4 rounds to 300 and gives 350. An empty result still yields
        // 50, so createBitmap gets a positive width.
        int width = Math.round(paint.measureText(result)) + 50;

        // Fixed height with the text baseline drawn at 100.
        int height = 190;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint p1 = new Paint();
        // Fills the whole bitmap with the primary color, then reuses the same paint for the white
        // text.
        p1.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        p1.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, p1);

        p1.setColor(Color.WHITE);
        p1.setTextSize(60);
        p1.setTypeface(Typeface.createFromAsset(getContext().getAssets(),  "han.ttf"));
        canvas.drawText(result, 25, 100, p1);

        imageViewResult.setImageBitmap(bitmap);
        String hasilUnicode = convert.convertToUnicode(result);
        textViewHasilUnicode.setText(hasilUnicode);
    }

    /**
     * Draws the converted text at 160 px in black on a white 600 px tall canvas, baseline at 300,
     * with a gray caption at 450. Width is the measured text width plus 100 px on each side but at
     * least 900; e.g. measured 500 gives 700, raised to 900, while measured 1000 gives 1200.
     * useMediaStore picks between writing a PNG file directly and inserting a JPEG through
     * MediaStore.
     */
    public void saveImage(boolean useMediaStore, String converted){
        Paint paint = new Paint();
        paint.setTextSize(160);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),  "han.ttf"));
        int width = Math.round(paint.measureText(converted)) + 200;
        if(width <= 900){
            width = 900;
        }
        int height = 600;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, p);

        p.setColor(Color.GRAY);
        p.setTextSize(30);
        p.setTypeface(Typeface.createFromAsset(getContext().getAssets(),  "mon.ttf"));
        canvas.drawText("Nulis Aksara Jawa Android App", 100, height - 150, p);

        p.setColor(Color.BLACK);
        p.setTextSize(160);
        p.setTypeface(Typeface.createFromAsset(getContext().getAssets(),  "han.ttf"));
        canvas.drawText(converted, 100, height - 300, p);

            if(!useMediaStore){
                File file = new File(Environment.getExternalStorageDirectory() + "/NulisAksaraJawa");
                if(!file.exists()){
                    file.mkdirs();
                }
                // Each non-word character becomes a hyphen, e.g. "halo dunia" gives
                // "halo-dunia.png"; saving the same input again overwrites the earlier file.
                String textInputSanitized = textInput.replaceAll("[\\W]", "-");
                String namaFile = textInputSanitized + ".png";
                String path = Environment.getExternalStorageDirectory() + "/NulisAksaraJawa/" + namaFile;
                File f = new File(path);

                OutputStream fOutputStream = null;
                try {
                    // If the stream cannot be opened the stack trace is printed and the method
                    // returns before the snackbar, so no success message appears.
                    fOutputStream = new FileOutputStream(f);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                // Flush and close are tried separately, so a failed flush still attempts the
                // close; errors are only printed.
                try {
                    fOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    fOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Asks the media scanner to index the new PNG so it shows up in gallery apps.
                MediaScannerConnection.scanFile(getActivity(),
                        new String[]{path}, new String[]{"image/png"},
                        null);
            } else {
                // The display name is the sanitized input without an extension, the MIME type is
                // JPEG, and the item goes under Pictures, then the app name, then AksaraJawa.
                // IS_PENDING 1 keeps it hidden from other apps while it is written; DATE_ADDED is
                // in seconds and DATE_TAKEN in milliseconds, as these columns expect.
                String textInputSanitized = textInput.replaceAll("[\\W]", "-");
                ContentResolver resolver = getContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, textInputSanitized);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                String relativePath = Environment.DIRECTORY_PICTURES + File.separator +
                        getResources().getString(R.string.app_name) + File.separator + "AksaraJawa";
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

                // A null Uri makes requireNonNull throw, and a failed openOutputStream is rethrown
                // as a RuntimeException; either way the method ends without the snackbar.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream outputStream;
                try {
                    outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                finally {
                    // Clearing IS_PENDING in the finally block publishes the entry even when
                    // compress or close fails.
                    contentValues.clear();
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(imageUri, contentValues, null, null);
                }
            }
        // Reached after either branch unless the file path returned early or the MediaStore path
        // threw.
        Snackbar.make(layoutConvert, "Gambar disimpan.", Snackbar.LENGTH_LONG).show();
    }

    public void spinButton(View v){
        // Rotates from 0 to 1080 degrees, three full turns, around the view's center, over 1000 ms
        // and played once.
        RotateAnimation rotate = new RotateAnimation(0f, 1080f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(0);
        v.startAnimation(rotate);
    }

    public void displayInterstitial(){
        // show the interstitial ad once it has loaded
        if (interstitial != null) {
            interstitial.show(getActivity());
            // an interstitial can be shown only once
            interstitial = null;
        }
    }

    public void copyText(String text){
        // Sets the text as a plain-text clip labelled "Aksara Jawa", replacing whatever was on the
        // clipboard.
        ClipboardManager clipboard = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Aksara Jawa", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 112; an empty or denied result shows a toast, and a grant
        // does nothing more, so the user has to tap save again.
        if (requestCode == REQUEST_WRITE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(getActivity(), "Izinkan aplikasi untuk mengakses penyimpanan data agar dapat menyimpan gambar.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
