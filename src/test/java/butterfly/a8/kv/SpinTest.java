/*
 * Checks the spin button. With no bet it is hidden and does nothing. With a bet it shows, takes
 * the bet once, keeps the symbols drawn at the first tap, and finishes in about four seconds.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {
    /**
     * The spin button counts as shown when the pixel at its centre on the last frame isn't black.
     */
    private static boolean spinShown(Game game) {
        return game.screen.lastFrame().getPixel(Game.SPIN[0], Game.SPIN[1]) != Color.BLACK;
    }

    @Test
    public void spinWithoutABetDoesNothing() {
        Game game = new Game();
        game.tap(Game.BET);
        game.tap(Game.CLOSE);
        assertFalse(spinShown(game));
        game.tap(Game.SPIN);
        assertFalse(game.<Boolean>field("spinning"));
        assertEquals(5000, game.view.total_credit);
        game.close();
    }

    @Test
    public void spinTakesTheBetOnceFixesTheSymbolsAndEndsAfterFourSeconds() {
        Game game = new Game();
        game.chooseLines(2);
        assertTrue(spinShown(game));
        game.tap(Game.SPIN);
        long start = System.currentTimeMillis();
        assertTrue(game.<Boolean>field("spinning"));
        // Two lines cost 50. Subtracting sub_total removes any win already credited, so what
        // remains must be 5000 − 50.
        assertEquals(5000 - 50, game.view.total_credit - game.<Integer>field("sub_total"));
        assertFalse(spinShown(game));
        int[] symbols = game.<int[]>field("wheels").clone();
        // A second tap mid-spin must neither charge again nor draw new symbols.
        game.tap(Game.SPIN);
        game.waitForSpin();
        long took = System.currentTimeMillis() - start;
        // Counting from the first tap, the spin must end between 3.5 and 5 seconds.
        assertTrue("took " + took, took > 3500 && took < 5000);
        assertArrayEquals(symbols, game.<int[]>field("wheels"));
        assertEquals(5000 - 50, game.view.total_credit - game.<Integer>field("sub_total"));
        game.close();
    }
}
