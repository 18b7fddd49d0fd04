/*
 * Robolectric tests for the vaccine list screen. They find the button container, count the
 * buttons, and check that a click starts VaccineDetailActivity with the label in GET_VACCINE. They
 * also check that each label maps to its own sheet name with both asset files present. buttons is
 * package-visible so VaccineDetailActivityTest can reuse it.
 */
package com.brinobex.ermias.vaccinesinformations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class VaccinesActivityTest {

    /**
     * Assumes the content view's first child holds a layout whose first child contains the
     * buttons; changing that nesting breaks both test classes.
     */
    static ViewGroup buttons(VaccinesActivity activity) {
        ViewGroup scroll = (ViewGroup) activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void tappingAVaccineOpensItsDetail() {
        VaccinesActivity activity = Robolectric.buildActivity(VaccinesActivity.class).setup().get();
        ViewGroup list = buttons(activity);
        assertEquals(28, list.getChildCount());

        // Position 19 is expected to be Rabies, so reordering the buttons breaks this test.
        Button rabies = (Button) list.getChildAt(19);
        assertTrue(rabies.performClick());
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VaccineDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Rabies", intent.getStringExtra("GET_VACCINE"));
    }

    @Test
    public void everyButtonReachesItsOwnSheet() throws IOException {
        VaccinesActivity activity = Robolectric.buildActivity(VaccinesActivity.class).setup().get();
        ViewGroup list = buttons(activity);
        Set<String> sheets = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((Button) list.getChildAt(i)).getText().toString();
            String sheet = new Utility().getFileNames(name);
            // HashSet.add returns false for a repeated sheet name, failing with the button label
            // as the message.
            assertTrue(name, sheets.add(sheet));
            // open throws IOException for a missing asset, failing the test; each stream is closed
            // at once.
            activity.getAssets().open(sheet + ".txt").close();
            activity.getAssets().open(sheet + "_bold.txt").close();
        }
    }
}
