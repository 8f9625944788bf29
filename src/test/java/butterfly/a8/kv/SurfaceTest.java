/*
 * Checks the game thread against the surface. The thread draws 800x480 frames while the view is in
 * its window and ends when the activity closes or the view is removed. A new thread starts drawing
 * once the view is added back.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTest {
    @Test
    public void threadDrawsFramesOfTheScreensSizeUntilTheSurfaceIsDestroyed() {
        Game game = new Game();
        Thread thread = game.view.getThread();
        int frames = game.screen.frames();
        game.waitFor(() -> game.screen.frames() > frames + 5);
        Bitmap frame = game.screen.lastFrame();
        assertEquals(800, frame.getWidth());
        assertEquals(480, frame.getHeight());
        assertTrue(thread.isAlive());
        game.close();
        assertEquals(Thread.State.TERMINATED, thread.getState());
    }

    @Test
    public void aNewThreadDrawsWhenTheSurfaceComesBack() {
        Game game = new Game();
        Thread first = game.view.getThread();
        ViewGroup parent = (ViewGroup) game.view.getParent();
        parent.removeView(game.view);
        // Removing the view destroys the surface, and the thread has already terminated when
        // removeView returns.
        assertEquals(Thread.State.TERMINATED, first.getState());
        parent.addView(game.view, 0);
        game.waitFor(() -> game.view.getThread().isAlive());
        // Once the surface is recreated, getThread returns a different Thread object.
        assertNotSame(first, game.view.getThread());
        int frames = game.screen.frames();
        game.waitFor(() -> game.screen.frames() > frames);
        game.close();
    }
}
