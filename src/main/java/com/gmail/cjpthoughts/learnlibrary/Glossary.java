/*
 * Builds the grid's items from the intent, either a slice of R.array.characters or the first 18
 * diacritic forms. It remembers where the slice began, so a tap can be turned back into a position
 * in the full list for DrawingView. The static helpers header and cells are shared by the other
 * screens: both apply the saved font, header to one title view and cells to every row an adapter
 * makes. Diacritics extends this class and changes only what a tap does.
 */
package com.gmail.cjpthoughts.learnlibrary;

import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/* A grid of characters: R.array.characters from STARTING_CHARACTER_INDEX to ENDING_CHARACTER_INDEX,
or the 18 diacritic forms when INTENT_DIACRITICS is true. A tap opens DrawingView at that item.
 */
public class Glossary extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ApplicationPreferences applicationPreferences;
    String[] items;
    /**
     * Offset of the grid's first item in R.array.characters, 0 unless the intent gives one.
     */
    int startingIndex;
    /**
     * Passed on to DrawingView so that it rebuilds the same list.
     */
    boolean diacritics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glossary);
        applicationPreferences = ApplicationPreferences.GetInstance(getApplicationContext());
        Intent intent = getIntent();
        diacritics = intent.getBooleanExtra(INTENT_DIACRITICS, false);
        startingIndex = intent.getIntExtra(STARTING_CHARACTER_INDEX, 0);
        // setDiacritics fills slots 0 to 17; the ending index is inclusive.
        items = diacritics ? Arrays.copyOf(applicationPreferences.diacriticsList, 18)
                : Arrays.copyOfRange(getResources().getStringArray(R.array.characters), startingIndex,
                intent.getIntExtra(ENDING_CHARACTER_INDEX, 52) + 1);
        // A missing extra gives null, which a TextView shows as empty text.
        header(this, R.id.textView_ICON, intent.getStringExtra(ICON_CHARACTER));
        header(this, R.id.textViewTitle, intent.getStringExtra(TITLE));
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(cells(this, items));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: in a grid that starts at character 10, a tap at position 3 sends INTENT_INDEX
        // 13.
        Intent intent = new Intent(this, DrawingView.class);
        // DrawingView walks the whole list.
        intent.putExtra(INTENT_INDEX, startingIndex + position);
        // Without this flag DrawingView would load R.array.characters, and the index would point
        // into the wrong list.
        intent.putExtra(INTENT_DIACRITICS, diacritics);
        startActivity(intent);
    }

    /* Shows the text in the header view with the chosen font, as MainActivity does. */
    static TextViewPlus header(AppCompatActivity activity, int id, String text) {
        // The view must be a TextViewPlus in the activity's layout; the cast happens in
        // findViewById's generic return.
        TextViewPlus textView = activity.findViewById(id);
        textView.setText(text);
        // An empty font name keeps the typeface the layout gave.
        String fontName = ApplicationPreferences.GetInstance(activity.getApplicationContext()).getFontName();
        if (!fontName.isEmpty()) {
            textView.setCustomFont(activity.getApplicationContext(), fontName);
        }
        // Returned so that callers such as WordTest can keep the view and change its text later.
        return textView;
    }

    /* Rows or cells of list_view_menu_item that show the items with the chosen font. */
    static ArrayAdapter<String> cells(Context context, String[] items) {
        // Read once, when the adapter is made, so the rows keep this font until a new adapter is
        // built, as SetSelection does in onResume.
        final String fontName = ApplicationPreferences.GetInstance(context.getApplicationContext()).getFontName();
        return new ArrayAdapter<String>(context, R.layout.list_view_menu_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast needs the root of list_view_menu_item to be a TextViewPlus; because
                // ArrayAdapter reuses convertView, the font is set again on every call.
                TextViewPlus view = (TextViewPlus) super.getView(position, convertView, parent);
                if (!fontName.isEmpty()) {
                    view.setCustomFont(getContext(), fontName);
                }
                return view;
            }
        };
    }
}
