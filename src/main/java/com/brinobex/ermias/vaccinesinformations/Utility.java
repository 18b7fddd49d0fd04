/*
 * Maps the label of a vaccine button to the base name of its asset files, which
 * VaccineDetailActivity extends with ".txt" and "_bold.txt".
 */
package com.brinobex.ermias.vaccinesinformations;

public class Utility {


    /**
     * Tests run from top to bottom and the first match wins, so their order settles any label that
     * could match more than one. Every test uses contains except the DTaP one, which needs an
     * exact match. An empty label gives an empty name, and a label that matches nothing falls
     * through to "multi". Example: a label containing "Rotavirus" returns "rotavirus", so the
     * detail screen opens rotavirus.txt and rotavirus_bold.txt.
     */
    String getFileNames(String fileName) {


        if (fileName.isEmpty() || fileName.length() < 1) {
            return "";
        }


        // Checked first, so any label that contains this word maps here whatever else it contains.
        if (fileName.contains("Smallpox")) {
            return "smallpox";
        } else if (fileName.equals("DTaP (5/17/07)")) {
            return "dtap";
        } else if (fileName.contains("Hepatitis A")) {
            return "hep_a";
        } else if (fileName.contains("Hepatitis B (7/20/16)")) {
            return "hep_b";
        } else if (fileName.contains("Haemophilus Influenzae type b")) {
            return "hib";
        } else if (fileName.contains("HPV - Gardasil-9")) {
            return "hpv";
        } else if (fileName.contains("HPV - Gardasil (5/17/13)")) {
            return "hpv_gardasil";
        } else if (fileName.contains("Influenza - Live, Intranasal")) {
            return "flulive";
        } else if (fileName.contains("Influenza - Inactivated")) {
            return "flu";
        } else if (fileName.contains("Measles/Mumps/Rubella (MMR)")) {
            return "mmr";
        } else if (fileName.contains("Measles/Mumps/Rubella and Varicella (MMRV)")) {
            return "mmrv";
        } else if (fileName.contains("Meningococcal ACWY")) {
            return "mening";
        } else if (fileName.contains("Serogroup B")) {
            return "mening_serogroup";

        } else if (fileName.contains("Pneumococcal Conjugate")) {
            return "pcv13";

        } else if (fileName.contains("PPSV23")) {
            return "ppv";

        } else if (fileName.contains("Polio (7/20/16)")) {
            return "ipv";
        } else if (fileName.contains("Rotavirus")) {
            return "rotavirus";
        } else if (fileName.contains("Shingles")) {
            return "shingles";
        } else if (fileName.contains("Tdap (Tetanus, Diphtheria, Pertussis)")) {
            return "tdap";
        } else if (fileName.contains("Td (Tetanus, Diphtheria)")) {
            return "td";
        } else if (fileName.contains("Varicella (Chickenpox)")) {
            return "varicella";
        } else if (fileName.contains("Adenovirus")) {
            return "adenovirus";
        } else if (fileName.contains("Anthrax")) {
            return "anthrax";
        } else if (fileName.contains("Japanese Encephalitis")) {
            return "je-ixiaro";
        } else if (fileName.contains("Rabies")) {
            return "rabies";
        } else if (fileName.contains("Typhoid")) {
            return "typhoid";
        } else if (fileName.contains("Yellow Fever")) {
            return "yf";
        } else {
            // Any label not matched above ends up here.
            return "multi";
        }

    }


}
