/*
 * Adds nothing of its own: the constructor passes the context and listener to
 * RecyclerItemClickListener, whose gesture detector decides taps.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.content.Context;

/**
 * Tap listener of the study list; RecyclerItemClickListener does the work, and its
 * OnItemClickListener is inherited.
 */
public class StudyRecyclerItemClickListener extends RecyclerItemClickListener {

    public StudyRecyclerItemClickListener(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}
