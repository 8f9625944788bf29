/*
 * Checks that the Slot Machine title shows until the first tap. That tap, on the bet button, hides
 * the title, shows the $ 5000 credit and opens the bet panel at once.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
    @Test
    public void firstTapHidesTheTitleStartsTheGameAndPressesItsButton() {
        Game game = new Game();
        assertTrue(game.screen.texts().contains("Slot Machine"));
        assertFalse(game.view.button_on[9]);
        game.tap(Game.BET);
        assertFalse(game.screen.texts().contains("Slot Machine"));
        assertTrue(game.screen.texts().contains("$ 5000"));
        assertTrue(game.view.button_on[9]);
        game.close();
    }
}
