/*
 * Adds no fields or behaviour; its constructor hands all four values unchanged to DataModel.
 */
package peltezo.weare.app.com.entrancechemistry;

/**
 * A row of the mock list; DataModel holds it all.
 */
public class MockDataModel extends DataModel {

    public MockDataModel(String name, String version, int id, int image) {
        super(name, version, id, image);
    }
}
