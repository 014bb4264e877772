/*
 * Plain stand-in for the outside OpenGL sprite renderer com.twicecircled.spritebatcher.SpriteBatcher,
 * which no registry serves and which is not rebuilt here. It draws nothing: it keeps what the current
 * frame asked for, each drawable with its rectangle and mirroring and each text with its position and
 * size, so that a caller can read what the screen would show.
 */
package com.twicecircled.spritebatcher;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class SpriteBatcher {

    public static final class Sprite {
        public final int resourceId, x, y, width, height;
        public final boolean mirrored;

        Sprite(int resourceId, int x, int y, int width, int height, boolean mirrored) {
            this.resourceId = resourceId;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.mirrored = mirrored;
        }
    }

    public static final class Text {
        public final String text;
        public final int x, y, size;
        public final Typeface font;

        Text(String text, int x, int y, int size, Typeface font) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.size = size;
            this.font = font;
        }
    }

    /** What the current frame drew, back to front. */
    public final List<Sprite> sprites = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    /** Starts a fresh frame: what the last one drew is forgotten. */
    public void beginFrame() {
        sprites.clear();
        texts.clear();
    }

    public void draw(int resourceId, int x, int y, int width, int height, boolean mirrored) {
        sprites.add(new Sprite(resourceId, x, y, width, height, mirrored));
    }

    public void drawText(String text, int x, int y, int size, Typeface font) {
        texts.add(new Text(text, x, y, size, font));
    }
}
