/*
 * Reuses Glossary's screen and grid but changes what a tap does: instead of opening DrawingView,
 * it saves the tapped character's forms and opens Glossary again in diacritics mode to list them.
 */
package com.gmail.cjpthoughts.learnlibrary;

import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.*;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/* The character grid of Glossary; a tap shows the 18 diacritic forms of the tapped character. */
public class Diacritics extends Glossary {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Must run before startActivity, because the new Glossary copies diacriticsList in its
        // onCreate, so this call decides which 18 forms it shows.
        applicationPreferences.setDiacritics(items[position]);
        Intent intent = new Intent(this, Glossary.class);
        intent.putExtra(INTENT_DIACRITICS, true);
        intent.putExtra(ICON_CHARACTER, items[position]);
        intent.putExtra(TITLE, getString(R.string.Diacritics));
        startActivity(intent);
    }
}
