/*
 * Walks the screens as a user would. tapRow starts MainActivity and clicks a menu row, next takes
 * the intent that the click started from the shadow application, and start builds and runs the
 * activity that intent names. Tests chain these steps to move from screen to screen, then check
 * titles, grid contents, saved preferences or drawn pixels. Native graphics mode lets pad and
 * pixel read real drawing, and newPreferences gives each test fresh preferences.
 */
package com.gmail.cjpthoughts.learnlibrary;

import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import com.gmail.cjpthoughts.learnburmesewriting.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    ApplicationPreferences applicationPreferences;

    @Before
    public void newPreferences() {
        // The preferences are one per process, and each test has a new application.
        ReflectionHelpers.setStaticField(ApplicationPreferences.class, "applicationPreferences", null);
        applicationPreferences = ApplicationPreferences.GetInstance(RuntimeEnvironment.getApplication());
    }

    /* Starts the main screen, taps the text of the menu row and returns the intent it started. */
    static Intent tapRow(int row) {
        ListView listView = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.listView_menus);
        // Clicks the row's view itself rather than calling performItemClick, so the click handling
        // set on row views is what runs; the row is built fresh, with no convertView.
        listView.getAdapter().getView(row, null, listView).performClick();
        return next();
    }

    @Test
    public void menuShowsTheSevenRowsAndTheBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView listView = activity.findViewById(R.id.listView_menus);
        String[] rows = new String[listView.getCount()];
        for (int row = 0; row < rows.length; row++) {
            rows[row] = ((TextView) listView.getAdapter().getView(row, null, listView)).getText().toString();
        }
        assertArrayEquals(new String[]{"Alphabets", "Diacritics", "Learn", "Practice", "Words", "Word Test",
                "https://apps.example/learnburmese"}, rows);
        RelativeLayout mainLayout = activity.findViewById(R.id.mainLayout);
        assertTrue(mainLayout.getChildAt(mainLayout.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void linkRowViewsTheLink() {
        Intent link = tapRow(6);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://apps.example/learnburmese", link.getDataString());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // setup runs create, start and resume; the class comes from the intent's component, so the
        // cast to T is unchecked.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static Intent next() {
        // Each call removes the intent it returns, so calls must match the startActivity calls one
        // for one and in order; null means nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void tap(Activity activity, int id, int position) {
        ((AdapterView<?>) activity.findViewById(id)).performItemClick(null, position, position);
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString();
    }

    static View pad(Activity activity) {
        // Relies on the Pad being padLayout's first child, as DrawingView.onCreate adds it.
        return ((ViewGroup) activity.findViewById(R.id.padLayout)).getChildAt(0);
    }

    @Test
    public void alphabetsGridOpensDrawingViewAtTheTappedCharacter() throws Exception {
        Glossary glossary = start(tapRow(0));
        AdapterView<?> gridView = glossary.findViewById(R.id.gridView);
        // 53 is the default range, indexes 0 to 52 inclusive.
        assertEquals(53, gridView.getCount());
        assertEquals("၏", gridView.getItemAtPosition(52));
        assertEquals("Alphabets", title(glossary));
        // startingIndex is 0 here, so grid position 5 becomes DrawingView index 5.
        tap(glossary, R.id.gridView, 5);
        assertEquals("စ", title(start(next())));
    }

    @Test
    public void diacriticsOpenTheFormsOfTheTappedCharacter() throws Exception {
        Diacritics diacritics = start(tapRow(1));
        assertEquals("Choose a character", title(diacritics));
        // Position 1 saves the forms of the grid's second character before Glossary opens again in
        // diacritics mode.
        tap(diacritics, R.id.gridView, 1);
        Glossary forms = start(next());
        AdapterView<?> gridView = forms.findViewById(R.id.gridView);
        assertEquals(18, gridView.getCount());
        assertEquals("ခ\u1033", gridView.getItemAtPosition(17));
        tap(forms, R.id.gridView, 17);
        DrawingView drawingView = start(next());
        assertEquals("ခ\u1033", title(drawingView));
        // Next from index 17 wraps to 0, the first of the 18 forms.
        drawingView.findViewById(R.id.buttonNext).performClick();
        assertEquals("ခ", title(drawingView));
    }

    @Test
    public void padDrawsTheDragAndTheButtonsWalkTheCharacters() throws Exception {
        DrawingView drawingView = start(tapRow(2));
        // An exact class match, so a Practice here would fail.
        assertEquals(DrawingView.class, drawingView.getClass());
        drag(pad(drawingView));
        // The drag runs along y = 40 from x = 10 to 200, through the sampled point (100, 40).
        assertNotEquals(Color.TRANSPARENT, pixel(pad(drawingView)));
        drawingView.findViewById(R.id.buttonClear).performClick();
        // A transparent pixel after Clear also shows that the guide text does not cover the
        // sampled point.
        assertEquals(Color.TRANSPARENT, pixel(pad(drawingView)));
        drawingView.findViewById(R.id.buttonPrevious).performClick();
        // Previous from index 0 wraps to 52, and Next then wraps back to 0.
        assertEquals("၏", title(drawingView));
        drawingView.findViewById(R.id.buttonNext).performClick();
        assertEquals("က", title(drawingView));
    }

    static void drag(View pad) {
        // The arguments are down time, event time, action, x, y and meta state; the down starts a
        // subpath and the move draws the line.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 40, 0));
    }

    static int pixel(View pad) {
        Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(bitmap));
        // A fresh bitmap starts transparent, so this pixel shows only what the pad drew there.
        return bitmap.getPixel(100, 40);
    }

    @Test
    public void practiceDrawsAGuideInEachCell() throws Exception {
        applicationPreferences.setRows(2);
        applicationPreferences.setColumns(3);
        View pad = pad(start(tapRow(3)));
        // An array so the anonymous Canvas below can count through a final reference.
        final int[] guides = {0};
        // Counts drawText calls instead of drawing. Pad draws the guide once per cell and the
        // strokes with drawPath, so a 2 × 3 grid gives 6.
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                guides[0]++;
            }
        });
        assertEquals(6, guides[0]);
    }

    @Test
    public void wordsOpenDrawingViewOverTheTappedSet() throws Exception {
        // List position 1 is set 2, and SetSelection sends index 0, so the title is the set's
        // first word; Previous then wraps to its fifth.
        tap(start(tapRow(4)), R.id.listView, 1);
        DrawingView drawingView = start(next());
        assertEquals("ကြောင်", title(drawingView));
        drawingView.findViewById(R.id.buttonPrevious).performClick();
        assertEquals("အိမ်", title(drawingView));
    }

    @Test
    public void wordTestSavesTheScoreAndTheRightWords() throws Exception {
        // Kept as a controller so the test can pause and resume it later, which runs onResume
        // again.
        ActivityController<SetSelection> setSelection = Robolectric.buildActivity(SetSelection.class, tapRow(5)).setup();
        tap(setSelection.get(), R.id.listView, 0);
        WordTest wordTest = start(next());
        List<String> meanings = Arrays.asList(wordTest.getResources().getStringArray(R.array.meanings));
        Set<String> right = new HashSet<>();
        // indexOf over the whole meanings array equals the index within the set only because set 1
        // starts at 0.
        int firstAnswer = meanings.indexOf(title(wordTest));
        for (int question = 0; question < 5; question++) {
            int answer = meanings.indexOf(title(wordTest));
            // Questions 0, 2 and 4 are answered right.
            if (question % 2 == 0) {
                right.add(wordTest.words[answer]);
            }
            // (answer + 1) % 5 is always a different one of the five words, so the odd questions
            // are answered wrong.
            tap(wordTest, R.id.listView, question % 2 == 0 ? answer : (answer + 1) % 5);
        }
        // A tap after the last question counts for nothing, even the first question's answer.
        tap(wordTest, R.id.listView, firstAnswer);
        assertEquals("Score: 3 of 5", title(wordTest));
        assertEquals(3, applicationPreferences.getLearned(1));
        assertEquals(right, applicationPreferences.getLearnedCards(1));
        // Resuming builds the rows again with the saved score.
        setSelection.pause().resume();
        assertEquals("Set 1: score 3", ((ListView) setSelection.get().findViewById(R.id.listView)).getItemAtPosition(0));
    }

    @Test
    public void settingsSaveTheSeekBarsAndDrawingViewDrawsWithThem() throws Exception {
        Robolectric.setupActivity(MainActivity.class).findViewById(R.id.imageView_Settings).performClick();
        Settings settings = start(next());
        ViewGroup settingsLayout = settings.findViewById(R.id.settingsLayout);
        // The title and the font row come first, then a label and a seek bar for each setting.
        ((SeekBar) settingsLayout.getChildAt(3)).setProgress(10);
        ((SeekBar) settingsLayout.getChildAt(11)).setProgress(0);
        // Child 3 is the red bar and child 11 the line-width bar; moving the width bar to 0 saves
        // 1.
        assertEquals(1, applicationPreferences.getWidth());
        ((SeekBar) settingsLayout.getChildAt(11)).setProgress(30);
        // No extras, so the pad shows R.array.characters from index 0, with the new settings.
        DrawingView drawingView = start(new Intent(settings, DrawingView.class));
        drag(pad(drawingView));
        // Red 10 comes from the bar; green, blue and alpha are what the fresh preferences hold.
        // The opaque stroke, 30 wide, fully covers the sampled point.
        assertEquals(Color.argb(255, 10, 192, 0), pixel(pad(drawingView)));
        settings.findViewById(R.id.textViewFont).performClick();
        assertEquals(FontSelection.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void fontSelectionSavesTheTappedFont() throws Exception {
        FontSelection fontSelection = Robolectric.setupActivity(FontSelection.class);
        // Fresh preferences give font index 0, which shows as the checked row.
        assertEquals(0, ((ListView) fontSelection.findViewById(R.id.listView)).getCheckedItemPosition());
        tap(fontSelection, R.id.listView, 1);
        assertEquals("fonts/PadaukBook-Regular.ttf", applicationPreferences.getFontName());
        assertTrue(fontSelection.isFinishing());
        // Index 5 gives an empty font name, and MainActivity must still start with the default
        // typeface.
        applicationPreferences.setFontIndex(5);
        assertEquals("", applicationPreferences.getFontName());
        Robolectric.setupActivity(MainActivity.class);
    }
}
