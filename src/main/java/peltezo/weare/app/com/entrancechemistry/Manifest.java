/*
 * Holds the app-scoped permission name as a string constant.
 */
package peltezo.weare.app.com.entrancechemistry;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "peltezo.weare.app.com.entrancechemistry.permission.C2D_MESSAGE";
    }
}
