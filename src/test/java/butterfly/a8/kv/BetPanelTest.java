/*
 * Drives the bet panel through taps on the Game harness: the bet button opens it, a line button
 * picks the line count, close shuts it, and a bet tap during a spin is refused. Each check reads
 * the view's bets, button_on and spinning fields once the tap's frames are posted.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BetPanelTest {
    @Test
    public void lineButtonsChooseOneBetAndCloseClosesThePanel() {
        Game game = new Game();
        game.tap(Game.BET);
        for (int lines = 1; lines <= 5; lines++) {
            game.tap(Game.line(lines));
            // Each line button sets the bet to 25 per line, so line(3), at x 400, gives 75.
            assertEquals(25 * lines, game.view.bets);
            for (int other = 1; other <= 5; other++) {
                // Only the tapped line's button_on entry is set, and picking another line clears
                // the one before.
                assertEquals(other == lines, game.view.button_on[other]);
            }
        }
        // The check mark on the chosen button: a point on its stroke differs from the same point
        // on another button.
        Bitmap frame = game.screen.lastFrame();
        assertNotEquals(frame.getPixel(712, 170), frame.getPixel(552, 170));
        game.tap(Game.CLOSE);
        // button_on[9] marks the open bet panel, and the close button clears it.
        assertFalse(game.view.button_on[9]);
        game.close();
    }

    @Test
    public void betDoesNotOpenThePanelWhileTheReelsSpin() {
        Game game = new Game();
        game.chooseLines(1);
        game.tap(Game.SPIN);
        game.tap(Game.BET);
        // The bet tap during a spin leaves spinning true and the panel shut, while the same tap
        // after waitForSpin opens it.
        assertTrue(game.<Boolean>field("spinning"));
        assertFalse(game.view.button_on[9]);
        game.waitForSpin();
        game.tap(Game.BET);
        assertTrue(game.view.button_on[9]);
        game.close();
    }
}
