/*
 * Keeps a shuffled order of the set's word positions: question q asks the meaning at order[q %
 * size]. The right answer is the row whose position equals that entry, which holds because words
 * and meanings come from the same setOf slice. Taps count until questionCount questions are
 * answered; then the score is saved and later taps are ignored. title is kept from header so each
 * answer can replace the question in place.
 */
package com.gmail.cjpthoughts.learnlibrary;

import static com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences.*;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/* A test on set INTENT_SET: the header asks a meaning and the set's words are the choices.
A right choice joins the set's learned cards; after INTENT_QUESTION_COUNT questions the score is
saved with setLearned and shown.
 */
public class WordTest extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ApplicationPreferences applicationPreferences;
    String[] words, meanings;
    /**
     * A permutation of 0 to words.length - 1 that stays fixed for the whole test.
     */
    List<Integer> order = new ArrayList<>();
    /**
     * question counts the answered questions and also indexes order; score counts the right
     * answers.
     */
    int set, questionCount, question, score;
    TextViewPlus title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        applicationPreferences = ApplicationPreferences.GetInstance(getApplicationContext());
        set = getIntent().getIntExtra(INTENT_SET, 1);
        questionCount = getIntent().getIntExtra(INTENT_QUESTION_COUNT, 5);
        words = SetSelection.setOf(this, R.array.words, set);
        meanings = SetSelection.setOf(this, R.array.meanings, set);
        for (int word = 0; word < words.length; word++) {
            order.add(word);
        }
        Collections.shuffle(order);
        title = Glossary.header(this, R.id.textViewTitle, meanings[order.get(0)]);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(Glossary.cells(this, words));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Once the last question is answered, taps change nothing, so the score can't rise past
        // it.
        if (question >= questionCount) {
            return;
        }
        // The modulo lets questionCount exceed the five words: with 7 questions, questions 5 and 6
        // ask order[0] and order[1] again.
        if (position == order.get(question % order.size())) {
            score++;
            // The saved set must not be changed in place.
            Set<String> cards = new HashSet<>(applicationPreferences.getLearnedCards(set));
            cards.add(words[position]);
            // A word answered right twice is stored only once, because a set ignores the
            // duplicate.
            applicationPreferences.setLearnedCards(set, cards);
        }
        question++;
        if (question < questionCount) {
            title.setText(meanings[order.get(question % order.size())]);
        } else {
            // Saved once, after the last question; leaving the test earlier saves no score.
            applicationPreferences.setLearned(set, score);
            title.setText(getString(R.string.Score, score, questionCount));
        }
    }
}
