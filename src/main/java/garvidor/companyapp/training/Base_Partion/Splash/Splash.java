/*
 * Activity with no code of its own; SplashTest expects it as the launcher, and the push router
 * opens it.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
}
