/*
 * Lists the study topics in a RecyclerView and, when one is tapped, reads its raw text resource
 * and opens StudyPage with that text. onCreate loads a banner ad, sets up the list with a linear
 * layout, and builds one StudyDataModel per entry of StudyMyData.quiz_name for StudyCustomAdapter.
 * The tap handler takes the resource name from StudyMyData.quiz_file_name at the tapped position
 * and reads it through readTxtFromResource. It starts StudyPage only when isNetworkAvailable
 * reports a connection and shows an alert otherwise; back presses are routed through a
 * confirmation dialog.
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

public class StudyRecyclerSetup extends AppCompatActivity {

    /**
     * These fields belong to this activity instance. Each onCreate sets them.
     */
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * Backing list for the adapter; its order follows the StudyMyData arrays, so a list position
     * is also the index into quiz_file_name.
     */
    private ArrayList<StudyDataModel> data;


    File cache_file;
    String key="PLACEHOLDER_KEY_";
    private AdView mAdView;

    private InterstitialAd interstitial=null;

    /**
     * Holds the text of the most recently tapped topic and keeps it between taps.
     */
    String content="";
    String nav_id="";
    int qTotal=0;
    String category="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_era_menu);
        mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);


        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view1);
        // Declares that item changes never alter the RecyclerView's own size, which lets it skip
        // re-measuring itself when the adapter content changes.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Taps are detected by one touch listener on the whole list rather than click listeners on
        // each row; the position it reports selects the file to read.
        recyclerView.addOnItemTouchListener(new StudyRecyclerItemClickListener(getApplicationContext(), new StudyRecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Intent myIntent = new Intent(StudyRecyclerSetup.this, StudyPage.class);

                // Only positions 0 to 35 are matched, and each branch reads the array slot equal
                // to the position; a position above 35 matches no branch and leaves content as an
                // earlier tap set it.
                if (position == 0)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 1)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 2)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 3)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 4)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 5)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 6)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 7)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 8)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 9)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 10)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 11)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 12)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 13)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 14)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 15)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 16)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 17)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 18)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 19)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 20)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 21)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 22)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 23)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 24)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 25)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 26)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 27)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 28)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 29)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 30)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 31)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 32)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 33)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 34)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                if (position == 35)
                    content = readTxtFromResource(getApplicationContext(), StudyMyData.quiz_file_name[position]);
                // The text is read before the connectivity check, but it is passed on only when a
                // network is connected.
                if (isNetworkAvailable()) {
                    // Passed under "content", the key StudyPage reads in its onCreate; a null from
                    // readTxtFromResource makes StudyPage find no pages and close at once.
                    myIntent.putExtra("content", content);
                    startActivity(myIntent);
                }
                else {

                    // The alert's Close button has no action of its own; it only dismisses the
                    // alert, and the tap is not retried.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StudyRecyclerSetup.this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Internet Connectivity !");
                    alertDialogBuilder
                            .setMessage("Needs internet to scan and give the results of your Feng Shui Score!")
                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        }));
            // One row per name in quiz_name; quiz_year and quiz_id are read at the same index, so
            // they need at least as many entries. Every row uses the platform star drawable as its
            // icon.
            data = new ArrayList<StudyDataModel>();
            for (int i = 0; i < StudyMyData.quiz_name.length; i++) {
                data.add(new StudyDataModel(
                        StudyMyData.quiz_name[i],
                        StudyMyData.quiz_year[i],
                        StudyMyData.quiz_id[i],
                        android.R.drawable.star_big_on
                ));
        }
            // Attached after the touch listener is installed; the list shows no rows until this
            // adapter is set.
            adapter = new StudyCustomAdapter(data);
            recyclerView.setAdapter(adapter);



    }



    private boolean showdialog() {
        if (!isNetworkAvailable()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("Internet Connectivity !");
            alertDialogBuilder
                    .setMessage("Needs internet to download and render the contents from server!")
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            return true;
        }
        return false;
    }


    /**
     * Back opens the confirmation dialog instead of closing the activity.
     */
    @Override
    public void onBackPressed() {
        showAbortMessage();
    }


    public void showInterstitial(boolean ad_ready) {
        if(ad_ready) {
            interstitial.show();
        }
    }
    public void showAbortMessage()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Abort");
        // set dialog message
        alertDialogBuilder
                .setMessage("Exit this page ?")
                .setCancelable(false)
                .setPositiveButton("Yes, Exit",new DialogInterface.OnClickListener() {
                    // Goes to the superclass handler, since this class's own onBackPressed would
                    // only reopen the dialog.
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, close
                        // activity
                        StudyRecyclerSetup.super.onBackPressed();
                    }
                })
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing

                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Returns true so the options menu is displayed, whatever the superclass returned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Reports every selection as handled once the superclass has seen it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * Returns false when there is no active network, otherwise whether that network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns the full content of the raw resource named title in the context's package, or null
     * when no resource has that name.
     */
    public String readTxtFromResource(Context context, String title) {
        // Raw file identifier
        int resourceId = context.getResources()
                .getIdentifier(title, "raw",
                        context.getPackageName());

        // getIdentifier returns 0 for an unknown name, and opening resource 0 throws
        // NotFoundException, which is how a missing file reaches the null return below.
        InputStream inputStream;
        try {
            inputStream = context
                    .getResources()
                    .openRawResource(resourceId);
        } catch (Resources.NotFoundException e) {

            return null;
        }

        // Result string
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        // Read data from resource(raw folder)
        int i;
        // Copies the stream one byte at a time until read returns -1 at the end; an IOException
        // stops the copy and is logged, and the bytes read so far are still returned.
        try {
            i = inputStream.read();
            while (i != -1) {
                result.write(i);
                i = inputStream.read();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stream is closed after reading whether or not the read failed; an error on close is
        // only logged.
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ByteArrayOutputStream.toString decodes the collected bytes with the platform default
        // charset.
        return result.toString();
    }
}
