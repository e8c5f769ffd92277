package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.activities.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app from the manifest's launcher as a user would, follows the splash screen's route,
 * prints the screen reached and writes its picture to target/start-<screen>.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    @Test
    public void launcherLeadsToSignInThenToHomeOfSavedUser() throws Exception {
        assertEquals(SignInActivity.class, start().getClass());

        signIn(1001, "7");
        Activity home = start();
        assertEquals(Dash2Activity.class, home.getClass());
        RecyclerView subjects = home.findViewById(R.id.rvSubjects);
        waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2);
    }

    static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 25; i++) {
            waitFor(() -> true);
            Thread.sleep(20);
        }
        idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + ", picture: " + png.getPath());
        return screen;
    }
}
