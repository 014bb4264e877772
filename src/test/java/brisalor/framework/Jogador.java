package brisalor.framework;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher.Sprite;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import brisalor.project.Clothes;
import brisalor.project.Fase1;
import brisalor.project.TelaMenu;

/** Plays the game through GameActivity as a player would: touches, frames, and what the last frame drew. */
class Jogador {
    final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
    final GameActivity activity = controller.get();

    /** The game's statics as a new process has them; a new Activity in a test keeps the last test's. */
    static void newProcess() {
        Fase1.score = 0;
        Clothes.roupa2 = 0;
        TelaMenu.hscore = 0;
        TelaMenu.dude = 0;
    }

    void frames(int n) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) n * GameRunnable.FRAME_MILLIS));
    }

    /** The cover's timer runs on real time: its first tick comes after 5 s. */
    void waitForCover() throws InterruptedException {
        Thread.sleep(5300);
        shadowOf(getMainLooper()).idle();
        frames(1);
    }

    void touch(int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** Taps the centre of the first sprite of that drawable in the last frame. */
    void tapOn(int resourceId) {
        Sprite s = sprite(resourceId);
        tap(s.x + s.width / 2f, s.y + s.height / 2f);
    }

    List<Sprite> drawn(int... resourceIds) {
        List<Sprite> found = new ArrayList<>();
        for (Sprite s : activity.spriteBatcher.sprites)
            for (int id : resourceIds) if (s.resourceId == id) found.add(s);
        return found;
    }

    /** Fase1 draws its zombies in this order: zumbid, zumbi7d, zumbi8e, zumbi2d, zumbi3d, zumbi4e, zumbi5e, zumbi6e. */
    List<Sprite> zombies() {
        return drawn(R.drawable.zumbi, R.drawable.zumbi2, R.drawable.zumbi3);
    }

    Sprite sprite(int resourceId) {
        List<Sprite> found = drawn(resourceId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The last frame's texts, spaces left out. */
    List<String> texts() {
        List<String> t = new ArrayList<>();
        activity.spriteBatcher.texts.forEach(x -> t.add(x.text.replace(" ", "")));
        return t;
    }

    /** Whether the sprite is at least partly inside the field (x up to its height, y up to its width). */
    boolean onScreen(Sprite s) {
        int fieldWidth = activity.getResources().getDisplayMetrics().heightPixels;
        int fieldHeight = activity.getResources().getDisplayMetrics().widthPixels;
        return s.x + s.width > 0 && s.x < fieldWidth && s.y + s.height > 0 && s.y < fieldHeight;
    }
}
