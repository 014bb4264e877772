/*
 * Plays each screen through GameActivity with Jogador: the menu and cover, the outfits screen,
 * shooting both ways, magazine and reload, zombie speed, game over with the best score, and the
 * saved best score and outfit across a restart. A BancoController on the application's database is
 * shared with the game, so rows written here are what the game reads. What the screen shows is
 * read from the last frame's sprites and texts, so every tap or wait also runs frames.
 */
package brisalor.framework;

import static org.junit.Assert.*;

import android.database.Cursor;

import com.twicecircled.spritebatcher.SpriteBatcher.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import brisalor.project.BancoController;
import brisalor.project.Fase1;

/** Each screen, played through GameActivity. */
@RunWith(RobolectricTestRunner.class)
public class TelasTest {

    /**
     * Index n is the drawable for n rounds left. magazine() returns the first n whose drawable was
     * drawn, or -1 if none was.
     */
    private static final int[] BALAS = {R.drawable.balas0, R.drawable.balas1, R.drawable.balas2, R.drawable.balas3,
            R.drawable.balas4, R.drawable.balas5, R.drawable.balas6, R.drawable.balas7, R.drawable.balas8,
            R.drawable.balas9, R.drawable.balas10};
    /** Indexes in Jogador.j.zombies(). */
    private static final int ZUMBI3D = 4, ZUMBI4E = 5;

    /**
     * In these tests row 1 is where the game keeps the best score in pontos and the chosen outfit
     * number in contvezes.
     */
    private final BancoController banco = new BancoController(RuntimeEnvironment.getApplication());
    private Jogador j;

    @Before
    public void newProcess() {
        Jogador.newProcess();
    }

    private void menu() throws InterruptedException {
        j = new Jogador();
        j.waitForCover();
    }

    /**
     * Leaves the game ten frames into a level started from the menu after the cover.
     */
    private void level() throws InterruptedException {
        menu();
        j.tapOn(R.drawable.bt_play3);
        j.frames(10);
    }

    private String row1(String column) {
        Cursor c = banco.carregaDadoById(1);
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private int magazine() {
        for (int n = 0; n <= 10; n++) if (j.sprite(BALAS[n]) != null) return n;
        return -1;
    }

    private int score() {
        // The score is the frame's first text. On the game over screen, texts gives the round
        // score and then the best.
        return Integer.parseInt(j.texts().get(0));
    }

    private Sprite player() {
        // Either facing drawable counts, so this finds the player whichever way the last shot
        // turned him.
        return j.drawn(R.drawable.zzcara_pistola_direita, R.drawable.zzcara_pistola_esquerda).get(0);
    }

    /** Frames until the round is over and the Game Over screen shows. */
    private void dieAndWalkOff() {
        // Runs up to a thousand frames, ten at a time, until the game over drawable appears, then
        // two more before the caller reads the screen.
        for (int i = 0; i < 100 && j.sprite(R.drawable.aagameover) == null; i++) j.frames(10);
        assertNotNull(j.sprite(R.drawable.aagameover));
        j.frames(2);
    }

    private boolean inside(Sprite marker, Sprite outfit) {
        // Same edge rule as Image.IsTouch: left and top edges count, right and bottom do not.
        return marker.x >= outfit.x && marker.x < outfit.x + outfit.width && marker.y >= outfit.y && marker.y < outfit.y + outfit.height;
    }

    @Test
    public void menuOpensTheOutfitsAndTheLevelOnlyAfterTheCover() throws InterruptedException {
        j = new Jogador();
        // While the cover is up, tapping play and then the player leaves the menu in place.
        j.frames(2);
        j.tapOn(R.drawable.bt_play3);
        j.tapOn(R.drawable.zzcara_pistola_direita);
        assertNotNull(j.sprite(R.drawable.amenu2));

        j.waitForCover();
        // The best score is written as 100 before the outfits screen opens, and roupa2 is then
        // drawn open.
        banco.alteraRegistro(1, "100", "1");
        j.tapOn(R.drawable.zzcara_pistola_direita);
        assertNotNull(j.sprite(R.drawable.aaoutfits));
        assertNotNull(j.sprite(R.drawable.roupa2_open));

        // The outfits sign goes back to the menu, and play then opens the level, whose sky is
        // drawn.
        j.tapOn(R.drawable.zzmenuplacaroupas);
        j.tapOn(R.drawable.bt_play3);
        assertNotNull(j.sprite(R.drawable.a_ceu));
    }

    @Test
    public void shotsLeftAndRightKillZombiesForPointsAndStains() throws InterruptedException {
        level();
        int score = score(), stains = j.drawn(R.drawable.sangue).size();
        Sprite player = player();

        // A tap 50 left of the player turns him left and fires bala. Ten frames later ZUMBI4E, the
        // left zombie, has been hit: score and stains each rise by one and it is off the left
        // edge.
        j.tap(player.x - 50, 150);
        assertNotNull(j.sprite(R.drawable.zzcara_pistola_esquerda));
        assertNotNull(j.sprite(R.drawable.bala));
        j.frames(10);
        assertEquals(score + 1, score());
        assertEquals(stains + 1, j.drawn(R.drawable.sangue).size());
        assertTrue(j.zombies().get(ZUMBI4E).x < 0);

        while (j.zombies().get(ZUMBI3D).x > 430) j.frames(1);
        // After waiting until ZUMBI3D is within x 430, a shot to the right fires bala2. The hit
        // sends that zombie back past x 470.
        j.tap(player.x + 50, 150);
        assertNotNull(j.sprite(R.drawable.zzcara_pistola_direita));
        assertNotNull(j.sprite(R.drawable.bala2));
        j.frames(10);
        assertEquals(score + 2, score());
        assertEquals(stains + 2, j.drawn(R.drawable.sangue).size());
        assertTrue(j.zombies().get(ZUMBI3D).x > 470);
    }

    @Test
    public void thePoliceFacesTheWayItShoots() throws InterruptedException {
        // A row with outfit 2 makes the menu and the level draw police. It faces left with
        // police_e after a left shot and back to police after a right one.
        banco.insereDado("100", "2");
        menu();
        assertNotNull(j.sprite(R.drawable.police));
        j.tapOn(R.drawable.bt_play3);
        j.frames(10);
        Sprite police = j.sprite(R.drawable.police);
        j.tap(police.x - 50, 150);
        assertNotNull(j.sprite(R.drawable.police_e));
        j.frames(20);
        j.tap(police.x + 100, 150);
        assertNotNull(j.sprite(R.drawable.police));
    }

    @Test
    public void eachReleaseUsesARoundAndAnEmptyMagazineFiresNothingUntilReloaded() throws InterruptedException {
        level();
        Sprite player = player();
        // Each tap uses one round, so after shot i the magazine shows 10 - i. Twenty frames pass
        // between shots.
        for (int i = 1; i <= 10; i++) {
            j.tap(player.x - 30, 150);
            assertEquals(10 - i, magazine());
            j.frames(20);
        }
        assertTrue(j.onScreen(j.sprite(R.drawable.tapreload)));
        // With the magazine empty, the last bala keeps its x for three frames after a tap to the
        // right, so no new shot was fired.
        int bulletX = j.sprite(R.drawable.bala).x;
        j.tap(player.x + 100, 150);
        j.frames(3);
        assertEquals(bulletX, j.sprite(R.drawable.bala).x);
        assertEquals(0, magazine());

        // Tapping the empty magazine reloads it to ten and moves the reload hint off the field.
        j.tapOn(R.drawable.balas0);
        j.frames(1);
        assertEquals(10, magazine());
        assertFalse(j.onScreen(j.sprite(R.drawable.tapreload)));
    }

    @Test
    public void zombiesWalkFasterAsTheScoreRises() throws InterruptedException {
        level();
        int x = j.zombies().get(ZUMBI4E).x;
        j.frames(10);
        int slow = j.zombies().get(ZUMBI4E).x - x;
        // The score is set straight to 31. One frame runs before the new starting x is read, then
        // ZUMBI4E must move further in ten frames than it did at score zero.
        Fase1.score = 31;
        j.frames(1);
        x = j.zombies().get(ZUMBI4E).x;
        j.frames(10);
        assertTrue(j.zombies().get(ZUMBI4E).x - x > slow);
    }

    @Test
    public void aZombieEndsTheRoundKeepingOnlyABetterBestScore() throws InterruptedException {
        level();
        assertEquals(0, score());
        // One kill gives a nonzero score. Frames then run until the player leaves the field, when
        // zzmorreu is drawn on it.
        j.tap(player().x - 50, 150);
        j.frames(10);
        int first = score();
        while (j.onScreen(player())) j.frames(1);
        assertTrue(j.onScreen(j.sprite(R.drawable.zzmorreu)));
        dieAndWalkOff();
        // Game over shows the round score and the best, both equal, and row 1 stores that value as
        // text.
        assertEquals(List.of(String.valueOf(first), String.valueOf(first)), j.texts());
        assertEquals(String.valueOf(first), row1("pontos"));

        // Again restarts at score 0 with ten rounds. A round with no kills leaves the stored best
        // unchanged.
        j.tapOn(R.drawable.again);
        assertEquals(0, score());
        assertEquals(10, magazine());
        assertTrue(j.onScreen(player()));
        dieAndWalkOff();
        assertEquals(List.of("0", String.valueOf(first)), j.texts());
        assertEquals(String.valueOf(first), row1("pontos"));
    }

    @Test
    public void gameOverMenuShowsTheNewBestScoreOnTheTimersTick() throws InterruptedException {
        level();
        j.tap(player().x - 50, 150);
        j.frames(10);
        int best = score();
        dieAndWalkOff();
        // The game over sign returns to the menu. The test then sleeps 3.3 s before waiting for
        // the cover, and after that the menu's only text must be the new best score.
        j.tapOn(R.drawable.zzmenuplaca);
        assertNotNull(j.sprite(R.drawable.amenu2));
        Thread.sleep(3300);
        j.waitForCover();
        assertEquals(List.of(String.valueOf(best)), j.texts());
    }

    @Test
    public void outfitsUnlockByBestScoreAndTheChoiceIsSavedAndUsed() throws InterruptedException {
        // With 250 points, roupa2, roupa3 and roupa6 are open, while roupa4, roupa5, roupa7 and
        // roupa8 stay locked.
        banco.insereDado("250", "1");
        menu();
        j.tapOn(R.drawable.zzcara_pistola_direita);
        for (int open : new int[] {R.drawable.roupa1, R.drawable.roupa2_open, R.drawable.roupa3_open, R.drawable.roupa6_open,
                R.drawable.roupa4_locked, R.drawable.roupa5_locked, R.drawable.roupa7_locked, R.drawable.roupa8_locked})
            assertNotNull(j.sprite(open));
        assertNull(j.sprite(R.drawable.roupa4_open));

        // Tapping a locked outfit saves nothing and keeps the marker on roupa1. Choosing 6 and
        // then 3 stores each number in turn, while pontos stays 250.
        j.tapOn(R.drawable.roupa4_locked);
        assertEquals("1", row1("contvezes"));
        assertTrue(inside(j.sprite(R.drawable.select), j.sprite(R.drawable.roupa1)));
        j.tapOn(R.drawable.roupa6_open);
        assertEquals("6", row1("contvezes"));
        j.tapOn(R.drawable.roupa3_open);
        assertEquals("3", row1("contvezes"));
        assertEquals("250", row1("pontos"));
        assertTrue(inside(j.sprite(R.drawable.select), j.sprite(R.drawable.roupa3_open)));

        // With outfit 3 the menu's player is zzalien_d. Tapping it opens the outfits, playroupas
        // starts the level, and a right shot draws lazer_d.
        j.tapOn(R.drawable.zzmenuplacaroupas);
        assertNotNull(j.sprite(R.drawable.zzalien_d));
        j.tapOn(R.drawable.zzalien_d);
        j.tapOn(R.drawable.playroupas);
        j.frames(10);
        Sprite alien = j.sprite(R.drawable.zzalien_d);
        j.tap(alien.x + 100, 150);
        assertNotNull(j.sprite(R.drawable.lazer_d));
    }

    @Test
    public void bestScoreAndOutfitSurviveANewStart() throws InterruptedException {
        menu();
        j.tapOn(R.drawable.zzcara_pistola_direita);
        j.tapOn(R.drawable.roupa6_open);
        j.tapOn(R.drawable.playroupas);
        j.frames(10);
        j.tap(j.sprite(R.drawable.soldier_d).x - 50, 150);
        j.frames(10);
        int best = score();
        dieAndWalkOff();
        // Destroying the Activity and resetting the statics imitates a new process, so only the
        // database carries the best score and the soldier outfit into the new menu.
        j.controller.pause().stop().destroy();

        newProcess();
        menu();
        assertEquals(List.of(String.valueOf(best)), j.texts());
        assertNotNull(j.sprite(R.drawable.soldier_d));
    }
}
