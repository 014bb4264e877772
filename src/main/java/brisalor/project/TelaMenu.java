/*
 * Runs the title menu. The constructor reads the high score and a character choice from row 1 of
 * the score table, builds the menu images and an animated button holding six character sprites,
 * and starts a timer. After 5 seconds, then every 3, the timer posts work to the handler that
 * moves the cover image aside, copies hscore into the displayed text and sets ver to 1; until that
 * first tick, touches are ignored. Update picks the button's frame and width from dude, and
 * touches start the level or open the clothes screen.
 */
package brisalor.project;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher;

import java.util.Timer;
import java.util.TimerTask;

import brisalor.classes.basic.AnimationSprites;
import brisalor.classes.basic.Image;
import brisalor.classes.text.FontName;
import brisalor.classes.text.TextDrawable;
import brisalor.framework.OrientationMode;
import brisalor.framework.R;
import brisalor.project.TelasDoJogo.TelaJogo;

public class TelaMenu {
	
	Context context;

	 Timer timer;
	 TimerTask timerTask;
	 /**
	  * The no-argument Handler binds to the Looper of the constructing thread, so timer work runs
	  * on that thread instead of the Timer thread; the menu must therefore be built on a thread
	  * that has a Looper.
	  */
	 final Handler handler = new Handler();
	 int displayWidth;
	 int displayHeight;
	 
	  SoundPool soundPool ;
		int stone;
		
		int madeira;

		
		/**
		 * Static so other screens can read and write them: GameOver writes hscore, dude selects
		 * the button frame in Update, and score2 receives hscore when the clothes button is
		 * pressed.
		 */
		public static int hscore = 0, dude = 0,score2 = 0;
		
		
		String spscore = "";
		

	
	int toc;
		
	/**
	 * Stays 0 until the first timer tick; onTouch ignores all input until it becomes 1.
	 */
	int ver = 0;
	
	Image menu_back,capa;
	
	TextDrawable txtscore;

	
	Image bt_play;
	AnimationSprites
	bt_how;

	public TelaMenu(Context context)
	{
		this.context = context;
		
		
		displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		displayHeight = context.getResources().getDisplayMetrics().heightPixels;
		
		
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		stone = soundPool.load(context, R.raw.stone, 1);
		

		
		BancoController crud = new BancoController(context);
        
		crud.insereDado("0","1");
        
        // getString is called on the returned cursor without moving it, so carregaDadoById must
        // return a cursor already positioned on the row.
        Cursor cursor = crud.carregaDadoById(1);
         
        // If the column is null, parseInt throws NumberFormatException.
        hscore = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.PONTOS)));
        
        dude = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.VEZES)));
        
        cursor.close();
        
        crud.deletaRegistrodif(1);
		
		menu_back = new Image(context, R.drawable.amenu2, 0,
				0, displayHeight,displayWidth);
		
		capa = new Image(context, R.drawable.zzzzcapa, 0, 0,
				displayHeight,displayWidth);
		
		txtscore = new TextDrawable(context,FontName.IMPACT);
		txtscore.SetSize((int) (displayHeight*0.005));

		bt_play = new Image(context, R.drawable.bt_play3, (int) (displayHeight*.43),
				(int) (displayWidth*.42), (int) (displayHeight*.15),
				(int) (displayWidth*.28));
		
		
		
		
		// Six frames are added below in order, so dude values 1 to 6 map to frame indexes 0 to 5
		// in Update.
		bt_how = new AnimationSprites(context, (int) (displayHeight*.78),
				(int) (displayWidth*.5),(int) (displayHeight*.14),
				(int) (displayWidth*.30));
		
		
		bt_how.Add(R.drawable.zzcara_pistola_direita);
		bt_how.Add(R.drawable.police);
		
			bt_how.Add(R.drawable.zzalien_d);
			
	        bt_how.Add(R.drawable.mafia_d);
	        bt_how.Add(R.drawable.pirata_d);		
		bt_how.Add(R.drawable.soldier_d);
		

		startTimer();
		
	}
	
	   
	 
	  public void startTimer() {
	    timer = new Timer();
	 
	    initializeTimerTask();
	    // First run after 5000 ms, then every 3000 ms; later runs just reassign the same fields,
	    // refreshing spscore from hscore.
	    timer.schedule(timerTask, 5000, 3000);
	  }
	  
	   
	   
	   	  
	  public void initializeTimerTask() {
	 
	    timerTask = new TimerTask() {
	      public void run() {
	        handler.post(new Runnable() {
	          public void run() {
	        	 
	        	// Shifts the cover by displayHeight plus its own width, the span the full-screen
	        	// images use, so the cover drawn last in Draw stops hiding the menu.
	        	capa.SetX(displayHeight + capa.GetWidth());
	        	
	        	spscore = String.valueOf(hscore);
	        	
	        	ver = 1;
	        	


	          }
	        });
	      }
	    };
	  }
	

	
	
	public void onScreenLoading(int width, int height,
			OrientationMode mode) {

	}

	public void Update(){
		
// A dude value outside 1 to 6, including the default 0, leaves the button's frame and width
// unchanged; values 4 and 6 use the wider 0.17 ratio.
switch (dude) {
case 1:
    bt_how.set(0, false);
    bt_how.SetWidth((int) (displayHeight*0.14));
	break;
case 2:
    bt_how.set(1,false);
    bt_how.SetWidth((int) (displayHeight*0.14));
	break;
case 3:
    bt_how.set(2,false);
    bt_how.SetWidth((int) (displayHeight*0.14));
	break;
case 4:
    bt_how.set(3, false);
    bt_how.SetWidth((int) (displayHeight*0.17));
	break;
case 5:
    bt_how.set(4, false);
    bt_how.SetWidth((int) (displayHeight*0.14));
	break;
case 6:
    bt_how.set(5, false);
    bt_how.SetWidth((int) (displayHeight*0.17));
	break;
}


		
	}
	
	public void Draw(SpriteBatcher spriteBatcher )
	{		
		menu_back.Draw(spriteBatcher);
		
		bt_play.Draw(spriteBatcher);
		
		bt_how.Draw(spriteBatcher);
		
		txtscore.SetXY((int) (displayHeight*0.18), (int) (displayWidth*.69));
		// Uses the same digit spacing as GameOver; spscore is empty until the first timer tick, so
		// no score is shown before then.
		txtscore.DrawString(spriteBatcher, spscore.replaceAll(".(?=.)", "$0     "));
		
		// Drawn last so the cover sits over the whole menu until the timer moves it.
		capa.Draw(spriteBatcher);

	}

	

	public void onTouch(MotionEvent e)
	{
		
		if(ver  == 1){
		
		if (bt_play.IsTouch(e.getX(), e.getY()) && e.getAction() == MotionEvent.ACTION_UP) {
			soundPool.play(stone, 80, 80, 0, 0, 1);
			
			   TelasDoJogo.tela = TelaJogo.TELA_FASE_1;

		}
		
		if (bt_how.IsTouch(e.getX(), e.getY()) && e.getAction() == MotionEvent.ACTION_UP) {
			soundPool.play(stone, 80, 80, 0, 0, 1);
			
			// Reloads from the database so hscore and dude reflect what has been stored since
			// construction; score2 is then set to the reloaded hscore before switching screens.
			BancoController crud = new BancoController(context);
			
			crud.insereDado("0","1");
	        
	        Cursor cursor = crud.carregaDadoById(1);
	           
	        hscore = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.PONTOS)));
	        
	        dude = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.VEZES)));
	        
	        cursor.close();
	        crud.deletaRegistrodif(1);
	        
	        score2 = hscore;
			
			   TelasDoJogo.tela = TelaJogo.TELA_CLOTHES;
		}
				 

		
		}
	}

	public void onExitGame() {
		// timer is always assigned by startTimer in the constructor; cancelling it stops further
		// ticks before the pool is released.
		timer.cancel();
		soundPool.release();
	}

	public void onResumeGame() {
		
	}

	public void onPauseGame() {
		
	}




	public void onBackButtonPressed() {
		
	}
}
