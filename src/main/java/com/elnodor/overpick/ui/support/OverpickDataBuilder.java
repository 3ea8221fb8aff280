/*
 * Turns five CSV tables into an OverpickData object by writing JSON text and parsing it with
 * LoganSquare. buildJson first scans the versus, with and game-mode rows for their extremes, then
 * walks the same rows again, calling small helpers that each append a fragment to the static json
 * string, so the order of helper calls fixes the output structure. Heroes are written first, each
 * with its meta values and three stat maps, followed by the game-mode list. Row h of the heroes,
 * versus, with and game-mode-stats tables must describe the same hero, since one index reads all
 * four.
 */
package com.elnodor.overpick.ui.support;

import com.elnodor.overpick.entities.OverpickData;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public class OverpickDataBuilder {
    /**
     * Running extremes set by the first pass; they are static and buildJson never resets them, so
     * they carry over between calls.
     */
    private static float maxVersus = -1000000f;
    private static float maxWith = -1000000f;
    private static float maxGameMode = -1000000f;
    private static float minVersus  = 1000000f;
    private static float minWith = 1000000f;
    private static float minGameMode = 1000000f;
    /**
     * Shared output buffer; buildJson clears it at the start and every helper appends to it.
     */
    private static String json;

    public static OverpickData buildJson(String modesCsv, String heroesCsv, String versusCsv, String withCsv, String gamemodeStatsCsv){


        json = "";
        //SETUP STRINGS
        String[] heroes = heroesCsv.split("\n");
        //First row is keys, last row is skipped
        String[] versuses = versusCsv.split("\n");
        //First row is keys, last row is skipped
        String[] withs = withCsv.split("\n");
        //First row is keys, last row is skipped
        String[] gamemodeStats = gamemodeStatsCsv.split("\n");
        String[] gamemodes = modesCsv.split("\n");

        String[] versusesHeader = versuses[0].split(",");
        String[] gmsHeader = gamemodeStats[0].split(",");

        // Starts at 1 to skip the header row and stops before the final row; a versus table with 5
        // lines covers hero rows 1 to 3.
        for (int h = 1; h < versuses.length-1; h++) {

            String[] versus = versuses[h].split(",", -1);
            String[] with = withs[h].split(",", -1);
            String[] gm = gamemodeStats[h].split(",");

            // An empty cell takes the value of the transposed cell (negated for versus). The -1
            // limit keeps trailing empty cells, so they are filled too.
            for (int v = 1; v < versus.length; v++) {
                // Example: if row 2 column 5 is empty and row 5 column 2 holds 3.5, this cell
                // counts as -3.5.
                float n = versus[v].isEmpty() ?  Float.parseFloat(versuses[v].split(",")[h]) * -1 : Float.parseFloat(versus[v]);
                if (n > maxVersus){
                    maxVersus = n;
                }
                if ( n < minVersus){
                    minVersus = n;
                }
            }

            for (int v = 1; v < with.length; v++) {
                float n = with[v].isEmpty() ?  Float.parseFloat(withs[v].split(",")[h]) : Float.parseFloat(with[v]);
                if (n > maxWith){
                    maxWith = n;
                }
                if ( n < minWith){
                    minWith = n;
                }
            }

            for (int v = 1; v < gm.length; v++) {
                // Game-mode cells have no mirror fallback, so every cell in these rows must hold a
                // number or Float.parseFloat throws NumberFormatException.
                float n = Float.parseFloat(gm[v]);
                if (n > maxGameMode){
                    maxGameMode = n;
                }
                if ( n < minGameMode){
                    minGameMode = n;
                }
            }

        }


        //build heroes
        openRoot();
        openHeroes();
        for (int h = 1; h < versuses.length-1; h++) {


            openHero();
            // Columns are fixed by position: 0 name, 1 portrait, 2 role, 3 to 9 the tier meta
            // values from bronze to top, 10 phonetic.
            String[] singleHero= heroes[h].split(",");

            appendName(singleHero[0]);
            appendPortrait(singleHero[1]);
            appendRole(singleHero[2]);
            appendMeta(singleHero[3], singleHero[4], singleHero[5], singleHero[6], singleHero[7], singleHero[8], singleHero[9]);
            appendPhonetic(singleHero[10]);

            openVersus();
            String[] versus = versuses[h].split(",", -1);
                for (int v = 1; v < versus.length; v++) {
                    // Uses the same mirrored-cell rule as the first pass, and writes the resulting
                    // number into the JSON text.
                    String n = versus[v].isEmpty() ? String.valueOf(Float.parseFloat(versuses[v].split(",")[h]) * -1 ) : versus[v] ;
                    // The last flag drops the trailing comma after the final entry so the object
                    // stays valid JSON.
                    appendVersusStat(versusesHeader[v], n, v == versus.length - 1);
                }
            closeVersus();

            openWith();
            String[] with = withs[h].split(",", -1);
            for (int v = 1; v < with.length; v++) {
                String n = with[v].isEmpty() ? String.valueOf(Float.parseFloat(withs[v].split(",")[h])) : with[v] ;
                // Keys come from the versus header, so the with table must list hero columns in
                // the same order.
                appendWithStat(versusesHeader[v], n, v == with.length-1);
            }
            closeWith();

            openGameModeStats();
            String[] gameModeStatsS = gamemodeStats[h].split(",");

            for (int g = 1; g < gameModeStatsS.length; g++) {
                appendGameModeStat(gmsHeader[g], gameModeStatsS[g], g == gameModeStatsS.length-1);
            }

            closeGameModeStats();
            // The hero is last when h reaches the header length minus one; with 3 heroes the
            // header has 4 cells and the loop ends at h 3, so both agree.
            closeHero(h == versusesHeader.length - 1);
        }
        closeHeroes();

        //build gamemodes
        openGameModes();
        // Unlike the hero loop, this one includes the final row and skips only the header.
        for (int h=1; h < gamemodes.length; h++){

            String[] gm = gamemodes[h].split(",");
            // Column 3 is the name, 1 portrait, 2 type, 4 to 6 the phases, 7 the phonetic and 8 to
            // 10 the phase phonetics.
            appendGameMode(gm[3], gm[1], gm[2], gm[4], gm[5], gm[6], gm[7], gm[8], gm[9], gm[10], h== gamemodes.length-1);
        }
        closeGameModes();
        closeRoot();


        // The tabs and newlines only lay out the text; stripping them also removes carriage
        // returns left at row ends when the CSV uses CRLF breaks, since rows were split on newline
        // alone.
        json = json.replace("\r", "");
        json = json.replace("\n", "");
        json = json.replace("\t", "");

        try {
            return LoganSquare.parse(json, OverpickData.class);
        } catch (IOException e) {
            return new OverpickData();
        }
    }

    private static void openGameModes(){
        json += "\"gamemodes\": [";
    }

    private static void appendName(String name){
        json += "\t\t\t\"name\": \"" + name + "\",\n";
    }

    /**
     * Tier meta values are written as JSON numbers; role is upper-cased and phonetics lower-cased
     * before being written as JSON strings.
     */
    private static void appendMeta(String bronze, String silver, String gold, String platinum, String diamond, String master, String top){
        json += "\t\t\t\"meta_bronze\": " + bronze + ",\n";
        json += "\t\t\t\"meta_silver\": " + silver + ",\n";
        json += "\t\t\t\"meta_gold\": " + gold + ",\n";
        json += "\t\t\t\"meta_platinum\": " + platinum + ",\n";
        json += "\t\t\t\"meta_diamond\": " + diamond + ",\n";
        json += "\t\t\t\"meta_master\": " + master + ",\n";
        json += "\t\t\t\"meta_top\": " + top + ",\n";
    }

    private static void appendGameMode(String name, String portrait, String type, String phase1, String phase2,String phase3, String phonetic, String phasePhonetic1, String phasePhonetic2, String phasePhonetic3, boolean last){
        json +=
                "\t\t\t\t" +
                "{" +
                "\"name\": " + "\"" + name + "\",\n" +
                "\t\t\t\t\"portrait\": " + "\"" + portrait + "\",\n" +
                "\t\t\t\t\"type\": " + "\"" + type + "\",\n" +
                "\t\t\t\t\"phases\": " + "[\"" + phase1 + "\",\"" + phase2 +"\",\"" + phase3 + "\"],\n" +
                "\t\t\t\t\"phases_phonetics\": " + "[\"" + phasePhonetic1 + "\",\"" + phasePhonetic2 +"\",\"" + phasePhonetic3 + "\"],\n" +"\t\t\t\t\"phonetic\": " + "\"" + phonetic + "\"";
        // The last entry omits the comma; its extra tabs are removed later with the rest of the
        // layout whitespace.
        json += !last ? "},\n": "\t\t\t\t}\n";
    }

    private static void appendVersusStat(String heroName,String stat, boolean last){
        json += "\t\t\t\t\"" + heroName + "\": " + stat;
        json += !last?",\n":"\n";
    }

    private static void closeHero(boolean last){
        json+= !last ? "\t\t},\n" : "\t\t}\n";
    }

    private static void closeGameModes(){
        json += "]";
    }

    private static void appendPortrait(String portrait){
        json += "\t\t\t\"portrait\": " + "\"" + portrait + "\",\n";
    }

    private static void appendWithStat(String heroName,String stat, boolean last){
        json += "\t\t\t\t\"" + heroName + "\": " + stat;
        json += !last ? ",\n":"\n";
    }

    private static void openHeroes(){
        json+= "\t\"heroes\": [\n";
    }

    private static void appendRole(String role){
        json += "\t\t\t\"role\": \"" + role.toUpperCase() + "\",\n";
    }

    private static void appendGameModeStat(String gameModeName,String stat, boolean last){
        json += "\t\t\t\t\"" + gameModeName + "\": " + stat;
        json += !last ? ",\n":"\n";
    }

    private static void closeHeroes(){
        // The trailing comma separates the heroes array from the gamemodes array that follows.
        json +="\t],\n";
    }

    private static void appendPhonetic(String phonetic){
        json += "\t\t\t\"phonetic\": \"" + phonetic.toLowerCase() + "\",\n";
    }

    private static void openRoot(){
        json +="{\n";
    }

    private static void closeRoot(){
        json +="}\n";
    }

    private static void openHero() {
        json+= "\t\t{\n";
    }

    private static void openVersus(){
        json+= "\t\t\t\"versus\": {\n";
    }

    private static void closeVersus(){
        json+= "\t\t\t},\n";
    }

    private static void openWith(){
        json+= "\t\t\t\"with\": {\n";
    }

    private static void closeWith(){
        json+= "\t\t\t},\n";
    }

    private static void openGameModeStats(){
        json+= "\t\t\t\"gamemodes\": {\n";
    }

    private static void closeGameModeStats(){
        json+= "\t\t\t}\n";
    }

}
