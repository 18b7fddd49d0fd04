/*
 * Robolectric tests that follow a vaccine from its button on VaccinesActivity to the styled text
 * in VaccineDetailActivity. They check the toast shown on tap, the bold title, the link span, and
 * the large blue reporting line. They also cover an empty name, how Utility maps colliding labels
 * to sheet names, and SpanText with no bold words. tap reuses VaccinesActivityTest.buttons, so
 * both test classes depend on the same layout nesting.
 */
package com.brinobex.ermias.vaccinesinformations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VaccineDetailActivityTest {

    /**
     * setup runs the full lifecycle so the text is filled in before it is read; the cast to
     * Spanned fails if text_detail holds a plain String.
     */
    private Spanned open(Intent intent) {
        VaccineDetailActivity detail = Robolectric.buildActivity(VaccineDetailActivity.class, intent).setup().get();
        return (Spanned) ((TextView) detail.findViewById(R.id.text_detail)).getText();
    }

    /**
     * Clicks every button whose label equals name, then opens the detail screen with the first
     * intent the list activity started.
     */
    private Spanned tap(String name) {
        VaccinesActivity main = Robolectric.buildActivity(VaccinesActivity.class).setup().get();
        ViewGroup list = VaccinesActivityTest.buttons(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            Button button = (Button) list.getChildAt(i);
            if (button.getText().toString().equals(name)) {
                button.performClick();
            }
        }
        return open(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void showsTheTappedVaccinesSheet() {
        Spanned text = tap("Influenza - Inactivated");
        // The toast is expected to repeat the tapped button's label.
        assertEquals("Influenza - Inactivated", ShadowToast.getTextOfLatestToast());

        String title = "Inactivated Influenza Vaccine";
        assertTrue(text.toString().startsWith(title + "\n"));
        // bold[0] throws if no StyleSpan covers the title range, so a missing span fails the test.
        StyleSpan[] bold = text.getSpans(0, title.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // The search includes the leading space, and the URL span is read at that space's
        // position.
        int link = text.toString().indexOf(" www.cdc.gov/flu");
        URLSpan[] urls = text.getSpans(link, link + 1, URLSpan.class);
        // The expected URL must match exactly, including the trailing space after the slash.
        assertEquals("https://www.cdc.gov/flu/ ", urls[0].getURL());
    }

    @Test
    public void smallpoxReportingLineIsLargeAndBlue() {
        Spanned text = tap("Smallpox");
        // indexOf gives -1 when the line is absent, so report > 0 proves the line exists and is
        // not at the very start.
        int report = text.toString().indexOf("To report SUSPECTED SIDE EFFECTS");
        assertTrue(report > 0);
        // A delta of 0 demands exactly 1.5f.
        assertEquals(1.5f, text.getSpans(report, report + 1, RelativeSizeSpan.class)[0].getSizeChange(), 0);
        assertEquals(Color.BLUE, text.getSpans(report, report + 1, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void anEmptyNameShowsAnEmptyText() {
        // Uses the same GET_VACCINE key that VaccinesActivityTest sees on the intent.
        Intent intent = new Intent().putExtra("GET_VACCINE", "");
        assertEquals("", open(intent).toString());
    }

    @Test
    public void namesThatCouldCollideReachTheirOwnSheets() {
        // Labels sharing a prefix, such as MMR and MMRV or Td and Tdap, must each get a distinct
        // name; "DTaP" and "Cholera" both give "multi", and "" gives "".
        Utility utility = new Utility();
        assertEquals("dtap", utility.getFileNames("DTaP (5/17/07)"));
        assertEquals("multi", utility.getFileNames("DTaP"));
        assertEquals("mmr", utility.getFileNames("Measles/Mumps/Rubella (MMR)"));
        assertEquals("mmrv", utility.getFileNames("Measles/Mumps/Rubella and Varicella (MMRV)"));
        assertEquals("td", utility.getFileNames("Td (Tetanus, Diphtheria)"));
        assertEquals("tdap", utility.getFileNames("Tdap (Tetanus, Diphtheria, Pertussis)"));
        assertEquals("multi", utility.getFileNames("Cholera"));
        assertEquals("", utility.getFileNames(""));
    }

    @Test
    public void noBoldWordsGiveAnEmptyText() {
        // One input line with an empty bold list must still produce empty text.
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("Rabies Vaccine"));
        assertEquals("", new SpanText().getSpanText(lines, new ArrayList<String>()).toString());
    }
}
