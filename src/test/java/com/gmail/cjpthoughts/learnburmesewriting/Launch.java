/*
 * Runs MainActivity under Robolectric and asserts nothing, so it fails only if the activity cannot
 * start or the image cannot be written. Native graphics mode makes drawing into the bitmap give
 * real pixels rather than blank ones.
 */
package com.gmail.cjpthoughts.learnburmesewriting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/* Starts the app (mvn test -Dtest=Launch): prints the menu rows and saves the screen as target/launch.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView listView = activity.findViewById(R.id.listView_menus);
        for (int row = 0; row < listView.getCount(); row++) {
            // Each adapter item must be a MenuItem, or this cast fails.
            System.out.println(((MenuItem) listView.getItemAtPosition(row)).char1);
        }
        View window = activity.getWindow().getDecorView();
        // The decor view has its laid-out size after setupActivity; createBitmap throws if either
        // side is 0.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist;
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream png = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
