package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: plays the host's part, starting the app from its launcher intent,
 * then prints what the gallery shows and writes a PNG of its window to target/start.png.
 * Not a test: its name keeps it out of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws Exception {
        Activity activity = Launch.fromLauncher();
        Gallery gallery = activity.findViewById(R.id.interfere);
        System.out.println("Started " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        System.out.println("Wallpapers in the gallery: " + gallery.getCount() + ", selected: " + gallery.getSelectedItemPosition());
        for (int id : new int[] {R.id.overcoming, R.id.config, R.id.scheduled}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: target/start.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");
    }
}
