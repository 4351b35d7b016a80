/*
 * Builds the app's home screen. It starts the mobile ads library, writes this app's settings into
 * the shared ApplicationPreferences singleton, adds a banner ad at the bottom of the layout,
 * applies the selected font to the header views, and fills a ListView with menu labels through
 * MenuItemsAdapter. Taps on the labels are handled by the adapter, not by this activity, and the
 * settings icon opens the Settings screen. The preferences must be written before the banner is
 * built, because the ad unit id is read back from them.
 */
package com.gmail.cjpthoughts.learnburmesewriting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gmail.cjpthoughts.learnlibrary.ApplicationPreferences;
import com.gmail.cjpthoughts.learnlibrary.Settings;
import com.gmail.cjpthoughts.learnlibrary.TextViewPlus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/* The main activity. This is a List View
displaying the different menu items that opens up different activities of the application.
 */

public class MainActivity extends AppCompatActivity {


    /**
     * Holds the same instance that every other GetInstance call returns.
     */
    ApplicationPreferences applicationPreferences;

    /**
     * Labels in display order. MenuItemsAdapter compares a tapped label with these same string
     * resources and this same address to pick the screen to open, so each entry must stay equal to
     * its match there.
     */
    public ArrayList<MenuItem> listOfMenu = new ArrayList<>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        //Admob Code for banner advertisements.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //The application's settings, held in the shared ApplicationPreferences instance, are set up here.
        applicationPreferences = ApplicationPreferences.GetInstance(getApplicationContext());
        applicationPreferences.bannerID = "ca-app-pub-0000000000000000/0000000000";
        applicationPreferences.interstitialID = "ca-app-pub-0000000000000000/1111111111";
        applicationPreferences.applicationName = "https://apps.example/learnburmese";
        applicationPreferences.isSoundSupported = false;
        applicationPreferences.isCursive = false;
        applicationPreferences.isJapanese = false;

        //Ad view class that is to be added to the bottom of the screen is instantiated here.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(applicationPreferences.bannerID);

        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This keeps the banner at the bottom centre of mainLayout. It requires R.id.mainLayout to
        // be a RelativeLayout, or the assignment below throws.
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adView.setLayoutParams(adViewParams);
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        mainLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The font is applied only when getFontName returns a non-empty name. An empty font list
        // or an out-of-range saved index yields "", and the view keeps its layout font.
        TextViewPlus glossaryChar = findViewById(R.id.textView_ICON);
        if (!ApplicationPreferences.GetInstance(this.getApplicationContext()).getFontName().isEmpty()) {
            glossaryChar.setCustomFont(this.getApplicationContext(), ApplicationPreferences.GetInstance(this.getApplicationContext()).getFontName());
        }
        TextViewPlus title = findViewById(R.id.textViewTitle);
        if (!ApplicationPreferences.GetInstance(this.getApplicationContext()).getFontName().isEmpty()) {
            title.setCustomFont(this.getApplicationContext(), ApplicationPreferences.GetInstance(this.getApplicationContext()).getFontName());
        }

        // Below are the menu items that are displayed on the main screen.
        listOfMenu.add(new MenuItem(this.getResources().getString(R.string.Alphabets)));
        listOfMenu.add(new MenuItem(this.getResources().getString(R.string.Diacritics)));
        listOfMenu.add(new MenuItem(this.getResources().getString(R.string.Learn)));
        listOfMenu.add(new MenuItem(this.getResources().getString(R.string.Practice)));
        listOfMenu.add(new MenuItem(this.getResources().getString(R.string.Words)));
        listOfMenu.add(new MenuItem(this.getResources().getString(R.string.WordTest)));
        // This entry's label is a web address, and the adapter opens it in a browser by matching
        // the same literal text.
        listOfMenu.add(new MenuItem("https://apps.example/learnburmese"));

        listView = findViewById(R.id.listView_menus);
        // The adapter gets an array copied at this point, so items added to listOfMenu later would
        // not appear. With seven items it serves positions 0 to 6.
        MenuItemsAdapter menuItemsAdapter=new MenuItemsAdapter(getApplicationContext(), 1, listOfMenu.toArray(new MenuItem[0]));
        listView.setAdapter(menuItemsAdapter);
        ImageView settingsImageView = findViewById(R.id.imageView_Settings);
        settingsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the library's Settings screen with no transition animation.
                Intent intent = new Intent(getApplicationContext(), Settings.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


    }
}
