/*
 * Turns an array of MenuItem labels into ListView rows and routes taps on them to the learning
 * screens. getView inflates or reuses a row, applies the selected font, sets the label and
 * registers the adapter itself as the row's click listener. onClick then compares the tapped text
 * with string resources and starts the matching activity with the extras that screen expects. The
 * label text is both what the user sees and the key that chooses the destination, so changing a
 * string resource changes routing as well as display.
 */
package com.gmail.cjpthoughts.learnburmesewriting;

import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.ENDING_CHARACTER_INDEX;
import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.ICON_CHARACTER;
import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.INTENT_INDEX;
import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.INTENT_INTENT;
import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.STARTING_CHARACTER_INDEX;
import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.TITLE;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences;
import com.gmail.cjpthoughts.learnlibrary.Diacritics;
import com.gmail.cjpthoughts.learnlibrary.DrawingView;
import com.gmail.cjpthoughts.learnlibrary.FontSelection;
import com.gmail.cjpthoughts.learnlibrary.Glossary;
import com.gmail.cjpthoughts.learnlibrary.Practice;
import com.gmail.cjpthoughts.learnlibrary.SetSelection;
import com.gmail.cjpthoughts.learnlibrary.TextViewPlus;

/**
 * Because the adapter is its own click listener, one instance serves every row without a listener
 * object per row.
 */
public class MenuItemsAdapter extends ArrayAdapter<MenuItem> implements View.OnClickListener{
    @Override
    public void onClick(View v) {

        // getView registers this listener only on each row's label TextView, so the cast holds for
        // the views this adapter wires up.
        TextView text = (TextView) v;
        if (text != null) {
            // The checks are separate ifs, not else-if, so every branch is tested and a label
            // starts each activity whose resource text it equals.
            if (!text.getText().toString().isEmpty()) {
                if (text.getText().toString().equals(context.getResources().getString(R.string.Alphabets))) {

                    Intent intent = new Intent(getContext(), Glossary.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // NEW_TASK is needed because MainActivity builds this adapter with the
                    // application context, and starting an activity from a context that is not an
                    // activity requires this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(STARTING_CHARACTER_INDEX, 0);
                    // Glossary receives the character range 0 to 52 and the first entry of
                    // R.array.characters as its header icon.
                    intent.putExtra(ENDING_CHARACTER_INDEX, 52);
                    intent.putExtra(ICON_CHARACTER, context.getResources().getStringArray(R.array.characters)[0]);
                    intent.putExtra(TITLE, context.getResources().getString(R.string.Alphabets));

                    getContext().startActivity(intent);
                }

            }
            if (!text.getText().toString().isEmpty()) {
                if (text.getText().toString().equals(context.getResources().getString(R.string.Diacritics))) {

                    Intent intent = new Intent(getContext(), Diacritics.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(STARTING_CHARACTER_INDEX, 0);
                    intent.putExtra(ENDING_CHARACTER_INDEX, 52);
                    intent.putExtra(ICON_CHARACTER, context.getResources().getStringArray(R.array.characters)[0]);
                    // Uses the same range and icon as the Alphabets branch, but takes the title
                    // from DiacriticsTitle instead of the menu label.
                    intent.putExtra(TITLE, context.getResources().getString(R.string.DiacriticsTitle));

                    getContext().startActivity(intent);

                }

            }
            if (!text.getText().toString().isEmpty()) {
                if (text.getText().toString().equals(context.getResources().getString(R.string.Learn))) {
                    Intent intent = new Intent(getContext(), DrawingView.class);
                    // Learn and Practice each pass only INTENT_INDEX 0 as an extra.
                    intent.putExtra(INTENT_INDEX, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);

                }
            }
            if (!text.getText().toString().isEmpty()) {
                if (text.getText().toString().equals(context.getResources().getString(R.string.Practice))) {
                    Intent intent = new Intent(getContext(), Practice.class);
                    intent.putExtra(INTENT_INDEX, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);

                }
            }
            if (!text.getText().toString().isEmpty()) {
                if (text.getText().toString().equals(context.getResources().getString(R.string.Words))) {
                    Intent intent = new Intent(getContext(), SetSelection.class);
                    intent.putExtra(INTENT_INDEX, 0);
                    // Words and Word Test both open SetSelection and differ in INTENT_INTENT, 1
                    // here and 2 below. Only this branch also passes INTENT_INDEX 0.
                    intent.putExtra(INTENT_INTENT, 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);

                }
            }
            if (!text.getText().toString().isEmpty()) {
                if (text.getText().toString().equals(context.getResources().getString(R.string.WordTest))) {
                    Intent intent = new Intent(getContext(), SetSelection.class);
                    intent.putExtra(INTENT_INTENT, 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);

                }
            }
            if (!text.getText().toString().isEmpty()) {
                if (text.getText().toString().equals(context.getResources().getString(R.string.FontSelection))) {
                    // Opens FontSelection with no extras.
                    Intent intent = new Intent(getContext(), FontSelection.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
            if (!text.getText().toString().isEmpty()) {
                // The literal must equal the label MainActivity adds. ACTION_VIEW with an https
                // URI hands the address to whichever app handles web links, and no animation flag
                // is set here.
                if (text.getText().toString().equals("https://apps.example/learnburmese")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://apps.example/learnburmese"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * Stored in the row's tag so that reused rows skip findViewById.
     */
    public static class ViewHolderSingleLines {

        public TextView menuString;
    }
    /**
     * The same array given to the superclass; getView indexes it directly by position.
     */
    private MenuItem[] details;
    /**
     * Used for resource lookups in onClick.
     */
    Context context;

    public MenuItemsAdapter(Context context, int resource, MenuItem[] details) {

        super(context, resource, details);
        this.details = details;
        this.context = context;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            View view;
            ViewHolderSingleLines holderSingleLines;

            // A null convertView means no recycled row was supplied, so a row is inflated and its
            // font, listener and holder are set up once.
            if (convertView == null) {

                view = LayoutInflater.from(getContext()).inflate(

                        R.layout.list_view_menu_item, parent, false);

                holderSingleLines = new ViewHolderSingleLines();

                // The cast requires the layout's label view to be a TextViewPlus, which
                // setCustomFont needs.
                holderSingleLines.menuString = (TextViewPlus) view.findViewById(R.id.list_detail_char1);
                if (!ApplicationPreferences.GetInstance(this.getContext()).getFontName().isEmpty()) {
                    ((TextViewPlus) holderSingleLines.menuString).setCustomFont(getContext(), ApplicationPreferences.GetInstance(this.getContext()).getFontName());
                }
                holderSingleLines.menuString.setOnClickListener(this);

                view.setTag(holderSingleLines);

            } else {

                // A recycled row already carries its holder, font and listener, so only its text
                // is updated below.
                holderSingleLines = (ViewHolderSingleLines) convertView.getTag();
                view = convertView;
            }
            // The superclass reports the array's length as the item count, so position stays
            // within 0 to details.length - 1.
            holderSingleLines.menuString.setText(details[position].char1);
            return view;

        } catch (Exception e) {
            e.printStackTrace();
            return convertView;
        }
    }
}
