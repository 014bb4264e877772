/*
 * Routes the game loop to one screen at a time. Update, Draw and onTouch each switch on the shared
 * static TelasDoJogo.tela and forward to the matching screen object, so a screen changes the
 * active screen just by assigning that field. All four screens are built up front in the
 * constructor, which also sets the menu as the starting screen; onExitGame then tells each screen
 * to free its resources.
 */
package brisalor.project;

import android.content.Context;
import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher;

import brisalor.framework.GameRunnable;
import brisalor.framework.OrientationMode;
import brisalor.project.TelasDoJogo.TelaJogo;


public class GameMain
{
	GameRunnable gameRunnable;
	Context context;
	
	Fase1 fase_1;
	TelaMenu tela_menu;
	GameOver gameover;
	Clothes clothes;

	int displayWidth,displayHeight;
	
	public GameMain(Context context)
	{
		this.context = context;		
		fase_1 = new Fase1(context);
		tela_menu = new TelaMenu(context);
		gameover= new GameOver(context);
		clothes = new Clothes(context);

		displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		displayHeight = context.getResources().getDisplayMetrics().heightPixels;

		// Without this assignment tela stays null, and the first switch on it in Update would
		// throw a NullPointerException.
		TelasDoJogo.tela = TelaJogo.TELA_MENU;

	}

	public void onScreenLoading(int screenWidth, int screenHeight,
			OrientationMode orientation) {

	}

	/**
	 * Only the active screen is advanced; the others keep their state unchanged until tela points
	 * at them again.
	 */
	public void Update() {
		switch (TelasDoJogo.tela) {
		case TELA_MENU:
				tela_menu.Update();
			break;
		case TELA_FASE_1:
				fase_1.Update();
			break;
		case TELA_GAME_OVER:
				gameover.Update();
			break;			
		case TELA_CLOTHES:
				clothes.Update();
			break;
		}

	}
	
	public void Draw(SpriteBatcher spriteBatcher) {
		switch (TelasDoJogo.tela) {
		case TELA_MENU:
				tela_menu.Draw(spriteBatcher);
			break;
		case TELA_FASE_1:
				fase_1.Draw(spriteBatcher);
			break;
		case TELA_GAME_OVER:
				gameover.Draw(spriteBatcher);
			break;			
		case TELA_CLOTHES:
				clothes.Draw(spriteBatcher);
			break;			
		}
	}


	public void onTouch(MotionEvent e) {
		switch (TelasDoJogo.tela) {
		case TELA_MENU:
				tela_menu.onTouch(e);
			break;
		case TELA_FASE_1:
				fase_1.onTouch(e);
			break;

		case TELA_GAME_OVER:
					gameover.onTouch(e);
		break;
		case TELA_CLOTHES:
				clothes.onTouch(e);
		break;
		}	
				switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				break;
			case MotionEvent.ACTION_MOVE:

				break;
			case MotionEvent.ACTION_UP:

				break;
		}
		

	}
	
	/**
	 * GameOver and TelaMenu release their SoundPool here, and TelaMenu also cancels its timer, so
	 * screens should not be updated or touched after this call.
	 */
	public void onExitGame() {
		fase_1.onExitGame();
		tela_menu.onExitGame();
		gameover.onExitGame();
		clothes.onExitGame();
	}

	public void onResumeGame() {

	}

	public void onPauseGame() {

	}

	public void onBackButtonPressed() {

	}

}
