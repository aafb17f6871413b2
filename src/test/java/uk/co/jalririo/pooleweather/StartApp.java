/*
 * Starts MainActivity through its full startup with native graphics, then prints the toolbar title
 * and, for each tab, its title, whether it is selected and the address its page last loaded. It
 * also prints the latest toast, which is null when none was shown. Finally it draws the window
 * into a bitmap and saves it as a PNG.
 */
package uk.co.jalririo.pooleweather;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would, prints what the screen shows and writes it to
 * target/screen.png. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.main_toolbar_title)).getText());
        LinearLayout strip = (LinearLayout) activity.tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = (TextView) strip.getChildAt(i);
            // Pairs title i with WebView i, so it assumes the tab order matches
            // MainActivityTest.WEB_VIEWS.
            WebView view = activity.findViewById(MainActivityTest.WEB_VIEWS[i]);
            System.out.println("Tab: " + title.getText() + (title.isSelected() ? " (selected)" : "")
                    + ", page: " + shadowOf(view).getLastLoadedUrl());
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        View screen = activity.getWindow().getDecorView();
        // Uses the laid-out size of the window; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist or
        // opening the stream fails; try-with-resources closes it.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
