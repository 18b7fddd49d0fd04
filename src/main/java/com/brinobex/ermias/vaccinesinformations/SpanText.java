/*
 * Turns the lines of a text document into one styled SpannableStringBuilder for display.
 * getSpanText adds a newline to each line, then runs the line through four passes in a fixed
 * order: it bolds caller-supplied words, links fixed display texts to their URLs, shrinks fixed
 * notice lines, and enlarges and colors one fixed reporting sentence. Each pass changes the same
 * SpannableString and hands it back, so spans from earlier passes stay in place, and size spans
 * from later passes stack on them where ranges overlap. The lists for linking and shrinking are
 * built again from literals in this class on every call.
 */
package com.brinobex.ermias.vaccinesinformations;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SpanText {

    /**
     * Returns an empty builder when either list is empty, so a document whose bold-word list is
     * empty shows nothing even if it has text. Otherwise each line gets its own SpannableString,
     * so every span offset is relative to that line and its newline and never reaches into other
     * lines.
     */
    SpannableStringBuilder getSpanText(ArrayList<String> list, ArrayList<String> boldTheseWords) {


        if (list.isEmpty() || list.size() < 1 || boldTheseWords.isEmpty() || boldTheseWords.size() < 1) {
            return SpannableStringBuilder.valueOf("");
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Built once per call and reused for every line.
        ArrayList<String> urlWords = getUrlWords();
        ArrayList<String> smallTextWords = getSmallerSizeWords();
        for (int i = 0; i < list.size(); i++) {
            // The added newline keeps lines apart once they are joined in the builder.
            SpannableString spannableString = new SpannableString(list.get(i) + "\n");

            for (int j = 0; j < boldTheseWords.size(); j++) {
                // Each bold word marks only its first occurrence in the line, so a word that
                // appears twice is bold once.
                spannableString = boldTheWords(spannableString, boldTheseWords.get(j));
            }

            for (int k = 0; k < urlWords.size(); k++) {

                spannableString = urlTheWords(spannableString, urlWords.get(k));
            }

            for (int h = 0; h < smallTextWords.size(); h++) {
                spannableString = smallerTheWords(spannableString, smallTextWords.get(h));
            }

            //Color and make the text big
            spannableString = changeColorAndLargeText(spannableString);

            // Appending carries the line's spans into the builder, shifted to the line's offset in
            // the whole text.
            stringBuilder.append(spannableString);
        }


        return stringBuilder;


    }


    //helpers


    private SpannableString boldTheWords(SpannableString spannableString, String word) {

        // indexOf gives only the first match, and the contains check stops a span from being set
        // at -1 when the word is absent. Matching is exact and case-sensitive. Example: the word
        // "Risks" in "Risks of Risks\n" bolds characters 0 to 5 only.
        int startIndex = spannableString.toString().indexOf(word);

        String text = spannableString.toString();
        if (text.contains(word)) {
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + word.length(),
                    0
            );
        }
        return spannableString;

    }

    private SpannableString smallerTheWords(SpannableString spannableString, String word) {
        // Uses the same first-match rule as boldTheWords, but draws the matched text at 70% of the
        // surrounding size.
        int startIndex = spannableString.toString().indexOf(word);
        String text = spannableString.toString();
        if (text.contains(word)) {
            spannableString.setSpan(
                    new RelativeSizeSpan(.7f),
                    startIndex,
                    startIndex + word.length(),
                    0
            );
        }
        return spannableString;
    }


    // Links the displayed text (after ';') to the url (before ';')
    private SpannableString urlTheWords(SpannableString spannableString, String urlNameAndUrl) {

        // part[0] is the link target and part[1] is the text searched for in the line. split does
        // not trim, so any spaces around the ';' stay in both halves.
        String[] part = getUrl(urlNameAndUrl);
        String text = spannableString.toString();
        int beginIndex = -1;

        if (part.length == 2) {
            beginIndex = text.indexOf(part[1]);
        }

        // Only a match that starts at index 2 or later is linked, so display text at the very
        // start of a line, or one character in, gets no link. Only the first occurrence is linked.
        if (part.length == 2 && beginIndex > 1) {
            int length = part[1].length();
            spannableString.setSpan(
                    new URLSpan(part[0]),
                    beginIndex,
                    beginIndex + length,
                    0
            );

        }

        return spannableString;
    }

    private SpannableString changeColorAndLargeText(SpannableString spannableString) {
        String mainString = "To report SUSPECTED SIDE EFFECTS (ADVERSE REACTIONS), contact sanofi pasteur Inc. at 1-800-822-2463 (1-800-VACCINE) or VAERS at 800-822-7967 and https://vaers.hhs.gov";
        // The whole sentence must appear word for word in the line. When it does, it is drawn at
        // 1.5 times size and in blue, with both spans over the same range.
        int startIndex = spannableString.toString().indexOf(mainString);


        String text = spannableString.toString();
        if (text.contains(mainString)) {


            spannableString.setSpan(
                    new RelativeSizeSpan(1.5f),
                    startIndex,
                    startIndex + mainString.length(),
                    0
            );

            spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLUE),
                    startIndex,
                    startIndex + mainString.length(),
                    0

            );
        }
        return spannableString;
    }


    /**
     * Reads an asset file one line at a time, without line endings, using the platform default
     * charset. Returns null for an empty name. On an IOException it prints the error and returns
     * the lines read so far, which may be an empty list.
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

    /**
     * Returns the two halves only when the string splits on ';' into exactly two parts. Anything
     * else gives null. Example: "abc;" splits into a single part, because split drops trailing
     * empty strings, so it also gives null.
     */
    private String[] getUrl(String string) {
        if (string.isEmpty() || string.length() < 1) {
            return null;
        }
        String[] urls = string.split(";");
        if (urls.length == 2) {
            return urls;
        }

        return null;
    }


    private ArrayList<String> getUrlWords() {


        // Each entry is "target ;display text", and the display half must match the document text
        // exactly. An entry whose display half begins with a space matches only where that text
        // follows a space in the line.
        ArrayList<String> list = new ArrayList<>();
        list.add("http://emergency.cdc.gov/agent/anthrax/ ;http://emergency.cdc.gov/agent/anthrax/");
        list.add("http://www.immunize.org/vis ;www.immunize.org/vis");
        list.add("http://www.immunize.org/vis/vis_spanish.asp ;http://www.immunize.org/vis/vis_spanish.asp");
        list.add("https://vaers.hhs.gov/index ; VAERS website");
        list.add("https://www.cdc.gov/adenovirus/index.html ;CDC's adenovirus website");
        list.add("https://www.cdc.gov/flu/ ; www.cdc.gov/flu");
        list.add("https://www.cdc.gov/vaccines/index.html ; www.cdc.gov/vaccines");
        list.add("https://www.cdc.gov/vaccinesafety/index.html ;www.cdc.gov/vaccinesafety/");
        list.add("https://www.hrsa.gov/gethealthcare/conditions/countermeasurescomp/ ;www.hrsa.gov/countermeasurescomp");
        list.add("https://www.hrsa.gov/vaccinecompensation/index.html ; www.hrsa.gov/vaccinecompensation");
        list.add("https://www.vaccines.mil/DefaultNew.aspx ;DoD website");
        list.add("https://www.cdc.gov/hepatitis/ ;www.cdc.gov/hepatitis");
        list.add("https://www.cdc.gov/hpv/ ;www.cdc.gov/hpv");
        list.add("https://www.cdc.gov/japaneseencephalitis/ ;www.cdc.gov/japaneseencephalitis/");
        list.add("https://www.cdc.gov/rabies/ ;www.cdc.gov/rabies/");
        list.add("https://wwwnc.cdc.gov/travel ;www.cdc.gov/travel");
        list.add("https://www.cdc.gov/vaccines/vpd/yf/public/index.html ;www.cdc.gov/vaccines/vpd-vac/yf");
        list.add("https://www.cdc.gov/yellowfever/ ;www.cdc.gov/yellowfever/");
        list.add("www.cdc.gov/vaccines/vpd-vac/typhoid/default.htm ;www.cdc.gov/vaccines/vpd-vac/typhoid/default.htm");
        list.add("www.fda.gov/BiologicsBloodVaccines/Vaccines/ApprovedProducts/ucm205547.htm ; www.fda.gov/BiologicsBloodVaccines/Vaccines/ApprovedProducts/ucm205547.htm");


        return list;


    }

    private ArrayList<String> getSmallerSizeWords() {
        // Lines or fragments shrunk by smallerTheWords. Each must match the document character for
        // character, accents and final punctuation included, so near-identical variants are listed
        // one by one.
        ArrayList<String> list = new ArrayList<>();
        list.add("Many Vaccine Information Statements are available in Spanish and other languages. See www.immunize.org/vis");
        list.add("Hojas de informaci\u00f3n sobre vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite www.immunize.org/vis");
        list.add("Hojas de Informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite www.immunize.org/vis");
        list.add("Hojas de Informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite http://www.immunize.org/vis.");
        list.add("Hojas de informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite www.immunize.org/vis");
        list.add("Hojas de Informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en Espa\u00f1ol y en muchos otros idiomas. Visite www.immunize.org/vis");
        list.add("Hojas de informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite http://www.immunize.org/vis.");
        list.add("Hojas de Informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en Espa\u00f1ol y en muchos otros idiomas. Visite http://www.immunize.org/vis");
        list.add("Hojas de Informaci\u00e1n Sobre Vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite http://www.immunize.org/vis");
        list.add("Hojas de informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite http://www.immunize.org/vis");
        list.add("Hojas de Informaci\u00f3n Sobre Vacunas est\u00e1n disponibles en espa\u00f1ol y en muchos otros idiomas. Visite http://www.immunize.org/vis");
        list.add("Sanofi Pasteur Biologics, LLC., 38 Sidney Street, Cambridge, MA  02139");
        list.add("Version 8.0, December 2015");

        return list;
    }


}
