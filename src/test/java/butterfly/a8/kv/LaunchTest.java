/*
 * Checks what launching butterfly_2 sets up: a titleless fullscreen landscape window, the game
 * thread's mode, the visible text and ad views, and the ad's fade-in. A fresh launch leaves the
 * thread in STATE_READY and a launch with a saved Bundle leaves it in STATE_PAUSE. Saving and
 * recreating carries the credit and the chosen lines across.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void freshLaunchLaysOutTheGameAndMakesItReady() {
        Game game = new Game();
        butterfly_2 activity = game.activity;
        View text = activity.findViewById(R.id.text);
        View ad = activity.findViewById(R.id.ad);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(A8View.a8Thread.STATE_READY, game.mode());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getAnimation() instanceof AlphaAnimation);
        game.close();
    }

    @Test
    public void launchWithSavedStatePausesTheThread() {
        Game game = new Game(new Bundle());
        // An empty Bundle already gives STATE_PAUSE, while Game() passes null and gets
        // STATE_READY.
        assertEquals(A8View.a8Thread.STATE_PAUSE, game.mode());
        game.close();
    }

    @Test
    public void recreatedActivityKeepsTheCreditAndTheBet() {
        Game game = new Game();
        game.chooseLines(3);
        game.view.total_credit = 1234;
        Bundle saved = new Bundle();
        game.controller.saveInstanceState(saved);
        game.close();
        Game again = new Game(saved);
        assertEquals(1234, again.view.total_credit);
        assertEquals(75, again.view.bets);
        assertTrue(again.view.button_on[3]);
        again.close();
    }

    @Test
    public void runningThreadFadesTheAdInOnlyWhenItsModeChanges() {
        Game game = new Game();
        View ad = game.activity.findViewById(R.id.ad);
        // unpause takes the thread out of STATE_READY. The fade-in started by that mode change
        // must still be the ad's animation after more than five further frames.
        game.view.getThread().unpause();
        game.run(50);
        Animation fadeIn = ad.getAnimation();
        int frames = game.screen.frames();
        game.waitFor(() -> game.screen.frames() > frames + 5);
        assertSame(fadeIn, ad.getAnimation());
        game.close();
    }

    @Test
    public void adViewIsLaidOutWithItsListener() {
        Game game = new Game();
        View ad = game.activity.findViewById(R.id.ad);
        assertTrue(ad.isShown());
        assertTrue(ad.getWidth() > 0 && ad.getHeight() > 0);
        // The ad view keeps the listener set on it, a nested class named a8Listener, matched by
        // the end of its class name.
        assertTrue(ReflectionHelpers.getField(ad, "listener").getClass().getName().endsWith("$a8Listener"));
        game.close();
    }
}
