/*
 * Shows the game-over screen with the last score and the high score. Update reads both from static
 * fields on Fase1 on every frame and copies the high score into TelaMenu.hscore. A touch released
 * on either button plays a wood sound from this screen's own SoundPool and sets the shared screen
 * field to the first level or the menu.
 */
package brisalor.project;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher;

import brisalor.classes.basic.Image;
import brisalor.classes.text.FontName;
import brisalor.classes.text.TextDrawable;
import brisalor.framework.OrientationMode;
import brisalor.framework.R;
import brisalor.project.TelasDoJogo.TelaJogo;

public class GameOver {
	
	Context context;
	/**
	 * These starting values are replaced on the first Update; until then both hold Fase1.scorebk
	 * as it was when this object was built.
	 */
	int madeira, score = Fase1.scorebk, hscore = Fase1.scorebk;
	int displayWidth;
	int displayHeight;

	Image menu_back,bt_play,bt_menu;
	TextDrawable scoretext,hightext;
	
	/**
	 * Built during field initialisation, before the constructor body, so madeira can be loaded at
	 * the start of the constructor.
	 */
	SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

	
	public GameOver(Context context) {
		
		madeira = soundPool.load(context, R.raw.madeira, 1);

		
		displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		displayHeight = context.getResources().getDisplayMetrics().heightPixels;
		
		menu_back = new Image(context, R.drawable.aagameover, 0,
				0, displayHeight,displayWidth);

		bt_play = new Image(context, R.drawable.again, (int) (displayHeight*0.04),(int) (displayWidth*.5), (int) (displayHeight*.19),
				(int) (displayWidth*.42));
		bt_menu = new Image(context, R.drawable.zzmenuplaca, (int) (displayHeight*0.81),(int) (displayWidth*.5), (int) (displayHeight*.19),
				(int) (displayWidth*.42));
		
		scoretext = new TextDrawable(context,FontName.IMPACT);
		scoretext.SetSize((int) (displayHeight*0.005));
		
		hightext = new TextDrawable(context,FontName.IMPACT);
		hightext.SetSize((int) (displayHeight*0.005));
		
	}
		
	public void onScreenLoading(int width, int height,
			OrientationMode mode) {

	}

	public void Update(){

			score = Fase1.scorebk;
			hscore = Fase1.hscore2;

			// The menu's timer copies TelaMenu.hscore into its displayed text on its next tick, so
			// the menu shows this value after returning there.
			TelaMenu.hscore = hscore;
	}
		
	public void Draw(SpriteBatcher spriteBatcher ){		
		menu_back.Draw(spriteBatcher);
		
		bt_play.Draw(spriteBatcher);
		
		bt_menu.Draw(spriteBatcher);
		
		scoretext.SetXY((int) (displayHeight*0.5), (int) (displayWidth*.42));
		// The regex inserts five spaces after every character except the last, so a score of 123
		// is drawn as "1     2     3".
		scoretext.DrawString(spriteBatcher, String.valueOf(score).replaceAll(".(?=.)", "$0     "));
		
		hightext.SetXY((int) (displayHeight*0.5), (int) (displayWidth*.64));
		hightext.DrawString(spriteBatcher, String.valueOf(hscore).replaceAll(".(?=.)", "$0     "));

	}
	
	public void onTouch(MotionEvent e) {
		
		// Both checks require ACTION_UP, so a button acts only when the finger lifts over it; a
		// press or move inside it does nothing.
		if (bt_play.IsTouch(e.getX(), e.getY()) && e.getAction() == MotionEvent.ACTION_UP) {
			soundPool.play(madeira, 80, 80, 0, 0, 1);
			
			   TelasDoJogo.tela = TelaJogo.TELA_FASE_1;

		}
		
		if (bt_menu.IsTouch(e.getX(), e.getY()) && e.getAction() == MotionEvent.ACTION_UP) {
			soundPool.play(madeira, 80, 80, 0, 0, 1);
			
			   TelasDoJogo.tela = TelaJogo.TELA_MENU;
		}
				 

		
	}

	public void onExitGame() {
		soundPool.release();
	}

	public void onResumeGame() {
		
	}

	public void onPauseGame() {
		
	}

	public void onBackButtonPressed() {
		
	}	
}
