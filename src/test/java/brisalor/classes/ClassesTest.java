/*
 * Tests the basic drawing classes against a SpriteBatcher that keeps what each frame drew. They
 * cover point hit testing, rectangle collision, which frame an animation draws, horizontal
 * flipping, frame stepping by speed and loop, and text drawn with an asset font. All tests share
 * one batcher. drawn() begins a new frame before drawing, so index 0 is always the sprite just
 * drawn.
 */
package brisalor.classes;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;

import com.twicecircled.spritebatcher.SpriteBatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brisalor.classes.basic.AnimationSprites;
import brisalor.classes.basic.Collision;
import brisalor.classes.basic.FlipEffect;
import brisalor.classes.basic.Image;
import brisalor.classes.text.FontName;
import brisalor.classes.text.TextDrawable;
import brisalor.framework.R;

@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    private final SpriteBatcher batcher = new SpriteBatcher();

    private AnimationSprites sprites(int... frames) {
        // Image never reads its Context, so null works here. The rectangle is at 10,20 with size
        // 30x40.
        AnimationSprites a = new AnimationSprites(null, 10, 20, 30, 40);
        for (int f : frames) a.Add(f);
        return a;
    }

    /** Draws once and gives the drawable that was drawn. */
    private int drawn(AnimationSprites a) {
        batcher.beginFrame();
        a.Draw(batcher);
        // An animation with no frames draws nothing, so this get would throw.
        return batcher.sprites.get(0).resourceId;
    }

    @Test
    public void touchCountsTheLeftAndTopEdgesButNotTheRightAndBottom() {
        // The rectangle spans x 10 to 40 and y 20 to 60 without its right and bottom edges. So
        // 39.9,59.9 is inside, and x 40 or y 60 is outside.
        Image i = new Image(null, R.drawable.bala, 10, 20, 30, 40);
        assertTrue(i.IsTouch(10, 20));
        assertTrue(i.IsTouch(39.9f, 59.9f));
        assertFalse(i.IsTouch(40, 30));
        assertFalse(i.IsTouch(20, 60));
        assertFalse(i.IsTouch(9.9f, 30));
    }

    @Test
    public void collisionNeedsAnOverlapOnBothAxes() {
        Image a = new Image(null, 0, 0, 0, 10, 10);
        // a covers 0 to 10 on both axes. The box at 9,9 overlaps by one pixel. The box at x 10
        // only meets a's right edge, and the one at y 10 only meets its bottom edge. The box at
        // 5,20 overlaps on x but not on y.
        assertTrue(Collision.Check(a, new Image(null, 0, 9, 9, 10, 10)));
        assertFalse(Collision.Check(a, new Image(null, 0, 10, 0, 10, 10)));
        assertFalse(Collision.Check(new Image(null, 0, 0, 10, 10, 10), a));
        assertFalse(Collision.Check(a, new Image(null, 0, 5, 20, 10, 10)));
    }

    @Test
    public void imageDrawsItsDrawableOverItsRectangleAndFramesAreChosenBySet() {
        new Image(null, R.drawable.bala, 1, 2, 3, 4).Draw(batcher);
        SpriteBatcher.Sprite s = batcher.sprites.get(0);
        assertEquals(R.drawable.bala, s.resourceId);
        assertEquals(1, s.x); assertEquals(2, s.y); assertEquals(3, s.width); assertEquals(4, s.height);

        AnimationSprites a = sprites(R.drawable.zumbi, R.drawable.zumbi2, R.drawable.zumbi3);
        assertEquals(R.drawable.zumbi, drawn(a));
        // play false freezes on index 2, so two draws in a row both show the third frame.
        a.set(2, false);
        assertEquals(R.drawable.zumbi3, drawn(a));
        assertEquals(R.drawable.zumbi3, drawn(a));
    }

    @Test
    public void horizontalFlipMirrorsTheFrame() {
        AnimationSprites a = sprites(R.drawable.zumbi);
        a.Draw(batcher, FlipEffect.HORIZONTAL);
        // There is no beginFrame between these draws, so both stay in the list in drawing order.
        a.Draw(batcher);
        assertTrue(batcher.sprites.get(0).mirrored);
        assertFalse(batcher.sprites.get(1).mirrored);
    }

    @Test
    public void animationStepsEverySpeedDrawsAndLoopsOrStops() {
        AnimationSprites looping = sprites(R.drawable.zumbi, R.drawable.zumbi2);
        // Speed 2 keeps each frame for two draws. The second draw brings draws to 2 and steps to
        // frame 1. After the last frame, loop wraps to 0. The result is zumbi, zumbi, zumbi2,
        // zumbi2, zumbi.
        looping.Start(2, true);
        int[] seen = new int[5];
        for (int i = 0; i < 5; i++) seen[i] = drawn(looping);
        assertArrayEquals(new int[] {R.drawable.zumbi, R.drawable.zumbi, R.drawable.zumbi2, R.drawable.zumbi2, R.drawable.zumbi}, seen);

        AnimationSprites once = sprites(R.drawable.zumbi, R.drawable.zumbi2);
        once.Start(1, false);
        // With speed 1, the first draw shows zumbi and steps to frame 1. The next draw finds no
        // further frame and, with loop off, sets playing to false, so zumbi2 stays.
        drawn(once);
        for (int i = 0; i < 3; i++) assertEquals(R.drawable.zumbi2, drawn(once));

        AnimationSprites stopped = sprites(R.drawable.zumbi, R.drawable.zumbi2);
        stopped.Start(1, true);
        // set turns playing off, so the loop flag given to Start never comes into play.
        stopped.set(1, false);
        for (int i = 0; i < 3; i++) assertEquals(R.drawable.zumbi2, drawn(stopped));
    }

    @Test
    public void textTakesTheFontFromAssetsAndHandsItOn() {
        // The font string is chosen by the FontName ordinal and loaded from the application's
        // assets, so a real Context is needed here.
        TextDrawable t = new TextDrawable(RuntimeEnvironment.getApplication(), FontName.METAL_GEAR);
        t.SetSize(3);
        t.SetXY(7, 8);
        t.DrawString(batcher, "12");
        SpriteBatcher.Text s = batcher.texts.get(0);
        assertEquals("12", s.text);
        assertEquals(7, s.x); assertEquals(8, s.y); assertEquals(3, s.size);
        assertNotNull(s.font);
    }
}
