/*
 * Builds one list of strings from the intent and keeps a position in it. The current string shows
 * both in the title and as the guide that the inner Pad view draws. Pad reads items and index from
 * the enclosing activity on every draw, so the buttons only have to change index and invalidate.
 * The finger's strokes gather in one Path that only the buttons reset. getRows and getColumns are
 * the hooks that Practice overrides to repeat the guide in a grid.
 */
package com.gmail.cjpthoughts.learnlibrary;

import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/* Writing one item at a time: the finger's path is drawn over a faint guide of the item.
The list is the 18 diacritic forms, the words of INTENT_SET or R.array.characters; INTENT_INDEX is
the starting position and Previous and Next wrap around.
 */
public class DrawingView extends AppCompatActivity implements View.OnClickListener {

    ApplicationPreferences applicationPreferences;
    /**
     * Must hold at least one item, because onClick takes positions modulo its length.
     */
    String[] items;
    /**
     * onClick keeps this in 0 to items.length - 1; the first value comes straight from
     * INTENT_INDEX, so callers must send a position inside items.
     */
    int index;
    Pad pad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);
        applicationPreferences = ApplicationPreferences.GetInstance(getApplicationContext());
        Intent intent = getIntent();
        if (intent.getBooleanExtra(INTENT_DIACRITICS, false)) {
            // Copies only the first 18 slots, which are the ones setDiacritics fills; Glossary
            // makes the same copy, so its grid positions and the indexes here match.
            items = Arrays.copyOf(applicationPreferences.diacriticsList, 18);
        } else if (intent.hasExtra(INTENT_SET)) {
            // The set's five words; WordTest gets its choices from the same setOf slicing.
            items = SetSelection.setOf(this, R.array.words, intent.getIntExtra(INTENT_SET, 0));
        } else {
            items = getResources().getStringArray(R.array.characters);
        }
        index = intent.getIntExtra(INTENT_INDEX, 0);
        // Must come after the preferences lookup, because the Pad constructor reads the font name
        // through applicationPreferences.
        pad = new Pad(this);
        ((FrameLayout) findViewById(R.id.padLayout)).addView(pad);
        findViewById(R.id.buttonPrevious).setOnClickListener(this);
        findViewById(R.id.buttonClear).setOnClickListener(this);
        findViewById(R.id.buttonNext).setOnClickListener(this);
        Glossary.header(this, R.id.textViewTitle, items[index]);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonPrevious) {
            // Adding items.length before the modulo keeps the result non-negative, since Java's %
            // keeps the sign of the dividend: with 53 items, 0 goes to (0 + 52) % 53 = 52.
            index = (index + items.length - 1) % items.length;
        } else if (view.getId() == R.id.buttonNext) {
            // From the last item, (52 + 1) % 53 wraps to 0.
            index = (index + 1) % items.length;
        }
        ((TextViewPlus) findViewById(R.id.textViewTitle)).setText(items[index]);
        // All three buttons reach this, so Clear only wipes the drawing, while Previous and Next
        // also wipe it for the new item.
        pad.path.reset();
        pad.invalidate();
    }

    /* The pad is split into getRows() x getColumns() cells, each with a guide. */
    int getRows() {
        // Practice overrides both to read the saved grid size; here the pad is one cell.
        return 1;
    }

    int getColumns() {
        return 1;
    }

    /* The writing pad. The colour and width are read on each draw, so changes in Settings show. */
    class Pad extends View {
        /**
         * Holds every stroke since the last button press; each touch-down adds a subpath to it
         * rather than replacing it.
         */
        final Path path = new Path();
        /**
         * paint draws the strokes and guide draws the light grey text; only guide gets a typeface
         * here, from the saved font.
         */
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), guide = new Paint(Paint.ANTI_ALIAS_FLAG);

        Pad(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            guide.setColor(Color.LTGRAY);
            guide.setTextAlign(Paint.Align.CENTER);
            String fontName = applicationPreferences.getFontName();
            if (!fontName.isEmpty()) {
                guide.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Float division so the cells split the pad exactly: a 1080-wide pad with 3 columns
            // gives 360 per cell.
            float cellWidth = getWidth() / (float) getColumns(), cellHeight = getHeight() / (float) getRows();
            // The guide fills most of a cell; a long word is shrunk to fit.
            guide.setTextSize(cellHeight * 0.6f);
            // The width check comes after the height-based size. With cells of 360 by 400 the size
            // is 240; if the item then measures 500, it becomes 240 × 324 / 500 ≈ 155.5. A short
            // item keeps the factor at 1.
            guide.setTextSize(guide.getTextSize() * Math.min(1, cellWidth * 0.9f / guide.measureText(items[index])));
            // ascent is negative and descent positive, so this baseline puts the middle of the
            // text's height at the middle of the cell, measured from the cell's top.
            float baseline = cellHeight / 2 - (guide.ascent() + guide.descent()) / 2;
            for (int row = 0; row < getRows(); row++) {
                for (int column = 0; column < getColumns(); column++) {
                    // x is the cell's centre because guide aligns text on its centre.
                    canvas.drawText(items[index], (column + 0.5f) * cellWidth, row * cellHeight + baseline, guide);
                }
            }
            // Read on every draw, so a change saved in Settings shows as soon as the pad redraws.
            paint.setColor(Color.argb(applicationPreferences.getAlpha(), applicationPreferences.getRed(),
                    applicationPreferences.getGreen(), applicationPreferences.getBlue()));
            paint.setStrokeWidth(applicationPreferences.getWidth());
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A touch-down starts a new subpath so that separate strokes are not joined; every
            // other action, including the lift, draws a line to its point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true for the down event is what makes the view receive the moves that
            // follow.
            return true;
        }
    }
}
