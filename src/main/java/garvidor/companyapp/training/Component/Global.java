/*
 * Static helpers that start the quiz list, a single quiz or the dictionary from any Context. Only
 * the single-quiz helper adds data: the quiz id as an extra.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Dictionary.Dictionary;
import garvidor.companyapp.training.Base_Partion.Quiz.QuizList;
import garvidor.companyapp.training.Base_Partion.Quiz.QuizSingle;

/**
 * Opens the app's screens from any context.
 */
public class Global {

    public static void goToQuizList(Context context) {
        context.startActivity(new Intent(context, QuizList.class));
    }

    public static void goToQuizSingle(Context context, int quizId) {
        Intent intent = new Intent(context, QuizSingle.class);
        // The id goes in as an int, so a reader must use getIntExtra; Act_GetpushTest reads it
        // that way.
        intent.putExtra("quiz_id", quizId);
        context.startActivity(intent);
    }

    public static void goToDictionary(Context context) {
        context.startActivity(new Intent(context, Dictionary.class));
    }
}
