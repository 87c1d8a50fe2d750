/*
 * Shows a multi-page study text one image at a time, in an activity that also loads a banner ad
 * and an interstitial ad. onCreate takes the text passed under the "content" extra. parsePages
 * splits that text into one raw resource name per page in para and returns the count, which
 * becomes pageTotal. updatePage loads the image named for a page index into the ImageView and
 * refreshes the page counter. The previous and next buttons move pageCurrent within
 * 0..pageTotal-1, but each first calls showdialog, which stops navigation while offline or while
 * its connectivity alert is still open; back presses go through a confirmation dialog before the
 * activity closes.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;

public class StudyPage extends AppCompatActivity {


    private  String Title;
    private  TextView tTitle;
    private TextView tCategory;
    private ImageView tPara;
    private SeekBar seekBar;
    private ScrollView sView;
    private Button bPrevious,bNext;
    /**
     * pageCurrent is the zero-based index of the page on screen; pageTotal is the count returned
     * by parsePages, so valid indexes run from 0 to pageTotal-1.
     */
    private int pageCurrent,pageTotal;
    private boolean userChanging=false;
    private TextView tPageCount;
    private String readText="";
    /**
     * Set when the connectivity alert is shown and cleared only by that alert's Close button, so
     * showdialog keeps blocking navigation until the user dismisses it.
     */
    public boolean dialog_open=false;
    private int fontSize=1;
    private boolean bSpeechEnabled=false;
    private Button btnSpeak;
    private Button btnStop;
    /**
     * Filled by parsePages with one raw resource name per page; slots are written by index, so the
     * text can describe at most 1000 pages.
     */
    private String [] para=new String[1000];
    private String [] heading=new String[1000];
    public int displayWidth=0;
    public  int displayHeight=0;
    private AdView mAdView;
    private InterstitialAd interstitial=null;
    String readtext="";
    TextToSpeech ttobj;
    TextView ts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Reads the text stored under "content", the key StudyRecyclerSetup uses when it starts
        // this activity.
        String text = intent.getExtras().getString("content");
        pageTotal=parsePages(text);
        // With no pages, including a null text for which parsePages returns 0, the activity closes
        // before any layout is set, so none of the view lookups below run.
        if(pageTotal==0) finish();
        else {
            setContentView(R.layout.study_page);
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
// Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest1);
            // Shows the interstitial as soon as it finishes loading, so it appears while the page
            // opens rather than after a later user action.
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {

                    showInterstitial();
                }
            });
            bPrevious = (Button) findViewById(R.id.previous);
            bNext = (Button) findViewById(R.id.next);
            tPara = (ImageView) findViewById(R.id.para);
            tPageCount = (TextView) findViewById(R.id.pageCount);
            // Screen size in pixels goes into the public displayWidth and displayHeight fields;
            // nothing else in this class reads them.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            displayWidth = dm.widthPixels;
            displayHeight = dm.heightPixels;
            pageCurrent = 0;
            updateExamPage();
            // Draws the first page at once; pageTotal is at least 1 here, so index 0 passes the
            // bounds check in updatePage.
            updatePage(0);
            bPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page changes only when showdialog returns false, meaning the device is
                    // online and no alert is open; otherwise the click is dropped and pageCurrent
                    // stays as it was.
                    if (showdialog()) return;
                    if (pageCurrent >= 1) {
                        pageCurrent = pageCurrent - 1;
                        updatePage(pageCurrent);
                    }
                }
            });

            bNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showdialog()) return;
                    // Moves forward only while a later page exists: with pageTotal 3 the last
                    // index is 2, so clicks made on index 2 are ignored.
                    if (pageCurrent <= pageTotal - 2) {
                        pageCurrent = pageCurrent + 1;
                        updatePage(pageCurrent);
                    }
                }
            });
        }
    }

    // Returns true when navigation must be blocked: no network, or the dialog is already open.
    private boolean showdialog() {
        // When the alert is already open, the network check is skipped and the method returns true
        // at once.
        if(!dialog_open) {
            if (!isNetworkAvailable()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                // Not cancelable, so the alert can only be left through Close, which is the one
                // place that sets dialog_open back to false.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle("Internet Connectivity !");
                alertDialogBuilder
                        .setMessage("Needs internet to download and render the contents from server!")
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog_open = false;
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                dialog_open = true;
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A null active network means no connection at all; otherwise the result is whether that
     * network is currently connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void updatePage(int Page)
    {
        // Ignores indexes at or beyond pageTotal and calls made when no page was parsed; negative
        // indexes are not checked here, but the buttons never go below 0.
        if(Page==pageTotal || pageTotal<=0 || Page>pageTotal) return;
        // The counter is zero-based on both sides: with 3 pages the first page reads "Page.0/2"
        // and the last reads "Page.2/2".
        tPageCount.setText("Page."+Page+"/"+(pageTotal-1));
        // A page whose slot is null or empty keeps showing the previous image, since the view is
        // only updated inside this block.
        if(para[Page]!=null && !para[Page].isEmpty())
        {
            // The page's text is used as the name of a raw resource in this package, looked up by
            // name before its stream is opened.
            InputStream is = getResources().openRawResource(getResources().getIdentifier(para[Page],"raw", getPackageName()));
            // The whole stream is decoded into a Drawable before it is closed; a failure on close
            // is only logged and the image is still shown.
            Drawable d = Drawable.createFromStream(is, "");
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            tPara.setImageDrawable(d);
        }
    }

    public void updateExamPage()
    {

    }

    private void setSeekBar(int Page)
    {
        int progress=0;
        if(Page<=1) progress=0;
        else if(Page>=pageTotal-1) progress=100;
        else {
            progress=Page * 100 / (pageTotal);
        }
        seekBar.setProgress(progress);
    }

    // Each "SSS=" line starts a new page holding the raw resource name of its image.
    public int parsePages(String runtext)
    {
        // A null text yields 0 pages, which makes onCreate finish the activity.
        if(runtext==null) return 0;
        int parsePageNo=0;
        String[] temp = runtext.split("\n");
        for(int i=0;i<temp.length;i++)
        {
            // Compares the first four characters with "SSS="; lines shorter than four characters
            // simply fail the match.
            if(temp[i].regionMatches(0,"SSS=",0,4))
            {

                // The rest of the marker line, trimmed, becomes the page's resource name, and the
                // page count advances. Example: "SSS=a\nSSS=b" stores "a" in slot 0 and "b" in
                // slot 1, and the method returns 2.
                para[parsePageNo]=(temp[i].substring(4).trim());
                parsePageNo++;

            }
            else
            {
                // Any other line is concatenated onto the slot at the current count, which is the
                // slot the next marker line would overwrite.
                para[parsePageNo]+=temp[i];
            }
        }
        // The number of marker lines is the page total; a text with no marker lines gives 0.
        return  parsePageNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }



    /**
     * Back does not leave the page directly; it opens the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showAbortMessage();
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
                    // Calls the superclass handler, because calling this class's onBackPressed
                    // here would only open the dialog again.
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, close
                        // activity
                        StudyPage.super.onBackPressed();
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
     * Shows the interstitial only once it has loaded; before that the call does nothing.
     */
    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
