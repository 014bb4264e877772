/*
 * Creates the game, a sprite batcher and the frame loop, gives the game the screen size and
 * orientation, and starts the loop. After that it passes touches, the options menu, pause and
 * resume, destroy and the back key to the game. The Activity and the loop share the game state:
 * pausing sets PAUSE in the loop before telling the game, so Update is skipped while frames are
 * still drawn, and resuming sets PLAY_RESUME.
 */
package brisalor.framework;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher;

import brisalor.project.GameMain;

/**
 * a Activity que inicia o jogo: cria o GameMain e o laço de quadros, e lhe passa os toques, o menu
 * de opções, a pausa e a tecla voltar
 *
 */
public class GameActivity extends Activity
{
	GameMain gameMain;
	SpriteBatcher spriteBatcher;
	GameRunnable gameRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The order matters: the runnable needs gameMain and spriteBatcher, and the screen size is
		// given before the loop is started.
		gameMain = new GameMain(this);
		spriteBatcher = new SpriteBatcher();
		gameRunnable = new GameRunnable(gameMain, spriteBatcher);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Raw pixel metrics are passed. A landscape configuration gives LANDSCAPE, and any other
		// orientation, undefined included, gives PORTRAIT.
		gameMain.onScreenLoading(metrics.widthPixels, metrics.heightPixels,
				getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
						? OrientationMode.LANDSCAPE : OrientationMode.PORTRAIT);
		gameRunnable.Start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		gameMain.onTouch(event);
		// Every touch is reported as handled.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_game, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.menu_pause_resume_game:
			// One menu item toggles: PAUSE in the loop resumes, and any other state pauses.
			if (gameRunnable.GetGameState() == GameState.PAUSE) ResumeGame();
			else PauseGame();
			return true;
		case R.id.menu_exit_game:
			finish();
			return true;
		}
		// Other ids get the Activity's default handling.
		return super.onOptionsItemSelected(item);
	}

	void PauseGame()
	{
		gameRunnable.SetGameState(GameState.PAUSE);
		gameMain.onPauseGame();
	}

	void ResumeGame()
	{
		gameRunnable.SetGameState(GameState.PLAY_RESUME);
		gameMain.onResumeGame();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The loop keeps drawing while paused. Only Update stops.
		PauseGame();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// onResume also runs right after onCreate, so onResumeGame is called at startup too.
		ResumeGame();
	}

	@Override
	protected void onDestroy()
	{
		// Removing the callbacks first means no further frame is scheduled once the game has been
		// told to exit.
		gameRunnable.Stop();
		gameMain.onExitGame();
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so the back key does not finish the Activity on its own.
		gameMain.onBackButtonPressed();
	}
}
