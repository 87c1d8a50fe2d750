/*
 * Only narrows the constructor to an ArrayList of StudyDataModel; all other members come from
 * CustomAdapter.
 */
package peltezo.weare.app.com.entrancechemistry;

import java.util.ArrayList;

/**
 * Adapter of the study list; CustomAdapter binds the rows.
 */
public class StudyCustomAdapter extends CustomAdapter {

    public StudyCustomAdapter(ArrayList<StudyDataModel> data) {
        super(data);
    }
}
