/*
 * Holds one list row in package-private fields, which CustomAdapter reads when binding; image is
 * passed to setImageResource, so it must be a resource id.
 */
package peltezo.weare.app.com.entrancechemistry;

/**
 * One row of a list: its name, year, id and image resource.
 */
public class DataModel {

    String name;
    String version;
    int id;
    int image;

    public DataModel(String name, String version, int id, int image) {
        this.name = name;
        this.version = version;
        this.id = id;
        this.image = image;
    }
}
