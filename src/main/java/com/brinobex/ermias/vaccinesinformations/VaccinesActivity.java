/*
 * Shows the vaccine list layout and opens VaccineDetailActivity with the text of the button that
 * was tapped.
 */
package com.brinobex.ermias.vaccinesinformations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class VaccinesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccines);

    }

    /**
     * The view must be a Button. Its visible text is passed on as the vaccine name, so each label
     * must match a string that Utility tests, or it maps to "multi".
     */
    public void getTheClickName(View view) {

        Button button = (Button) view;
        String name = button.getText().toString();
        Intent intent = new Intent(this, VaccineDetailActivity.class);

        intent.putExtra("GET_VACCINE", name);
        startActivity(intent);

    }
}
