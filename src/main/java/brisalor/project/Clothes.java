/*
 * Runs the outfit selection screen. The constructor lays out a background, two navigation plaques,
 * eight outfit sprites and a selection marker as fractions of the screen size, then loads the
 * saved outfit number from row 1 of the score table. Update unlocks outfits by the score in
 * TelaMenu.score2, publishes the choice to TelaMenu and Fase1, and moves the marker. onTouch
 * either saves a tapped outfit to row 1 and reads it back, or switches TelasDoJogo.tela to the
 * menu or the first stage.
 */
package brisalor.project;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher;

import brisalor.classes.basic.AnimationSprites;
import brisalor.classes.basic.Image;
import brisalor.framework.OrientationMode;
import brisalor.framework.R;

public class Clothes {
	


	/**
	 * Outfit number last read from contvezes of row 1; the switch in Update places the marker from
	 * this value.
	 */
	public static int roupa;
	/**
	 * Copy of roupa that Update pushes into TelaMenu.dude and Fase1.testechar on every frame.
	 */
	public static int roupa2;
	BancoController crud;
	/**
	 * Refreshed from TelaMenu.score2 on each Update, compared with the prices in onTouch, and
	 * written back into row 1 on a tap; a tap before the first Update therefore stores 0.
	 */
	int score=0;
	
	
	SoundPool soundPool;
	int madeira;
	
	
	// Display information,
	int displayWidth;
	int displayHeight;
	
	Image menuplaca;
	Image playplaca;
	Image fundo;
	
	
	AnimationSprites outfitSprite1;
	AnimationSprites outfitSprite2;
	AnimationSprites outfitSprite3;
	AnimationSprites outfitSprite4;
	Image selected;
	AnimationSprites outfitSprite5;
	AnimationSprites outfitSprite6;
	AnimationSprites outfitSprite7;
	AnimationSprites outfitSprite8;
	

	public Clothes(Context context)
	{
		crud = new BancoController(context);
		// At most 5 streams play at once; load returns the id that every play call uses, and
		// loading runs in the background, so a very early play may be silent.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		madeira = soundPool.load(context, R.raw.madeira, 1);
		
		displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		displayHeight = context.getResources().getDisplayMetrics().heightPixels;

		menuplaca = new Image(context ,R.drawable.zzmenuplacaroupas, (int)(displayHeight*0.02), (int)(displayWidth*0.6), (int)(displayHeight*0.14), (int)(displayWidth*0.35) );
		// The int casts truncate, so with a height of 480 the fraction 0.84 gives 403.2, which is
		// stored as 403.
		playplaca = new Image(context ,R.drawable.playroupas,(int)(displayHeight*0.84), (int)(displayWidth*0.6), (int)(displayHeight*0.14), (int)(displayWidth*0.35) );
		fundo = new Image(context, R.drawable.aaoutfits, 0, 0, displayHeight, displayWidth);
		
		//Primeira roupa é a default, sem locked :)
		outfitSprite1= new AnimationSprites(context, (int)(displayHeight*0.04),(int)(displayWidth*0.26), (int)(displayHeight*0.2),(int)(displayWidth*0.35));
		outfitSprite1.Add(R.drawable.roupa1);//Normal
		// Outfit 1 gets a single frame, so it never has a locked image.
		outfitSprite1.set(0, false);

		//Segunda roupa, 100 pontos
		outfitSprite2= new AnimationSprites(context, (int)(displayHeight*0.25),(int)(displayWidth*0.26), (int)(displayHeight*0.17),(int)(displayWidth*0.32));
		// Frame 0, the locked image, is added first and selected now; Update selects frame 1 once
		// the score allows it.
		outfitSprite2.Add(R.drawable.roupa2_locked);//Locked
		outfitSprite2.Add(R.drawable.roupa2_open);//Normal
		outfitSprite2.set(0, false);
		
		//terceira roupa, 250 pontos
		outfitSprite3= new AnimationSprites(context, (int)(displayHeight*0.44),(int)(displayWidth*0.24), (int)(displayHeight*0.19),(int)(displayWidth*0.31));
		outfitSprite3.Add(R.drawable.roupa3_locked);//Locked
		outfitSprite3.Add(R.drawable.roupa3_open);//Normal
		outfitSprite3.set(0, false);
		
		//quarta roupa, 400 pontos
		
		outfitSprite4= new AnimationSprites(context, (int)(displayHeight*0.64),(int)(displayWidth*0.3), (int)(displayHeight*0.17),(int)(displayWidth*0.34));
		outfitSprite4.Add(R.drawable.roupa4_locked);//Locked
		outfitSprite4.Add(R.drawable.roupa4_open);//Normal
		outfitSprite4.set(0, false);
		
		//marcador da roupa selecionada
		selected = new Image(context ,R.drawable.select, 0, 0, (int)(displayHeight*0.05), (int)(displayWidth*0.08) );
		
		//quinta roupa, 600 pontos
		
		outfitSprite5= new AnimationSprites(context, (int)(displayHeight*0.8),(int)(displayWidth*0.27), (int)(displayHeight*0.2),(int)(displayWidth*0.33));
		outfitSprite5.Add(R.drawable.roupa5_locked);//Locked
		outfitSprite5.Add(R.drawable.roupa5_open);//Normal
		outfitSprite5.set(0, false);
		
		//sexta roupa, zumbi
		
		outfitSprite6= new AnimationSprites(context, (int)(displayHeight*0.21),(int)(displayWidth*0.6), (int)(displayHeight*0.21),(int)(displayWidth*0.4));
		outfitSprite6.Add(R.drawable.roupa6_locked);//Locked
		outfitSprite6.Add(R.drawable.roupa6_open);//Normal
		outfitSprite6.set(0, false);
		
		//setima roupa
		outfitSprite7= new AnimationSprites(context, (int)(displayHeight*0.41),(int)(displayWidth*0.63), (int)(displayHeight*0.19),(int)(displayWidth*0.34));
		outfitSprite7.Add(R.drawable.roupa7_locked);//Locked
		// Outfits 7 and 8 get only their locked frame; nothing in this class changes that frame or
		// handles a tap on them.
		outfitSprite7.set(0, false);
		
		//oitava roupa
		outfitSprite8= new AnimationSprites(context, (int)(displayHeight*0.61),(int)(displayWidth*0.66), (int)(displayHeight*0.19),(int)(displayWidth*0.33));
		outfitSprite8.Add(R.drawable.roupa8_locked);//Locked
		outfitSprite8.set(0, false);
		
		
		
		
		//Pega a roupa salva no registro 1 do banco
		Cursor cursor = crud.carregaDadoById(1);
		roupa = Integer.parseInt ( cursor.getString (cursor.getColumnIndexOrThrow("contvezes")));
		cursor.close();
		roupa2=roupa;
	}
	public void onScreenLoading(int displayWidth, int displayHeight, OrientationMode orientationMode) 
	{	
	}
	
	public void Update() 
	{
		// Republished on every frame, so TelaMenu and Fase1 see a choice made here without any
		// further call.
		TelaMenu.dude=roupa2;
		Fase1.testechar=roupa2;
		
		
		
		
		//zumbi sempre tá desbloqueado
		
		outfitSprite6.set(1, false);
			
		
		//pega o score e compara com o preço de cada roupa para desbloquear cada uma
		
		score=TelaMenu.score2;
		
		// The thresholds are cumulative and checked on every frame: a score of 300 opens outfits 2
		// and 3 but leaves 4 (400) and 5 (600) locked, and no outfit is locked again if the score
		// drops.
		if(score>=100){
		outfitSprite2.set(1, false);}
		if(score>=250){
			outfitSprite3.set(1, false);}
		if(score>=400){
			outfitSprite4.set(1, false);}
		if(score>=600){
			outfitSprite5.set(1, false);}
		
		
		

		//posiciona o marcador sobre a roupa escolhida
		switch (roupa) {
		// Values 0 and 1 both mark outfit 1; any number without a case leaves the marker where it
		// was.
		case 0:
			// x is the outfit's x plus half its width plus half the marker's width, so x 100,
			// width 200 and marker width 64 give 232; y is the outfit's y plus half its height
			// minus the marker's height.
			selected.SetX(outfitSprite1.GetX()+ (outfitSprite1.GetWidth()/2)+(selected.GetWidth()/2));
			selected.SetY(outfitSprite1.GetY()+(outfitSprite1.GetHeight()/2)-(selected.GetHeight()));
			break;
		case 1:
			selected.SetX(outfitSprite1.GetX()+ (outfitSprite1.GetWidth()/2)+(selected.GetWidth()/2));
			selected.SetY(outfitSprite1.GetY()+(outfitSprite1.GetHeight()/2)-(selected.GetHeight()));
			break;
		case 2:
			selected.SetX(outfitSprite2.GetX()+ (outfitSprite2.GetWidth()/2)+(selected.GetWidth()/2));
			selected.SetY(outfitSprite2.GetY()+(outfitSprite2.GetHeight()/2)-(selected.GetHeight()));
			break;
		case 3:
			selected.SetX(outfitSprite3.GetX()+ (outfitSprite3.GetWidth()/2)+(selected.GetWidth()/2));
			selected.SetY(outfitSprite3.GetY()+(outfitSprite3.GetHeight()/2)-(selected.GetHeight()));
			break;
		case 4:
			selected.SetX(outfitSprite4.GetX()+ (outfitSprite4.GetWidth()/2)+(selected.GetWidth()/2));
			selected.SetY(outfitSprite4.GetY()+(outfitSprite4.GetHeight()/2)-(selected.GetHeight()));
			break;
		case 5:
			selected.SetX(outfitSprite5.GetX()+ (outfitSprite5.GetWidth()/2)+(selected.GetWidth()/2));
			selected.SetY(outfitSprite5.GetY()+(outfitSprite5.GetHeight()/2)-(selected.GetHeight()));
			break;
		case 6:
			selected.SetX(outfitSprite6.GetX()+ (outfitSprite6.GetWidth()/2)+(selected.GetWidth()/2));
			selected.SetY(outfitSprite6.GetY()+(outfitSprite6.GetHeight()/2)-(selected.GetHeight()));
			
			break;
		default:
			break;
		}


			
	}
	
	public void Draw(SpriteBatcher spriteBatcher) {
		

		// The background is drawn first and the marker last, after the outfits and plaques.
		fundo.Draw(spriteBatcher);
		outfitSprite1.Draw(spriteBatcher);
		outfitSprite2.Draw(spriteBatcher);
		outfitSprite3.Draw(spriteBatcher);
		outfitSprite4.Draw(spriteBatcher);
		outfitSprite5.Draw(spriteBatcher);
		outfitSprite6.Draw(spriteBatcher);
		outfitSprite7.Draw(spriteBatcher);
		outfitSprite8.Draw(spriteBatcher);
		
		
		
		menuplaca.Draw(spriteBatcher);
		playplaca.Draw(spriteBatcher);
		
		selected.Draw(spriteBatcher);
		
	}
	
	public void onTouch(MotionEvent event) {
		
		// The checks are separate ifs, so a touch inside several overlapping areas triggers each
		// of them; only ACTION_UP acts.
		if(outfitSprite1.IsTouch(event.getX(), event.getY())){//roupa base
			if (event.getAction()==MotionEvent.ACTION_UP){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
				// Saves the current score with outfit number 1 into row 1, then reads the row back
				// so that roupa holds exactly what was stored.
				crud.alteraRegistro(1,String.valueOf(score), "1");
				Cursor cursor = crud.carregaDadoById(1);
				roupa = Integer.parseInt ( cursor.getString (cursor.getColumnIndexOrThrow("contvezes")));
				cursor.close();
				roupa2=roupa;
				TelaMenu.dude=roupa2;
			}
		}
		if(outfitSprite2.IsTouch(event.getX(), event.getY())){
			if (event.getAction()==MotionEvent.ACTION_UP){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
				// The sound plays on any release here, but the outfit is saved only at 100 points
				// or more; outfits 3 to 5 test the price together with the release, so a locked
				// one stays silent.
				if(score>=100){
				crud.alteraRegistro(1,String.valueOf(score), "2");
				Cursor cursor = crud.carregaDadoById(1);
				roupa = Integer.parseInt ( cursor.getString (cursor.getColumnIndexOrThrow("contvezes")));
				cursor.close();
				roupa2=roupa;
				TelaMenu.dude=roupa2;}
			}
		}
		if(outfitSprite3.IsTouch(event.getX(), event.getY())){
			if (event.getAction()==MotionEvent.ACTION_UP && score>=250){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
				crud.alteraRegistro(1,String.valueOf(score), "3");
				Cursor cursor = crud.carregaDadoById(1);
				roupa = Integer.parseInt ( cursor.getString (cursor.getColumnIndexOrThrow("contvezes")));
				cursor.close();
				roupa2=roupa;
				TelaMenu.dude=roupa2;
			}
		}
		if(outfitSprite4.IsTouch(event.getX(), event.getY())){
			if (event.getAction()==MotionEvent.ACTION_UP&&score>=400){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
				crud.alteraRegistro(1,String.valueOf(score), "4");
				Cursor cursor = crud.carregaDadoById(1);
				roupa = Integer.parseInt ( cursor.getString (cursor.getColumnIndexOrThrow("contvezes")));
				cursor.close();
				roupa2=roupa;
				TelaMenu.dude=roupa2;
			}
		}
		if(outfitSprite5.IsTouch(event.getX(), event.getY())){
			if (event.getAction()==MotionEvent.ACTION_UP&&score>=600){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
				crud.alteraRegistro(1,String.valueOf(score), "5");
				Cursor cursor = crud.carregaDadoById(1);
				roupa = Integer.parseInt ( cursor.getString (cursor.getColumnIndexOrThrow("contvezes")));
				cursor.close();
				roupa2=roupa;
				TelaMenu.dude=roupa2;
			}
		}
		// Outfit 6 needs no score, matching Update, which always opens it.
		if(outfitSprite6.IsTouch(event.getX(), event.getY())){//zumbi 
			if (event.getAction()==MotionEvent.ACTION_UP){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
				crud.alteraRegistro(1,String.valueOf(score), "6");
				Cursor cursor = crud.carregaDadoById(1);
				roupa = Integer.parseInt ( cursor.getString (cursor.getColumnIndexOrThrow("contvezes")));
				cursor.close();
				roupa2=roupa;
				TelaMenu.dude=roupa2;
			}
		}
		if(menuplaca.IsTouch(event.getX(), event.getY())){//menu
			if (event.getAction()==MotionEvent.ACTION_UP){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
			TelasDoJogo.tela = TelasDoJogo.TelaJogo.TELA_MENU;
			}
		}
		if(playplaca.IsTouch(event.getX(), event.getY())){//fase 1
			if (event.getAction()==MotionEvent.ACTION_UP){
				soundPool.play(madeira, 80, 80, 0, 0, 1);
				TelasDoJogo.tela = TelasDoJogo.TelaJogo.TELA_FASE_1;
			}
		}
			
				
	}
	
	/**
	 * Frees the sound pool; no sound can play after this, so it must be the last call made on this
	 * screen.
	 */
	public void onExitGame() {
		soundPool.release();
	}
	
}
