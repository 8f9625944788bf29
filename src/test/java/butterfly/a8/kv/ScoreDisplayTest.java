/*
 * Checks the texts each posted frame draws (bet, label, credit and win, in that order) and a dark
 * gray pixel at the boxes' left edge.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreDisplayTest {
    @Test
    public void everyFrameShowsBetCreditWinAndTheirBoxes() {
        Game game = new Game();
        game.chooseLines(3);
        assertEquals(Arrays.asList("75", "Bets", "$ 5000", "Win 0"), game.screen.texts());
        // the left edge of the credit and win boxes
        assertEquals(Color.DKGRAY, game.screen.lastFrame().getPixel(8, 350));
        // The credit is written under the holder's monitor. Two more frames are then awaited so
        // that one drawn wholly after the change is posted.
        synchronized (game.view.getHolder()) {
            game.view.total_credit = 1234;
        }
        int frames = game.screen.frames();
        game.waitFor(() -> game.screen.frames() > frames + 1);
        assertEquals(Arrays.asList("75", "Bets", "$ 1234", "Win 0"), game.screen.texts());
        game.close();
    }
}
