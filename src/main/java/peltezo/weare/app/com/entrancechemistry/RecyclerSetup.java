/*
 * Shows a scrolling list of quiz topics built from MyData's parallel arrays. When a topic is
 * tapped, it reads that topic's raw text resource and opens QuizLayout with the text, a question
 * total and a topic title. onCreate loads a banner ad, reads the "quiz_mode" extra, sets up the
 * RecyclerView and its touch listener, and then fills the list. The tap handler writes its choice
 * into the content, qTotal and category fields and reads them back at once to build the intent.
 * Starting the quiz needs a connected network, and the back key first asks for confirmation.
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

public class RecyclerSetup extends AppCompatActivity {
    /**
     * Each instance holds its own views and list, set in onCreate, so none outlives the activity.
     */
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * Holds one DataModel per entry of MyData.quiz_name, in array order, so a row's position is
     * also an index into MyData.quiz_file_name.
     */
    private ArrayList<DataModel> data;
    File cache_file;
    String key = "YOUR_16BYTE_KEY_";
    private InterstitialAd interstitial = null;
    private AdView mAdView;
    /**
     * content, qTotal and category keep their values between taps, so a position that matches no
     * branch below sends whatever the previous tap left, or the initial empty values.
     */
    String content ="";
    String nav_id="";
    int qTotal = 0;
    String category="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.era_menu);
        mAdView = (AdView) findViewById(R.id.adView);
        // The ads SDK is initialized with the app ID before the banner's request is built and
        // loaded on the next lines.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        Intent intent ;


        /********************************************************
         * Menu Item ID
         ********************************************************/

        intent = getIntent();
        // getExtras() returns null when the launching intent carries no extras, so the caller must
        // supply a bundle or this line throws a NullPointerException.
        nav_id = intent.getExtras().getString("quiz_mode");

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Declares that adapter changes never change the RecyclerView's own size, which lets it
        // skip relayout of its parent when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The listener reports the adapter position of the tapped row, which drives the branch
        // chosen below.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The intent is built before the branches so that it can receive the extras once
                // the topic fields are set.
                Intent myIntent = new Intent(RecyclerSetup.this,QuizLayout.class);

                // Each branch reads the raw file named by MyData.quiz_file_name[position] and sets
                // a fixed question total and title. For example, position 2 loads
                // quiz_file_name[2] with qTotal 36 and category "Chemical Bonding and Molecular
                // Structure". The ifs are separate rather than else-if, but at most one matches
                // because position has a single value.
                if(position==0) {

                    // readTxtFromResource returns null when the name matches no raw resource, and
                    // that null is later passed on unchanged as the "content" extra.
                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 6;
                    category="Atoms,Molecules and Chemical Arithmetic";
                }
                if(position==1){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 15;
                    category="States of Matter";


                }
                if(position==2){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 36;
                    category="Chemical Bonding and Molecular Structure";


                }
                if(position==3){
                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 22;
                    category="Solutions";


                }
                if(position==4){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 22;
                    category="Energetics";


                }
                if(position==5){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 35;
                    category="Equilibrium";


                }
                if(position==6){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 27;
                    category="Redox Reactions and Electrochemistry";


                }
                if(position==7){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 17;
                    category="Kinetics";


                }
                if(position==8){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 11;
                    category="Nuclear Chemistry";


                }
                if(position==9){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 4;
                    category="Surface Chemistry";


                }
                if(position==10){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 7;
                    category="Metallurgy";


                }
                if(position==11){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 14;
                    category="Periodic Properties";


                }
                if(position==12){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 24;
                    category="Chemistry of Non Metals";


                }
                if(position==13){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 14;
                    category="Chemistry of Metals";


                }
                if(position==14){
                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 14;
                    category="Chemistry of Representative Elements";


                }
                if(position==15){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 24;
                    category="Transition Metals Including Lanthanides";


                }
                if(position==16){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 19;
                    category="Coordination Compounds and Organometallics";


                }
                if(position==17){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 20;
                    category="General Organic Chemistry";


                }
                if(position==18){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 22;
                    category="Hydrocarbons";


                }
                if(position==19){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 24;
                    category="Halides, Hydroxy compounds and ethers";


                }
                if(position==20){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 15;
                    category="Aldehydes,Ketones,Carboxylic Acids and Derivatives";


                }
                if(position==21){
                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 12;
                    category="Nitrogen Containing Compounds";


                }
                if(position==22){
                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 5;
                    category="Polymers";


                }
                if(position==23){

                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 12;
                    category="Biomolecules";


                }
                if(position==24){
                    content  = readTxtFromResource(getApplicationContext(),MyData.quiz_file_name[position]);
                    qTotal = 5;
                    category="Chemistry In Action";


                }

                // The network check runs after the resource has been read, so the file is read
                // even when the quiz does not start.
                if(isNetworkAvailable()){
                    myIntent.putExtra("content",content);
                    myIntent.putExtra("qTotal",qTotal);
                    myIntent.putExtra("category",category);
                    // QuizLayout receives the topic text, the question count and the title under
                    // the keys "content", "qTotal" and "category".
                    startActivity(myIntent);

                }else{

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecyclerSetup.this);
                    // Setting Dialog Message
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Internet Connectivity !");
                    alertDialogBuilder.setMessage("Needs internet to scan and give the results of your Feng Shui Score!").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        // The Close handler is empty, so pressing it simply dismisses the dialog
                        // and the user stays on the topic list.
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }

            }
        }));

        // Rows are built after the touch listener is attached, and the listener only fires once
        // the adapter set below has items to tap.
        data = new ArrayList<>();

        // quiz_year and quiz_id are indexed by quiz_name's length, so each must be at least as
        // long as quiz_name, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < MyData.quiz_name.length; i++) {
            data.add(new DataModel(
                    MyData.quiz_name[i],
                    MyData.quiz_year[i],
                    MyData.quiz_id[i],
                    android.R.drawable.star_big_on
            ));
        }

        // The adapter holds this list, so changing it later needs a notify call on the adapter for
        // the view to refresh.
        adapter = new CustomAdapter(data);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns true only when no network is connected, after showing a non-cancelable notice, and
     * returns false with no dialog otherwise.
     */
    private boolean showdialog() {
        boolean result = false;

        if (!isNetworkAvailable()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecyclerSetup.this);
            // Setting Dialog Message
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("Internet Connectivity !");
            alertDialogBuilder.setMessage("Needs internet to download and render the contents from server!").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            result = true;
        }
        return result;
    }


    @Override
    public void onBackPressed() {
        // Back presses are routed through a confirmation dialog instead of closing the activity
        // directly.
        showAbortMessage();
    }

    /**
     * The caller decides readiness through the flag, and this method does no loading of its own.
     */
    public void showInterstitial(boolean ad_ready) {
        if (ad_ready) {
            interstitial.show();
        }
    }

    public void showAbortMessage() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecyclerSetup.this);
        alertDialogBuilder.setTitle("Abort");
        alertDialogBuilder.setMessage("Exit this page ?").setCancelable(false).setPositiveButton("Yes, Exit"
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Calling the superclass handler directly skips this class's override,
                        // which would otherwise open the confirmation dialog again instead of
                        // leaving.
                        RecyclerSetup.super.onBackPressed();
                    }
                }
        ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel has an empty handler, so the dialog closes and the activity stays open.
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        // The builder's show() both creates the dialog and displays it.
        alertDialogBuilder.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);


        // Returning true makes the options menu display, although nothing is added to it here.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);


        // Returns true for every item, so each selection counts as handled whatever the superclass
        // call returned.
        return true;
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when there is no default network, so the null check
        // must come before isConnected().
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**********************************************************
     * Read text for raw folder
     **********************************************************/

    public String readTxtFromResource(Context ctx, String res) {
        // we need context to access resources
        int resourceId = ctx.getResources().getIdentifier(res, "raw", ctx.getPackageName());
        // the 'raw' can be different (i.e. 'assets' etc.) if resource is not in 'res/raw' folder
        InputStream inputStream;
        // getIdentifier returns 0 when no raw resource has that name, and openRawResource then
        // throws NotFoundException, which becomes a null result here.
        try {
            inputStream = ctx.getResources().openRawResource(resourceId);
        } catch (Resources.NotFoundException nfe) {
            return null;
        }

        // Copies the stream one byte at a time until read() returns -1, so the whole resource is
        // buffered in memory.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Closing happens in its own try, after reading, so the stream is closed even when the
            // read loop ended with an exception.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // toString() decodes the bytes with the platform default charset, which is UTF-8 on
        // Android.
        return byteArrayOutputStream.toString();
    }

}
