package brisalor.classes.basic;

import android.content.Context;

import java.util.ArrayList;

import com.twicecircled.spritebatcher.SpriteBatcher;

/**
 * um retângulo com uma lista de quadros; Start faz os quadros andarem a cada Draw
 *
 */
public class AnimationSprites extends Image
{
	private final ArrayList<Integer> frames = new ArrayList<Integer>();
	private int frame = 0;
	private int speed = 0;
	private boolean loop = false;
	private boolean playing = false;
	private int draws = 0;

	public AnimationSprites(Context context, int x, int y, int width, int height)
	{
		super(context, 0, x, y, width, height);
	}

	public void Add(int resourceId)
	{
		frames.add(resourceId);
	}

	/**
	 * mostra o quadro dado; com play false a animação fica parada nele
	 */
	public void set(int frame, boolean play)
	{
		this.frame = frame;
		playing = play;
		draws = 0;
	}

	/**
	 * speed: quantos Draw cada quadro fica na tela; loop: volta ao primeiro quadro depois do último
	 */
	public void Start(int speed, boolean loop)
	{
		this.speed = speed;
		this.loop = loop;
		playing = true;
		draws = 0;
	}

	@Override
	public void Draw(SpriteBatcher spriteBatcher)
	{
		Draw(spriteBatcher, FlipEffect.NONE);
	}

	public void Draw(SpriteBatcher spriteBatcher, FlipEffect flip)
	{
		if (frames.isEmpty()) return;
		spriteBatcher.draw(frames.get(frame), x, y, width, height, flip == FlipEffect.HORIZONTAL);
		if (playing && ++draws >= speed)
		{
			draws = 0;
			if (frame + 1 < frames.size()) frame++;
			else if (loop) frame = 0;
			else playing = false;
		}
	}
}
