/*
 * Plays GameActivity through Jogador under Robolectric, running the main looper frame by frame and
 * reading what the last frame drew. One test checks that the cover hides the menu at start and
 * that the stored best score shows once the cover is gone. The other checks three things: the
 * options menu pause freezes the zombies while frames still draw, resume moves them again, and
 * exit finishes the Activity.
 */
package brisalor.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import brisalor.project.BancoController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void newProcess() {
        Jogador.newProcess();
    }

    private List<Integer> zombieXs(Jogador j) {
        List<Integer> xs = new ArrayList<>();
        j.zombies().forEach(s -> xs.add(s.x));
        return xs;
    }

    @Test
    public void startShowsTheMenuUnderTheCoverThenTheBestScore() throws InterruptedException {
        // The row is written before the Activity is built, and its 42 points must later be the
        // menu's only text.
        new BancoController(RuntimeEnvironment.getApplication()).insereDado("42", "1");
        Jogador j = new Jogador();
        j.frames(2);
        // After two frames the cover is still on the field, with the menu background, play button
        // and player already drawn.
        assertTrue(j.onScreen(j.sprite(R.drawable.zzzzcapa)));
        assertNotNull(j.sprite(R.drawable.amenu2));
        assertNotNull(j.sprite(R.drawable.bt_play3));
        assertNotNull(j.sprite(R.drawable.zzcara_pistola_direita));

        j.waitForCover();
        assertFalse(j.onScreen(j.sprite(R.drawable.zzzzcapa)));
        // texts() drops spaces, so a padded score still equals "42".
        assertEquals(List.of("42"), j.texts());
    }

    @Test
    public void optionsMenuPausesResumesAndExits() throws InterruptedException {
        Jogador j = new Jogador();
        j.waitForCover();
        j.tapOn(R.drawable.bt_play3);
        j.frames(5);
        List<Integer> before = zombieXs(j);
        // Eight zombies, in the order Jogador.zombies describes.
        assertEquals(8, before.size());

        shadowOf(j.activity).clickMenuItem(R.id.menu_pause_resume_game);
        j.frames(1);
        List<Integer> paused = zombieXs(j);
        // Clearing first means the equality below holds only if the paused frames drew the zombies
        // again, at the same places.
        j.activity.spriteBatcher.sprites.clear();
        j.frames(10);
        assertEquals(paused, zombieXs(j));

        shadowOf(j.activity).clickMenuItem(R.id.menu_pause_resume_game);
        j.frames(10);
        // After resume the ten frames run Update again, so positions change.
        assertNotEquals(paused, zombieXs(j));

        shadowOf(j.activity).clickMenuItem(R.id.menu_exit_game);
        assertTrue(j.activity.isFinishing());
    }
}
