/*
 * Replaces DrawingView's one-cell hooks with the saved grid size, which Pad reads on every draw;
 * with 2 rows and 3 columns the guide is drawn 6 times.
 */
package com.gmail.cjpthoughts.learnlibrary;

/* DrawingView with the pad split into the saved rows and columns, a guide in each cell. */
public class Practice extends DrawingView {

    @Override
    int getRows() {
        return applicationPreferences.getRows();
    }

    @Override
    int getColumns() {
        return applicationPreferences.getColumns();
    }
}
