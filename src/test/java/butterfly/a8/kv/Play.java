/*
 * Replays the taps listed in the taps system property on a fresh Game, then writes the last frame
 * as a PNG and prints its texts and the sounds played. Each tap is parsed as x,y and comes after
 * 300 ms of looper running. After the last tap the run waits out any spin before taking the frame.
 */
package butterfly.a8.kv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.util.SparseIntArray;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: butterfly_2 run in its host on an 800x480 landscape screen, tapped at each x,y pixel
 * pair of -Dtaps in turn. It saves the last frame to target/screen.png and prints the sounds played.
 * Run it with mvn -q test -Dtest=Play -Dtaps="400,360 400,144 80,48 400,240 704,384".
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws IOException {
        Game game = new Game();
        // An unset or blank property splits into a single empty string, which the isEmpty check
        // skips, so the run only takes a frame.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] xy = tap.split(",");
            game.run(300);
            game.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            System.out.println("tap " + tap);
        }
        // The pauses around waitForSpin let a spin started by the last tap begin, and let its
        // final frame be posted.
        game.run(300);
        game.waitForSpin();
        game.run(300);

        File png = new File("target/screen.png");
        Bitmap frame = game.screen.lastFrame();
        try (OutputStream out = new FileOutputStream(png)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        System.out.println("text on screen: " + game.screen.texts());
        System.out.println("sounds played: " + sounds(game));
        game.close();
    }

    /**
     * Maps each playback recorded by ShadowSoundPool back to its raw resource name through the
     * shadow's idToRes table, in playing order.
     */
    private static List<String> sounds(Game game) {
        SoundPool pool = game.field("_soundPool");
        ShadowSoundPool host = shadowOf(pool);
        SparseIntArray resources = ReflectionHelpers.getField(host, "idToRes");
        List<String> names = new ArrayList<>();
        for (ShadowSoundPool.Playback playback : ReflectionHelpers.<List<ShadowSoundPool.Playback>>getField(host, "playedSounds")) {
            names.add(game.activity.getResources().getResourceEntryName(resources.get(playback.soundId)));
        }
        return names;
    }
}
