/*
 * Drives the push router activity with intents that carry app_name, action_type and link extras,
 * and checks what it starts. For app_name javidmgdm the router acts and then finishes. openapp and
 * news open Splash, and news also forwards the link and type as value_link and type_link.
 * quizSingle, quizList and dictionary open their screens, and linksite views the link as a web
 * address. close starts nothing, and a payload for another app is ignored while the activity stays
 * open.
 */
package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Dictionary.Dictionary;
import garvidor.companyapp.training.Base_Partion.Quiz.QuizList;
import garvidor.companyapp.training.Base_Partion.Quiz.QuizSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

@RunWith(RobolectricTestRunner.class)
public class Act_GetpushTest {

    private Act_Getpush push(String appName, String actionType, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Getpush.class)
                .putExtra("app_name", appName).putExtra("action_type", actionType).putExtra("link", link);
        // setup runs create, start and resume, so the router's whole lifecycle handling has
        // happened before any check.
        return Robolectric.buildActivity(Act_Getpush.class, intent).setup().get();
    }

    /** Routes a payload and returns what it started, after checking that the router finished. */
    private Intent route(String actionType, String link) {
        Act_Getpush activity = push("javidmgdm", actionType, link);
        assertTrue(activity.isFinishing());
        // Returns the oldest recorded start and removes it; null means the router started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routesEachActionType() {
        assertEquals(Splash.class.getName(), route("openapp", null).getComponent().getClassName());

        Intent other = route("news", "42");
        assertEquals(Splash.class.getName(), other.getComponent().getClassName());
        assertEquals("42", other.getStringExtra("value_link"));
        assertEquals("news", other.getStringExtra("type_link"));

        Intent quiz = route("quizSingle", "12");
        assertEquals(QuizSingle.class.getName(), quiz.getComponent().getClassName());
        // The link "12" arrives as a string but is read back as an int, so the router converts it;
        // -1 is only the fallback for a missing extra.
        assertEquals(12, quiz.getIntExtra("quiz_id", -1));
        assertEquals(QuizList.class.getName(), route("quizList", null).getComponent().getClassName());
        assertEquals(Dictionary.class.getName(), route("dictionary", null).getComponent().getClassName());

        assertEquals(Uri.parse("http://example.com"), route("linksite", "example.com").getData());
        assertEquals(Uri.parse("https://example.com"), route("linksite", "https://example.com").getData());
        assertNull(route("close", null));
    }

    @Test
    public void instagramFallsBackToTheBrowserWithoutTheApp() {
        // With checking on, starting an intent that nothing resolves throws. Only the plain VIEW
        // of the profile URL is given a handler, a fake browser, so the router must end on that
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri profile = Uri.parse("http://instagram.com/someone");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, profile), browser);

        Intent started = route("instagram", "someone");

        assertEquals(profile, started.getData());
        // No package is set: the intent is the generic view that the browser answers, not one
        // aimed at a particular app.
        assertNull(started.getPackage());
    }

    @Test
    public void anotherAppsPayloadStaysOpen() {
        Act_Getpush activity = push("otherapp", "openapp", null);

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
