package brisalor.framework;

import android.os.Handler;
import android.os.Looper;

import com.twicecircled.spritebatcher.SpriteBatcher;

import brisalor.project.GameMain;

/**
 * o laço de quadros do jogo, na thread principal: Update (menos em PAUSE), um quadro novo do
 * SpriteBatcher, Draw, e o próximo quadro agendado no Handler
 *
 */
public class GameRunnable implements Runnable
{
	public static final int FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GameMain gameMain;
	private final SpriteBatcher spriteBatcher;
	private GameState gameState = GameState.PLAY_RESUME;

	public GameRunnable(GameMain gameMain, SpriteBatcher spriteBatcher)
	{
		this.gameMain = gameMain;
		this.spriteBatcher = spriteBatcher;
	}

	public void Start()
	{
		handler.post(this);
	}

	public void Stop()
	{
		handler.removeCallbacks(this);
	}

	public GameState GetGameState() { return gameState; }

	public void SetGameState(GameState gameState) { this.gameState = gameState; }

	@Override
	public void run()
	{
		if (gameState != GameState.PAUSE)
		{
			gameMain.Update();
		}
		spriteBatcher.beginFrame();
		gameMain.Draw(spriteBatcher);
		handler.postDelayed(this, FRAME_MILLIS);
	}
}
