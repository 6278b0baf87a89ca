/*
 * Places orders through OrderReview against an Apache FtpServer on the loopback address, then
 * checks what arrives in the FTP user's home folder. Each test starts a fresh server with one
 * write-enabled user, and AsyncTasks run inline so uploads finish inside placeOrder. The tests
 * cover two complete uploads, a denied storage permission, a device below API 23 and a stopped
 * server.
 */
package com.example.malik.ez;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OrderUploadTest {
    /**
     * Each test gets a new temporary folder for the server's home and the source images, and it is
     * deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File home, first, second;
    FtpServer server;

    @Before
    public void startServer() throws Exception {
        // ftp.host is set to the same address the listener below binds to.
        System.setProperty("ftp.host", "127.0.0.1");
        // AsyncTasks run on the calling thread, so the upload is over by the time placeOrder
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = folder.newFolder("home");
        first = folder.newFile("first.jpg");
        second = folder.newFile("second.png");
        // The two images get different contents, so each uploaded copy can be matched to its
        // source.
        Files.write(first.toPath(), new byte[] {1, 2, 3});
        Files.write(second.toPath(), new byte[] {4, 5, 6, 7});

        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 21 is the standard FTP control port, so the test machine must let the server bind
        // it.
        listener.setPort(21);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("ftp_user");
        user.setPassword("FTP_PASSWORD_PLACEHOLDER");
        user.setHomeDirectory(home.getPath());
        // Write permission lets the user create the order folders and store files in them.
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        server = factory.createServer();
        // start() binds the listener, so the server is ready before any test body runs.
        server.start();
    }

    @After
    public void stopServer() {
        // Stopping after each test frees port 21 for the next test's server.
        server.stop();
    }

    /**
     * Opens OrderReview with two real image files, fills every contact field and clicks the order
     * button.
     */
    OrderReview placeOrder() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(first.getPath(), second.getPath()));
        OrderReview review = OrderScreensTest.open(OrderReview.class, new Intent().putExtra("size", "4x6")
                .putExtra("baseCost", 20).putExtra("number", 2).putExtra("imageList", images));
        review.email.setText("buyer@example.com");
        review.mobile.setText("0300 1234567");
        review.address.setText("12 Mall Road");
        review.city.setText("Lahore");
        ((ViewGroup) review.city.getParent()).getChildAt(5).performClick();
        // The click above takes the child at index 5 beside the city field, so it depends on the
        // layout's child order. Idling then runs the work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return review;
    }

    @Test
    public void ordersUploadHelpFileAndImagesIntoNewDatedFolders() throws Exception {
        // With the storage permission granted, placeOrder goes ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured across both orders to check that the user's password never
        // appears in it.
        System.setOut(new PrintStream(log));
        placeOrder();
        placeOrder();
        System.setOut(out);
        assertFalse(log.toString().contains("FTP_PASSWORD_PLACEHOLDER"));

        File[] folders = new File(home, "EZPrint").listFiles();
        // Each order makes its own folder under EZPrint, so two orders give two folders.
        assertEquals(2, folders.length);
        // A folder holds three files: help.txt and the two images.
        assertEquals(3, folders[1].list().length);
        // The help file holds one line per detail, and the cost there is the per-photo 20, not the
        // total.
        String help = new String(Files.readAllBytes(new File(folders[0], "help.txt").toPath()));
        for (String line : new String[] {"Email : buyer@example.com", "Mobile/Phone : 0300 1234567",
                "Delivery Address : 12 Mall Road", "Image Size : 4x6", "Cost : 20", "Number of images : 2", "City: Lahore"}) {
            assertTrue(help, help.contains(line));
        }
        // Each copy must match its source byte for byte and keep its bare file name.
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(new File(folders[0], "first.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(new File(folders[0], "second.png").toPath()));
    }

    @Test
    public void withoutPermissionItIsRequestedAndNothingUploads() {
        OrderReview review = placeOrder();
        // Without the grant, placing an order asks only for WRITE_EXTERNAL_STORAGE.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(review).getLastRequestedPermission().requestedPermissions);
        // No EZPrint folder means no upload reached the server.
        assertFalse(new File(home, "EZPrint").exists());
    }

    @Test
    public void belowApi23TheOrderUploadsWithoutAskingPermission() {
        // SDK_INT 22 is below API 23, where runtime permissions start, so the order uploads
        // without a grant.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        placeOrder();
        assertTrue(new File(home, "EZPrint").exists());
    }

    @Test
    public void withNoServerTheOrderEndsWithoutUpload() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the server down the upload cannot connect, and the order ends with a failure toast.
        server.stop();
        placeOrder();
        assertFalse(new File(home, "EZPrint").exists());
        assertEquals("Order could not be sent!", ShadowToast.getTextOfLatestToast());
    }
}
