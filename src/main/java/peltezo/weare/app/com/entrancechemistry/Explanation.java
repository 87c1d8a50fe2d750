/*
 * Looks up the file name stored at index "expimg" of the "exp" array and resolves it to a raw
 * resource of this package. It decodes that resource into a Drawable, closes the stream and shows
 * the image in expImage. Both extras must be present.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the explanation image of the question under review: "expimg" is its 1-based number in the
 * bundle's "exp" array. Back returns to the review.
 */
public class Explanation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explanation);
        Bundle b = getIntent().getExtras();
        String[] exp = b.getStringArray("exp");
        // Example: expimg 2 selects exp[2], the second question's entry, because QuizLayout leaves
        // index 0 of the array null.
        InputStream is = getResources().openRawResource(getResources().getIdentifier(exp[b.getInt("expimg")], "raw", getPackageName()));
        Drawable d = Drawable.createFromStream(is, "");
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((ImageView) findViewById(R.id.expImage)).setImageDrawable(d);
    }
}
