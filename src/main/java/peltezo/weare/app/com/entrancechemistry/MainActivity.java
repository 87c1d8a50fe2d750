/*
 * Serves as the menu screen, where each of three buttons starts one list screen: RecyclerSetup for
 * topics, MockRecyclerSetup for mock tests and StudyRecyclerSetup for notes. Only the topic list
 * gets an extra; the other two start from a bare intent.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: its main menu opens the topic quizzes, the mock tests and the study notes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.topicQuizzes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // RecyclerSetup reads this extra, and fails when the intent has no extras.
                Intent myIntent = new Intent(MainActivity.this, RecyclerSetup.class);
                // The value "topics" is also what MainActivityTest and ListsTest rely on to get
                // the 25-row topic list.
                myIntent.putExtra("quiz_mode", "topics");
                startActivity(myIntent);
            }
        });
        findViewById(R.id.mockTests).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No extras are added here; ListsTest builds MockRecyclerSetup the same way, from
                // an intent without extras.
                startActivity(new Intent(MainActivity.this, MockRecyclerSetup.class));
            }
        });
        findViewById(R.id.studyNotes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, StudyRecyclerSetup.class));
            }
        });
    }
}
