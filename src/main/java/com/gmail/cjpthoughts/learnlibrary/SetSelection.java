/*
 * Serves both the Words and Word Test menu rows, taking its title and the screen a tap opens from
 * INTENT_INTENT. The words array is read in blocks of five, and setOf is the one place that
 * defines this slicing; DrawingView and WordTest use it too. Rows are built in onResume rather
 * than onCreate, so each return to this screen shows the latest getLearned score.
 */
package com.gmail.cjpthoughts.learnlibrary;

import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/* The word sets with their scores. INTENT_INTENT 1 (Words) opens DrawingView over the tapped set's
words and 2 (WordTest) opens WordTest on it.
 */
public class SetSelection extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ApplicationPreferences applicationPreferences;
    ListView listView;
    /**
     * 2 opens WordTest; any other value gets the Words behaviour.
     */
    int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        applicationPreferences = ApplicationPreferences.GetInstance(getApplicationContext());
        intentType = getIntent().getIntExtra(INTENT_INTENT, 1);
        Glossary.header(this, R.id.textViewTitle, getString(intentType == 2 ? R.string.WordTest : R.string.Words));
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rows are made again on return, as WordTest may have saved a new score.
        String[] sets = new String[getResources().getStringArray(R.array.words).length / 5];
        for (int set = 1; set <= sets.length; set++) {
            // Sets are counted from 1, here and in the preferences.
            sets[set - 1] = getString(R.string.SetScore, set, applicationPreferences.getLearned(set));
        }
        listView.setAdapter(Glossary.cells(this, sets));
    }

    /* Set n, counted from 1, is items (n-1)*5 to n*5-1 of the array (words or meanings). */
    static String[] setOf(Context context, int arrayId, int set) {
        // Example: set 2 copies indexes 5 to 9, since the end is exclusive. Callers keep set
        // between 1 and length / 5, as the rows built in onResume do.
        return Arrays.copyOfRange(context.getResources().getStringArray(arrayId), (set - 1) * 5, set * 5);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, intentType == 2 ? WordTest.class : DrawingView.class);
        // The row position counts from 0 and the set number from 1.
        intent.putExtra(INTENT_SET, position + 1);
        intent.putExtra(INTENT_INDEX, 0);
        // Only WordTest reads this; 5 asks each word of the five-word set once.
        intent.putExtra(INTENT_QUESTION_COUNT, 5);
        startActivity(intent);
    }
}
