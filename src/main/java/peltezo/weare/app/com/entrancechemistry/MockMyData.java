/*
 * Static arrays describing the six mock tests, kept index-aligned: entry i of each array belongs
 * to the same quiz. MockRecyclerSetup builds its list rows and resource lookups from these
 * indexes.
 */
package peltezo.weare.app.com.entrancechemistry;

public class MockMyData {

    // names_of_quiz_files
    static String[] quiz_file_name = {

            "mt1" , "mt2" , "mt3" , "mt4" , "mt5" , "mt6"

    };


    // Exposing Question Names
    static String[] quiz_name = {

    "Mock Test 1" , "Mock Test 2" , "Mock Test 3" , "Mock Test 4" , "Mock Test 5" , "Mock Test 6"

    };

    /**
     * Every entry is a single space, so each row's second text is blank.
     */
    static String[] quiz_year = {
            " " , " " , " " , " " , " " , " "


    };

    // fetch_question_status
    static Integer[] quiz_id = {
            0 , 1 , 0 , 0 , 0 , 0
    };

    // check if completed or not
    static Integer[] quiz_image = {
            1 , 1 , 1 , 1 , 1 , 1
    };
}
