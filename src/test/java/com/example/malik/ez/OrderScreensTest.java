/*
 * Walks the order screens under Robolectric: choosing a size, picking images through the selector,
 * listing them and moving on to OrderReview. Each test builds one activity from hand-made extras,
 * acts on it and reads the intent Robolectric recorded as started next. Shared helpers build those
 * extras and check the review intent. selectImages chains New with a faked selector result, so two
 * tests can differ only in the size.
 */
package com.example.malik.ez;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    static final ArrayList<String> IMAGES = new ArrayList<>(Arrays.asList("/pictures/a.jpg", "/pictures/b.jpg"));

    /**
     * setClass changes the given intent in place and aims it at type; setup() then runs the
     * activity to its resumed state.
     */
    static <T extends Activity> T open(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Two images at 20 each, sent under the key images. No count is set, yet the screens after it
     * are expected to send 2, the list size, as number.
     */
    static Intent order(String size) {
        return new Intent().putExtra("size", size).putExtra("baseCost", 20).putStringArrayListExtra("images", IMAGES);
    }

    static Intent started(Activity activity, Class<?> type) {
        // getNextStartedActivity removes the recorded intent it returns, so each call reads the
        // next one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Expects the 4x6 size and cost 20 from order("4x6"), and a count of 2 from the two paths in
     * IMAGES, so only callers built that way pass.
     */
    static void assertGoesToReview(Activity activity) {
        Intent review = started(activity, OrderReview.class);
        assertEquals(IMAGES, review.getStringArrayListExtra("imageList"));
        assertEquals(2, review.getIntExtra("number", 0));
        assertEquals("4x6", review.getStringExtra("size"));
        assertEquals(20, review.getIntExtra("baseCost", 0));
    }

    @Test
    public void photoTypeStartsNewWithItsSizeAndCost() {
        PhotoTypeActivity activity = open(PhotoTypeActivity.class, new Intent());
        ListView types = activity.findViewById(R.id.types);
        // Clicks position 1 with no row view, which is the second size in the resource list.
        types.performItemClick(null, 1, 1);
        Intent next = started(activity, New.class);
        assertEquals("5x7", next.getStringExtra("size"));
        assertEquals("Price per photo: 35", next.getStringExtra("Newtext"));
        assertEquals(35, next.getIntExtra("baseCost", 0));
    }

    static Intent selectImages(String size) {
        // Puts SoLoader in test mode before New starts, since the JVM has no Android native
        // libraries to load.
        SoLoader.setInTestMode();
        New activity = open(New.class, order(size).putExtra("Newtext", "Price per photo: 20"));
        assertEquals(size, ((TextView) activity.findViewById(R.id.sizetext)).getText().toString());
        assertEquals("Price per photo: 20", ((TextView) activity.findViewById(R.id.price)).getText().toString());

        activity.findViewById(R.id.select).performClick();
        // New must start the selector for a result, so its request is read from the for-result
        // record.
        ShadowActivity.IntentForResult selector = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagesSelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        // 500 is the image cap New asks the selector for.
        assertEquals(500, selector.intent.getIntExtra("selector_max_image_number", 0));
        // Hands New an OK result from the selector holding both IMAGES paths, as if the user had
        // ticked them.
        shadowOf(activity).receiveResult(selector.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selector_results", IMAGES));
        // Which screen New opens next depends on the size, as the two tests below check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMAGES, next.getStringArrayListExtra("images"));
        assertEquals(size, next.getStringExtra("size"));
        assertEquals(20, next.getIntExtra("baseCost", 0));
        return next;
    }

    @Test
    public void newSendsSelectedImagesToSelectedImagesView() {
        assertEquals(SelectedImagesView.class.getName(), selectImages("4x6").getComponent().getClassName());
    }

    @Test
    public void newSendsPassportPhotosToPassportList() {
        // The Passport size takes New to PassportList, while 4x6 above goes to SelectedImagesView.
        assertEquals(PassportList.class.getName(), selectImages("Passport").getComponent().getClassName());
    }

    @Test
    public void selectedImagesAreListedAndGoToReview() {
        SelectedImagesView activity = open(SelectedImagesView.class, order("4x6"));
        ListView list = activity.findViewById(R.id.imlist);
        // The adapter holds one entry per passed path, in the same order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(IMAGES.get(1), list.getAdapter().getItem(1));
        ((ViewGroup) list.getParent()).getChildAt(1).performClick();
        // The click above hits the list's sibling at index 1 in its parent, so this test depends
        // on the layout's child order.
        assertGoesToReview(activity);
    }

    @Test
    public void passportListGoesToReviewOnEitherBackground() {
        // Each dialog choice gets a fresh PassportList, because the first run has already moved on
        // to review.
        for (int choice : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            PassportList activity = open(PassportList.class, order("4x6"));
            ((ViewGroup) activity.findViewById(R.id.imlist).getParent()).getChildAt(1).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(choice).performClick();
            // Runs the work the dialog click posted to the main looper before the started activity
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertGoesToReview(activity);
        }
    }

    @Test
    public void orderReviewShowsTheOrderAndItsCost() {
        OrderReview activity = open(OrderReview.class, new Intent().putExtra("size", "4x6")
                .putExtra("baseCost", 20).putExtra("number", 2).putExtra("imageList", IMAGES));
        // Cost is 20 per photo times 2 images, i.e. 40.
        assertEquals("Size: 4x6\nImages: 2\nCost: 40", ((TextView) activity.findViewById(R.id.order)).getText().toString());
    }
}
