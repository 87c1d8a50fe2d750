/*
 * Only narrows the constructor to an ArrayList of MockDataModel; all other members come from
 * CustomAdapter.
 */
package peltezo.weare.app.com.entrancechemistry;

import java.util.ArrayList;

/**
 * Adapter of the mock list; CustomAdapter binds the rows.
 */
public class MockCustomAdapter extends CustomAdapter {

    public MockCustomAdapter(ArrayList<MockDataModel> data) {
        super(data);
    }
}
