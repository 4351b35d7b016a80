/*
 * Builds its controls in code: for each setting it appends a label and a SeekBar to
 * settingsLayout, after whatever that layout already holds. Three parallel arrays give each bar
 * its label, starting value and maximum. The bar's tag, its index in those arrays, picks the
 * setter in onProgressChanged. Values are saved on every change, not when the screen is left.
 */
package com.gmail.cjpthoughts.learnlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/* A seek bar for each drawing setting, saved as it moves, and a row that opens FontSelection. */
public class Settings extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    ApplicationPreferences applicationPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        applicationPreferences = ApplicationPreferences.GetInstance(getApplicationContext());
        Glossary.header(this, R.id.textViewTitle, getString(R.string.Settings));
        // The title's font is applied only in onCreate, so a newly chosen font shows here only
        // once Settings is created again.
        findViewById(R.id.textViewFont).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FontSelection.class));
            }
        });
        // The seek bar's tag is its position in these arrays, which onProgressChanged uses.
        int[] labels = {R.string.Red, R.string.Green, R.string.Blue, R.string.Alpha, R.string.LineWidth,
                R.string.Rows, R.string.Columns};
        // Must stay in the order of labels and of the switch cases in onProgressChanged.
        int[] values = {applicationPreferences.getRed(), applicationPreferences.getGreen(),
                applicationPreferences.getBlue(), applicationPreferences.getAlpha(),
                applicationPreferences.getWidth(), applicationPreferences.getRows(), applicationPreferences.getColumns()};
        // 255 for each colour channel and for alpha; the width goes up to 100 and the grid up to
        // 10 by 10.
        int[] maximums = {255, 255, 255, 255, 100, 10, 10};
        LinearLayout settingsLayout = findViewById(R.id.settingsLayout);
        for (int setting = 0; setting < labels.length; setting++) {
            TextView label = new TextView(this);
            label.setText(labels[setting]);
            settingsLayout.addView(label);
            SeekBar seekBar = new SeekBar(this);
            seekBar.setMax(maximums[setting]);
            // Set before the listener is attached, so filling in the saved value does not save it
            // again.
            seekBar.setProgress(values[setting]);
            // Autoboxed to Integer, which the cast in onProgressChanged expects.
            seekBar.setTag(setting);
            seekBar.setOnSeekBarChangeListener(this);
            settingsLayout.addView(seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a change made in code, as the tests make, is saved too.
        switch ((Integer) seekBar.getTag()) {
            case 0: applicationPreferences.setRed(progress); break;
            case 1: applicationPreferences.setGreen(progress); break;
            case 2: applicationPreferences.setBlue(progress); break;
            case 3: applicationPreferences.setAlpha(progress); break;
            // The line width, rows and columns are at least 1.
            case 4: applicationPreferences.setWidth(Math.max(1, progress)); break;
            // With 0 rows or columns, Pad.onDraw's guide loops would not run and no guide would
            // show.
            case 5: applicationPreferences.setRows(Math.max(1, progress)); break;
            case 6: applicationPreferences.setColumns(Math.max(1, progress)); break;
        }
    }

    /**
     * Left empty because the interface requires it; saving already happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
