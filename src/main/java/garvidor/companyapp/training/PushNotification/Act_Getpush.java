/*
 * Handles a tapped push notification. It reads app_name, action_type and link from the launching
 * intent's extras and acts only when app_name matches. show_push then opens an in-app screen,
 * opens an external link, or forwards both values to Splash, and afterwards finishes this
 * activity.
 */
package garvidor.companyapp.training.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Act_Getpush extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedPreference;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        contInst = Act_Getpush.this;
        sharedPreference=new ClsSharedPreference(this);


        // With no extras, or with a different app_name, nothing is dispatched and the activity
        // stays open on its layout.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String app_name = bundle.getString("app_name");

            // Calling equals on the literal avoids a failure when app_name is missing.
            if ("javidmgdm".equals(app_name)) {
                String action_type = bundle.getString("action_type");
                String link = bundle.getString("link");

                show_push(action_type, link);
            }
        }

    }


    private void show_push(String action_type, String link) {
        switch (action_type) {
            case "openapp": {
                Intent appIntent = new Intent(contInst, Splash.class);
                startActivity(appIntent);
                break;
            }
            case "close": {
                break;
            }
            // Tries the instagram package with the _u/ profile URL first; if no activity handles
            // that, opens the plain profile URL with any handler for VIEW.
            case "instagram": {
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
                instagramIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link)));
                }
                break;
            }
            // Same pattern: a package-restricted intent first, then the same URL without a package
            // when that app is not installed.
            case "telegram": {
                Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                telegramIntent.setData(Uri.parse("http://telegram.me/" + link));
                telegramIntent.setPackage("org.telegram.messenger");
                try {
                    startActivity(telegramIntent);
                } catch (ActivityNotFoundException e) {
                    Intent telegramIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + link));
                    startActivity(telegramIntent1);
                }
                break;
            }
            case "linksite": {
                if (!link.contains("http://") && !link.contains("https://")) {
                    link = "http://" + link;
                }
                URL url = null;
                try {
                    url = new URL(link);
                } catch (MalformedURLException e) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                startActivity(intent);
                break;
            }
            case "quizList": {
                Global.goToQuizList(contInst);
                break;
            }
            case "quizSingle": {
                // Here link holds the quiz id and must parse as a decimal integer, e.g. "12".
                Global.goToQuizSingle(contInst, Integer.parseInt(link));
                break;
            }
            case "dictionary": {
                Global.goToDictionary(contInst);
                break;
            }
            // Unknown action types go to Splash, with both values attached as value_link and
            // type_link.
            default: {
                Intent intent = new Intent(contInst, Splash.class);
                intent.putExtra("value_link", link);
                intent.putExtra("type_link", action_type);
                startActivity(intent);

            }

        }


        // Runs after every case that leaves the switch, so this activity closes whether or not
        // anything was opened.
        finish();

    }
}
