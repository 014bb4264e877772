/*
 * Keeps the Context and offers the same screen callbacks as Clothes (loading, update, draw, touch,
 * pause, resume, exit and back), each with an empty body.
 */
package brisalor.project;

import android.content.Context;
import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher;

import brisalor.framework.OrientationMode;

public class Capa 
{

	Context context;
	public Capa(Context context)
	{
		this.context=context;

		
	}
	
	public void onScreenLoading(int displayWidth, int displayHeight, OrientationMode orientationMode) 
	{

		
	}
	
	public void Update() 
	{
		
	}
	
	public void Draw(SpriteBatcher spriteBatcher) 
	{
		
	}
	
	public void onTouch(MotionEvent event) 
	{
		// Press and release are told apart here, but both branches do nothing, and neither does
		// any other action.
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			
			break;

		case MotionEvent.ACTION_UP:
			break;
		}
	}
	
	public void onPauseGame() 
	{
		
	}
	
	public void onResumeGame() 
	{
		
	}
	
	public void onExitGame() 
	{
		
	}

	public void onBackButtonPressed() 
	{
		
	}
}
