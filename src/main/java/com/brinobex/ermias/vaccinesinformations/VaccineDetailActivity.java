/*
 * Shows the information sheet for the vaccine named in the launching intent. The label is mapped
 * to an asset base name, then the text file and its bold-word list are read from assets. SpanText
 * styles them, and the result goes into a TextView whose links can be tapped.
 */
package com.brinobex.ermias.vaccinesinformations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class VaccineDetailActivity extends Activity {
    private TextView textView;
    private SpanText spanText = new SpanText();

    Context context;
    Utility utility = new Utility();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_detail);
        context = this.getBaseContext();

        Intent intent = getIntent();
        // The key must match the one VaccinesActivity puts. The label is also shown briefly as a
        // toast.
        String vaccineName = intent.getStringExtra("GET_VACCINE");
        Toast.makeText(this, vaccineName, Toast.LENGTH_LONG).show();

        String fileName = utility.getFileNames(vaccineName);

        textView = findViewById(R.id.text_detail);

        // The suffix means both reads always get a non-empty name. A missing file gives an empty
        // list, and an empty list of either kind leaves the view blank.
        ArrayList<String> words = getTextFileFromAssetDir(fileName + ".txt", context);
        ArrayList<String> wordsWithBoldFont = getTextFileFromAssetDir(fileName + "_bold.txt", context);

        SpannableStringBuilder builder = spanText.getSpanText(words, wordsWithBoldFont);
        textView.setText(builder);
        // Without LinkMovementMethod, the URLSpans added by SpanText would be drawn but would not
        // respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads an asset one line at a time. On an IOException it prints the error and returns the
     * lines read before it.
     */
    private ArrayList<String> getTextFileFromAssetDir(String fileName, Context context) {
        if (fileName.isEmpty() || fileName.length() < 1) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();

        AssetManager assetManager = context.getAssets();

        try {
            InputStream inputStream = assetManager.open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;

            while ((line = bufferedReader.readLine()) != null) {
                list.add(line);
            }
        } catch (IOException e) {
            System.out.println(" getTextFileFromAssetDir  : " + e.toString());
        }
        return list;
    }


}
