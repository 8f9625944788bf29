/*
 * Checks that pausing the activity, or its window losing focus, moves a running thread to
 * STATE_PAUSE.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pausingTheActivityOrLosingFocusPausesARunningThread() {
        Game game = new Game();
        game.controller.pause();
        // A thread still in STATE_READY, never unpaused, stays there when the activity pauses, and
        // pause switches it to STATE_PAUSE only after unpause.
        assertEquals(A8View.a8Thread.STATE_READY, game.mode());
        game.controller.resume();
        game.view.getThread().unpause();
        game.controller.pause();
        assertEquals(A8View.a8Thread.STATE_PAUSE, game.mode());
        game.controller.resume();
        game.view.getThread().unpause();
        game.activity.getWindow().getDecorView().dispatchWindowFocusChanged(false);
        assertEquals(A8View.a8Thread.STATE_PAUSE, game.mode());
        game.close();
    }
}
