/*
 * Counts sounds from the view's SoundPool through ShadowSoundPool. Clicks come only while sound is
 * on, one of eight tick sounds plays roughly once a second during a spin, and each paying row
 * plays one of eight win sounds.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.media.SoundPool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    /**
     * Sums playbacks over several raw resources, since a tick or a win may use any of eight
     * sounds.
     */
    private static int played(ShadowSoundPool pool, int... raw) {
        int count = 0;
        for (int resource : raw) {
            count += pool.getResourcePlaybacks(resource).size();
        }
        return count;
    }

    @Test
    public void buttonsClickOnlyWithSoundOn() {
        Game game = new Game();
        ShadowSoundPool pool = shadowOf(game.<SoundPool>field("_soundPool"));
        game.tap(Game.BET);
        game.tap(Game.line(2));
        // Sound starts off, so the two taps before SOUND_ON click nothing. The SOUND_ON tap and
        // the line tap give the two clicks, and after SOUND_OFF the count stays at two.
        assertFalse(pool.wasResourcePlayed(R.raw.click));
        game.tap(Game.SOUND_ON);
        game.tap(Game.line(3));
        assertEquals(2, pool.getResourcePlaybacks(R.raw.click).size());
        game.tap(Game.SOUND_OFF);
        game.tap(Game.line(4));
        assertEquals(2, pool.getResourcePlaybacks(R.raw.click).size());
        game.close();
    }

    @Test
    public void spinTicksAboutOnceASecondAndEachWinningLinePlaysAWinSound() {
        Game game = new Game();
        ShadowSoundPool pool = shadowOf(game.<SoundPool>field("_soundPool"));
        game.tap(Game.BET);
        game.tap(Game.SOUND_ON);
        game.tap(Game.line(1));
        game.tap(Game.CLOSE);
        game.tap(Game.SPIN);
        game.waitForSpin();
        int ticks = played(pool, R.raw.o1, R.raw.o2, R.raw.o3, R.raw.o4, R.raw.o5, R.raw.o6, R.raw.o7, R.raw.o8);
        // A spin of about four seconds gives three to five ticks.
        assertTrue("ticks: " + ticks, ticks >= 3 && ticks <= 5);

        int[] wins = {R.raw.i1, R.raw.i2, R.raw.i3, R.raw.i4, R.raw.i5, R.raw.i6, R.raw.i7, R.raw.i8};
        int before = played(pool, wins);
        synchronized (game.view.getHolder()) {
            // The first row, three 2s, and the third, five 5s, make the two win sounds; the second
            // row breaks after its first cell.
            game.view.DO_CHECK_NUMBER(new Canvas(), 2, 2, 2, 1, 1, 1);
            game.view.DO_CHECK_NUMBER(new Canvas(), 2, 1, 2, 2, 2, 2);
            game.view.DO_CHECK_NUMBER(new Canvas(), 5, 5, 5, 5, 5, 3);
        }
        assertEquals(before + 2, played(pool, wins));
        game.close();
    }
}
