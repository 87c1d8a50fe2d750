/*
 * Holds static tables for the study list, read by position. The four arrays are parallel: entry i
 * of each describes row i, so all must keep 36 entries in one order. A note is added or moved by
 * editing every array at the same index. The field names match MyData's, so both sets of tables
 * have the same shape. ListsTest expects 36 rows, with row 1 titled "Study Notes 2", which is
 * quiz_name[1]. Every quiz_id entry is 0.
 */
package peltezo.weare.app.com.entrancechemistry;

/**
 * The study notes that StudyRecyclerSetup lists. Parallel arrays indexed by list position, like
 * MockMyData.
 */
public class StudyMyData {

    // names_of_quiz_files
    static String[] quiz_file_name = {
            "study1" , "study2" , "study3" , "study4" , "study5" , "study6" ,
            "study7" , "study8" , "study9" , "study10" , "study11" , "study12" ,
            "study13" , "study14" , "study15" , "study16" , "study17" , "study18" ,
            "study19" , "study20" , "study21" , "study22" , "study23" , "study24" ,
            "study25" , "study26" , "study27" , "study28" , "study29" , "study30" ,
            "study31" , "study32" , "study33" , "study34" , "study35" , "study36"
    };

    // Exposing Question Names
    static String[] quiz_name = {
            "Study Notes 1" , "Study Notes 2" , "Study Notes 3" , "Study Notes 4" ,
            "Study Notes 5" , "Study Notes 6" , "Study Notes 7" , "Study Notes 8" ,
            "Study Notes 9" , "Study Notes 10" , "Study Notes 11" , "Study Notes 12" ,
            "Study Notes 13" , "Study Notes 14" , "Study Notes 15" , "Study Notes 16" ,
            "Study Notes 17" , "Study Notes 18" , "Study Notes 19" , "Study Notes 20" ,
            "Study Notes 21" , "Study Notes 22" , "Study Notes 23" , "Study Notes 24" ,
            "Study Notes 25" , "Study Notes 26" , "Study Notes 27" , "Study Notes 28" ,
            "Study Notes 29" , "Study Notes 30" , "Study Notes 31" , "Study Notes 32" ,
            "Study Notes 33" , "Study Notes 34" , "Study Notes 35" , "Study Notes 36"
    };

    /**
     * Every entry is a single space, so each study row's year view holds a blank character and no
     * year.
     */
    static String[] quiz_year = {
            " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " ,
            " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " ,
            " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " "
    };

    // fetch_question_status
    static Integer[] quiz_id = {
            0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 ,
            0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 ,
            0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0
    };
}
