/*
 * Keeps the app's shared settings in two places. Public fields are assigned by the host activity
 * at startup and live only in memory, while stored values sit in the "MyPrefs" SharedPreferences
 * file behind getter and setter pairs. GetInstance creates one instance lazily and then reuses it,
 * so every caller sees the same fields and the same editor. Getters return a fixed default when a
 * key was never written, and each setter commits its change at once. The class also defines the
 * string keys for intent extras and builds lists of a base character combined with marks.
 */
package com.gmail.cjpthoughts.learnlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class ApplicationPreferences {

    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Intent extra keys shared by the code that sends and the code that reads each extra, such as
     * MenuItemsAdapter; MyPREFERENCES names the preferences file.
     */
    public static final String
            INTENT_INDEX = "Index",
            INTENT_DIACRITICS = "Diacritics",
            INTENT_INTENT = "Intent",
            INTENT_SET = "Set",
            INTENT_QUESTION_COUNT = "QuestionCount",
            ICON_CHARACTER = "Icon",
            TITLE = "Title",
            STARTING_CHARACTER_INDEX = "StartingIndex",
            ENDING_CHARACTER_INDEX = "EndingIndex", MyPREFERENCES = "MyPrefs",
            ROWS= "Rows", COLUMNS = "Columns", SELECTED_FONT_INDEX = "FontIndex";
    /**
     * Preference keys for the stored colour, line width, sound and click count. They are private,
     * so these values are reached only through the accessors below.
     */
    private static final String
            RED = "Red", BLUE = "Blue", GREEN = "Green", ALPHA = "Alpha",
            LINE_WIDTH = "LineWidth", SOUND = "Sound", CLICKS = "Clicks";
    public static final int NO_OF_CLICKS = 55;
    private static ApplicationPreferences applicationPreferences;
    public String bannerID, interstitialID;
    public String applicationName;
    public boolean isSoundSupported, isCursive, isJapanese, isRightToLeft, isPronounceSupported;
    public String[] fontList, fontDisplay;
    public String[] diacriticsList = new String[20];
    /**
     * Private, so instances come only from GetInstance. The in-memory fields start at library
     * defaults that the host activity may overwrite, and fontList and fontDisplay are then
     * replaced by resource arrays.
     */
    private ApplicationPreferences(Context context) {
        bannerID = "";
        interstitialID = "";
        applicationName = "https://apps.example";
        isSoundSupported = true;
        isCursive = false;
        isJapanese = false;
        isRightToLeft = false;
        isPronounceSupported = true;
        // MODE_PRIVATE keeps the file to this app. The single editor created next is reused by
        // every setter.
        sharedPreferences = context.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        fontList = new String[0];
        fontDisplay = new String[0];
        fontList = context.getResources().getStringArray(R.array.fonts);
        fontDisplay = context.getResources().getStringArray(R.array.fontsDisplay);
    }

    /**
     * The first call's context builds the instance; later calls return that instance and ignore
     * their context argument.
     */
    public static ApplicationPreferences GetInstance(Context context) {
        if (applicationPreferences == null) {
            applicationPreferences = new ApplicationPreferences(context);
        }
        return applicationPreferences;
    }

    public int getClicks() {
        return sharedPreferences.getInt(CLICKS, 0);
    }

    /**
     * Each setter writes through the shared editor and commits at once, so the next getter call
     * sees the new value.
     */
    public void setClicks(int clicks) {
        editor.putInt(CLICKS, clicks);
        editor.commit();
        editor.apply();
    }

    /**
     * The colour defaults are red 255, green 192, blue 0 and alpha 255, an opaque colour until
     * values are stored.
     */
    public int getRed() {
        return sharedPreferences.getInt(RED, 255);
    }

    public void setRed(int red) {
        editor.putInt(RED, red);
        editor.commit();
        editor.apply();
    }

    public int getBlue() {
        return sharedPreferences.getInt(BLUE, 0);
    }

    public void setBlue(int blue) {
        editor.putInt(BLUE, blue);
        editor.commit();
        editor.apply();
    }

    /**
     * The grid defaults to 4 rows and 4 columns.
     */
    public int getRows() {
        return sharedPreferences.getInt(ROWS, 4);
    }

    public void setRows(int rows) {
        editor.putInt(ROWS, rows);
        editor.commit();
        editor.apply();
    }

    public int getColumns() {
        return sharedPreferences.getInt(COLUMNS, 4);
    }

    public void setColumns(int cols) {
        editor.putInt(COLUMNS, cols);
        editor.commit();
        editor.apply();
    }

    public int getGreen() {
        return sharedPreferences.getInt(GREEN, 192);
    }

    public void setGreen(int green) {
        editor.putInt(GREEN, green);
        editor.commit();
        editor.apply();
    }

    public int getAlpha() {
        return sharedPreferences.getInt(ALPHA, 255);
    }

    public void setAlpha(int alpha) {
        editor.putInt(ALPHA, alpha);
        editor.commit();
        editor.apply();
    }

    /**
     * Line width defaults to 40 when nothing is stored.
     */
    public int getWidth() {
        return sharedPreferences.getInt(LINE_WIDTH, 40);
    }

    public void setWidth(int width) {
        editor.putInt(LINE_WIDTH, width);
        editor.commit();
        editor.apply();
    }

    /**
     * Sound is stored as an int, with 1 as the default.
     */
    public int getSound() {
        return sharedPreferences.getInt(SOUND, 1);
    }

    public void setSound(int sound) {
        editor.putInt(SOUND, sound);
        editor.commit();
        editor.apply();
    }

    public int getFontIndex() {
        return sharedPreferences.getInt(SELECTED_FONT_INDEX, 0);
    }

    public void setFontIndex(int font) {
        editor.putInt(SELECTED_FONT_INDEX, font);
        editor.commit();
        editor.apply();
    }

    /**
     * Returns the fontList entry at the saved index. An empty list gives "", and an index outside
     * the list throws, which is caught and also gives ""; callers treat "" as keeping the layout's
     * font.
     */
    public String getFontName() {
        String fontName = "";
        try {
            if(fontList.length>0) fontName = fontList[getFontIndex()];
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            fontName="";
        }
        return fontName;
    }


    /**
     * Scores are stored per set under a built key: set 3 reads "SET3SCORE" and defaults to 0.
     */
    public int getLearned(int setno) {
        return sharedPreferences.getInt("SET" + String.valueOf(setno) + "SCORE", 0);
    }

    public void setLearned(int setno, int value) {
        editor.putInt("SET" + String.valueOf(setno) + "SCORE", value);
        editor.commit();
        editor.apply();
    }

    /**
     * For set 3 the key is "SET3CARDS", and a set with nothing stored yields a new empty HashSet.
     */
    Set<String> getLearnedCards(int setno) {
        return sharedPreferences.getStringSet("SET" + String.valueOf(setno) + "CARDS", new HashSet<String>());
    }

    public void setLearnedCards(int setno, Set<String> values) {
        editor.putStringSet("SET" + String.valueOf(setno) + "CARDS", values);
        editor.commit();
        editor.apply();
    }

    /**
     * Fills slots 0 to 17, with the base character alone in slot 0 and the base followed by one
     * appended mark in each later slot. Slots 18 and 19 are left as they were, and a second call
     * overwrites the same 18 slots for the new base.
     */
    public void setDiacritics(String baseCharacter) {

        diacriticsList[0] = baseCharacter;
        diacriticsList[1] = baseCharacter + "ါ";
        diacriticsList[2] = baseCharacter + "ာ";

        diacriticsList[3] = baseCharacter + "ိ";
        diacriticsList[4] = baseCharacter + "ီ";
        diacriticsList[5] = baseCharacter + "ု";

        diacriticsList[6] = baseCharacter + "ူ";
        diacriticsList[7] = baseCharacter + "ေ";
        diacriticsList[8] = baseCharacter + "ဲ";

        diacriticsList[9] = baseCharacter + "်";
        diacriticsList[10] = baseCharacter + "\u1034";

        diacriticsList[11] = baseCharacter + "\u1035";
        diacriticsList[12] = baseCharacter + "\u1036";
        diacriticsList[13] = baseCharacter + "\u1037";
        diacriticsList[14] = baseCharacter + "\u1038";
        diacriticsList[15] = baseCharacter + "\u103B";
        diacriticsList[16] = baseCharacter + "\u103C";
        diacriticsList[17] = baseCharacter + "\u1033";
    }
}
