/*
 * Adds no fields or behaviour; its constructor hands all four values unchanged to DataModel.
 */
package peltezo.weare.app.com.entrancechemistry;

/**
 * A row of the study list; DataModel holds it all.
 */
public class StudyDataModel extends DataModel {

    public StudyDataModel(String name, String version, int id, int image) {
        super(name, version, id, image);
    }
}
