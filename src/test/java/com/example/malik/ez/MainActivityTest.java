/*
 * Checks under Robolectric that the app launches into MainActivity and that its Make Prints button
 * opens PhotoTypeActivity.
 */
package com.example.malik.ez;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensAndMakePrintsStartsPhotoType() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this step checks the manifest's
        // launcher entry and not just the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its layout is in place
        // before the button is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Button makePrints = activity.findViewById(R.id.btn_MP);
        assertEquals("Make Prints", makePrints.getText().toString());
        makePrints.performClick();
        // Robolectric records started activities instead of running them; this reads the one the
        // click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoTypeActivity.class.getName(), next.getComponent().getClassName());
    }
}
