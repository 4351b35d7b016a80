/*
 * Shows fontDisplay as single-choice rows with the saved font index checked. The tapped row
 * position is passed straight to setFontIndex, so the rows and the stored indexes share one
 * numbering.
 */
package com.gmail.cjpthoughts.learnlibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/* The fonts by their fontsDisplay names, the saved one checked. A tap saves it and closes. */
public class FontSelection extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ApplicationPreferences applicationPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        applicationPreferences = ApplicationPreferences.GetInstance(getApplicationContext());
        Glossary.header(this, R.id.textViewTitle, getString(R.string.FontSelection));
        ListView listView = findViewById(R.id.listView);
        // Single-choice mode must be set before setItemChecked, which marks nothing when the list
        // has no choice mode.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                applicationPreferences.fontDisplay));
        listView.setItemChecked(applicationPreferences.getFontIndex(), true);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        applicationPreferences.setFontIndex(position);
        // The index is saved before finish, so any screen created afterwards reads the new font.
        finish();
    }
}
