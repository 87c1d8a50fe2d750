/*
 * Holds static tables for the topic list, read by position. The four arrays are parallel: entry i
 * of quiz_file_name, quiz_name, quiz_year and quiz_id all describe row i. Every array must
 * therefore keep 25 entries in the same order, and adding or moving a topic means editing all four
 * at the same index. ListsTest expects 25 rows, with row 1 titled "States of Matter", which is
 * quiz_name[1]. Each row's category in the quiz is taken from its name.
 */
package peltezo.weare.app.com.entrancechemistry;

/**
 * The topic quizzes, in the order of the categories RecyclerSetup gives each position. Parallel
 * arrays indexed by list position, like MockMyData.
 */
public class MyData {

    // names_of_quiz_files
    static String[] quiz_file_name = {
            "topic1" , "topic2" , "topic3" , "topic4" , "topic5" , "topic6" ,
            "topic7" , "topic8" , "topic9" , "topic10" , "topic11" , "topic12" ,
            "topic13" , "topic14" , "topic15" , "topic16" , "topic17" , "topic18" ,
            "topic19" , "topic20" , "topic21" , "topic22" , "topic23" , "topic24" ,
            "topic25"
    };

    // Exposing Question Names
    static String[] quiz_name = {
            "Atoms,Molecules and Chemical Arithmetic" ,
            "States of Matter" ,
            "Chemical Bonding and Molecular Structure" ,
            "Solutions" ,
            "Energetics" ,
            "Equilibrium" ,
            "Redox Reactions and Electrochemistry" ,
            "Kinetics" ,
            "Nuclear Chemistry" ,
            "Surface Chemistry" ,
            "Metallurgy" ,
            "Periodic Properties" ,
            "Chemistry of Non Metals" ,
            "Chemistry of Metals" ,
            "Chemistry of Representative Elements" ,
            "Transition Metals Including Lanthanides" ,
            "Coordination Compounds and Organometallics" ,
            "General Organic Chemistry" ,
            "Hydrocarbons" ,
            "Halides, Hydroxy compounds and ethers" ,
            "Aldehydes,Ketones,Carboxylic Acids and Derivatives" ,
            "Nitrogen Containing Compounds" ,
            "Polymers" ,
            "Biomolecules" ,
            "Chemistry In Action"
    };

    /**
     * Every entry is a single space rather than real text, so each row's year view holds a blank
     * character.
     */
    static String[] quiz_year = {
            " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " ,
            " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " , " " ,
            " "
    };

    // fetch_question_status
    static Integer[] quiz_id = {
            0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 ,
            0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 ,
            0
    };
}
