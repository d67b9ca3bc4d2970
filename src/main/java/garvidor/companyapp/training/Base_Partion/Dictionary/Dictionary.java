/*
 * Activity with no code of its own; Global.goToDictionary opens it.
 */
package garvidor.companyapp.training.Base_Partion.Dictionary;

import androidx.appcompat.app.AppCompatActivity;

public class Dictionary extends AppCompatActivity {
}
