/*
 * Activity with no code of its own; Global.goToQuizSingle opens it with a quiz_id extra.
 */
package garvidor.companyapp.training.Base_Partion.Quiz;

import androidx.appcompat.app.AppCompatActivity;

public class QuizSingle extends AppCompatActivity {
}
