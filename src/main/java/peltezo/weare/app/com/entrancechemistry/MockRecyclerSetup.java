/*
 * Activity that lists the mock tests from the MockMyData arrays in a RecyclerView under a banner
 * ad. Tapping a row reads that quiz's raw text resource through readTxtFromResource and stores the
 * text, question count and category in fields. If a network connection is active, it starts
 * QuizLayout with those values as extras; otherwise it shows a dialog. The back key opens a
 * confirmation dialog instead of leaving at once.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MockRecyclerSetup extends AppCompatActivity {

    private AdView mAdView;

    String key = "PLACEHOLDER_KEY_";
    private RecyclerView.LayoutManager layoutManager;

    // Declare universal data object
    private RecyclerView recyclerView;
    /**
     * Each instance holds its own adapter and list, set in onCreate.
     */
    private RecyclerView.Adapter adapter;
    /**
     * One MockDataModel per quiz, added in array order, so a row's position equals its index into
     * the MockMyData arrays.
     */
    private ArrayList<MockDataModel> data;
    File cache_file;

    private InterstitialAd interstitial = null;

    // Details of the last selected quiz
    String content = "";
    String nav_id = "";
    int qTotal = 0;
    String category = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views inside this layout.
        setContentView(R.layout.mock_era_menu);

        //Load the banner
        mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // Get the recycler view inside main app layout
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view2);
        // Tells the RecyclerView that adapter changes will not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        // define the row style
        // using the linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // add on item touch listener class to implement click
        // implemented interface items via our own defined class
        recyclerView.addOnItemTouchListener(
                new MockRecyclerItemClickListener(
                        getApplicationContext(),
                        new MockRecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // executes when the list item is tapped
                                //Add Each Quiz details Manually
                                Intent myIntent = new Intent(MockRecyclerSetup.this, QuizLayout.class);
                                // Each branch reads the resource named at the tapped index and
                                // sets 15 questions; for example, position 2 reads "mt3". Only
                                // positions 0 to 5 match, which covers all six rows.
                                if (position==0) {
                                    // content is null when no raw resource has that name, and null
                                    // is then sent as the extra.
                                    content = readTxtFromResource(getApplicationContext(),MockMyData.quiz_file_name[position]);
                                    qTotal = 15; //add total number of questions
                                    category = "Mock Test";
                                }

                                if (position==1) {
                                    content = readTxtFromResource(getApplicationContext(),MockMyData.quiz_file_name[position]);
                                    qTotal = 15;
                                    category = "Mock Test";
                                }

                                if (position==2) {
                                    content = readTxtFromResource(getApplicationContext(),MockMyData.quiz_file_name[position]);
                                    qTotal = 15;
                                    category = "Mock Test";
                                }

                                if (position==3) {
                                    content = readTxtFromResource(getApplicationContext(),MockMyData.quiz_file_name[position]);
                                    qTotal = 15;
                                    category = "Mock Test";
                                }

                                if (position==4) {
                                    content = readTxtFromResource(getApplicationContext(),MockMyData.quiz_file_name[position]);
                                    qTotal = 15;
                                    category = "Mock Test";
                                }

                                if (position==5) {
                                    content = readTxtFromResource(getApplicationContext(),MockMyData.quiz_file_name[position]);
                                    qTotal = 15;
                                    category = "Mock Test";
                                }

                                // The resource is read before this check, so a tap without a
                                // connection still reads the file but starts nothing.
                                if(isNetworkAvailable()){
                                    // add quiz details to intentClass
                                    myIntent.putExtra("content", content);
                                    myIntent.putExtra("qTotal", qTotal);
                                    myIntent.putExtra("category", category);

                                    startActivity(myIntent);

                                }else{
                                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MockRecyclerSetup.this);
                                    // Not cancelable, so only the Close button dismisses it; its
                                    // empty handler relies on the dialog's default dismiss on
                                    // button press.
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setTitle("Internet Connectivity !");
                                    alertDialogBuilder.setMessage("Needs internet to scan and give the results of your Feng Shui Score!")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                }
                                            });
                                    final AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();

                                }

                            }
                        })
        );

        data = new ArrayList<MockDataModel>();
        // Loops over quiz_name's length while indexing quiz_year and quiz_id, so those arrays must
        // be at least as long. Every row gets the same built-in star drawable.
        for (int i = 0; i < MockMyData.quiz_name.length; i++) {
            data.add(new MockDataModel(
                    MockMyData.quiz_name[i],
                    MockMyData.quiz_year[i],
                    MockMyData.quiz_id[i],
                    android.R.drawable.star_big_on
            ));
        }
        // create the adapter from the data
        adapter = new MockCustomAdapter(data);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Returns true after showing the dialog when there is no active connection, telling a caller
     * to stop; returns false when connected.
     */
    private boolean showdialog() {
        if (!isNetworkAvailable()) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("Internet Connectivity !");
            alertDialogBuilder.setMessage("Needs internet to download and render the contents from server!")
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });


            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

            //Stop further code execution
            return true;
        }
        return false;

    }


    @Override
    public void onBackPressed() {
        // Replaces the default back action, so leaving happens only through the dialog's Yes
        // button.
        showAbortMessage();
    }

    /**
     * Does nothing when ad_ready is false.
     */
    public void showInterstitial(boolean ad_ready) {
        if (ad_ready) {
            interstitial.show();
        }
    }

    public void showAbortMessage() {
        // Not cancelable, so the user must pick Yes or Cancel.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this); builder1.setTitle("Abort");
        builder1.setMessage("Exit this page ?");
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes, Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Calls the superclass back handling directly; calling this class's
                        // onBackPressed would just open the dialog again.
                        MockRecyclerSetup.super.onBackPressed();
                    }
                }); builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only closes the dialog and stays on the page.
                        return;
                    }
                }); builder1.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returns true so the options menu can be shown, though no items are added here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports every item as handled, whatever the superclass returned.
        super.onOptionsItemSelected(item);
        return true;
    }

    @SuppressWarnings("deprecation")
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Null when there is no active network, which the check below treats as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public String readTxtFromResource(Context context, String resourceName) {
        InputStream resourceReader = null;
        // Looks up a raw resource by file name, e.g. "mt1" for res/raw/mt1. An unknown name gives
        // id 0, and openRawResource then throws NotFoundException, which returns null.
        int id = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());

        try {

            resourceReader = context.getResources().openRawResource(id);
        } catch (Resources.NotFoundException ex1) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int buffer = 0;
        try {
            // Reads one byte at a time until read() returns -1 at end of stream.
            buffer = resourceReader.read();

            while (buffer != -1) {
                byteArrayOutputStream.write(buffer);
                buffer = resourceReader.read();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Runs after the read loop whether or not it failed, so the stream is closed in both
            // cases.
            resourceReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decodes the collected bytes with the platform's default charset.
        return byteArrayOutputStream.toString();
    }

}
