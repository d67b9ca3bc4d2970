/*
 * Activity with no code of its own; Global.goToQuizList opens it.
 */
package garvidor.companyapp.training.Base_Partion.Quiz;

import androidx.appcompat.app.AppCompatActivity;

public class QuizList extends AppCompatActivity {
}
