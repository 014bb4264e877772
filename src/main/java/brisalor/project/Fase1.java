/*
 * Runs one stage of a side-view zombie shooter. The constructor loads sprites, sounds and the
 * chosen character from the database. Update advances one frame of movement, hits and deaths
 * through mata and matacara, Draw renders the scene through a SpriteBatcher, and onTouch turns
 * taps into shots, turns and reloads. The methods share int flags (balax, vida, contbala,
 * paratiro, cara_sit) and static score and character fields. After the character dies, Update
 * waits until every zombie has left the screen, then resets all state and sets TelasDoJogo.tela to
 * the game-over screen.
 */
package brisalor.project;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.twicecircled.spritebatcher.SpriteBatcher;

import java.util.ArrayList;
import java.util.Random;

import brisalor.classes.basic.AnimationSprites;
import brisalor.classes.basic.Collision;
import brisalor.classes.basic.FlipEffect;
import brisalor.classes.basic.Image;
import brisalor.classes.text.FontName;
import brisalor.classes.text.TextDrawable;
import brisalor.framework.OrientationMode;
import brisalor.framework.R;

public class Fase1 {
    /**
     * Horizontal positions and speeds are scaled from displayHeight and vertical ones from
     * displayWidth throughout this class; x1 holds the rounded x of the last ACTION_DOWN touch.
     */
    int displayWidth, displayHeight,x1;
    public int speed=0;
    /**
     * balax is 1 while the bullet is travelling, cara_sit is 0 when facing right and 1 when facing
     * left, vida becomes 1 on death, paratiro is 1 while a reload touch is held, contbala counts
     * shots fired since the last reload (0 to 10), loadchar gates the one-shot character setup in
     * Update, and contnasce cycles 1 to 4 to pick respawn distances.
     */
    int balax=0,cara_sit=0,vida=0,paratiro=0,contbala=0,loadchar=0,parabala=0, rem =1,contnasce=0;
    /**
     * Static, so these values are shared by every instance and survive a new Fase1; score is the
     * kill count, scorebk holds the score at death, and hscore2 holds row 1's points after a
     * death.
     */
    public static int testechar=0,scorebk=0,hscore2=0,score=0;
    Context context;
    TextDrawable scoretext;
    Image fundo,tumbas,morreu,lua,chao;
    BancoController crud;
    Image cara,back,tap;
    AnimationSprites cara_sprite,restart,zumbid,zumbi2d,zumbi3d,zumbi7d,zumbi4e,zumbi5e,zumbi6e,zumbi8e,bala;
    ArrayList<Image> sangues;
    Canvas canvas;
    SoundPool soundPool;
    int shot,laser,zombie_die,zombie_die2,zombie_die3,zombie_die4,manscream,empty,reload;
    int testescore;

    public Fase1(Context c)
    {
        context = c;
        displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        crud = new BancoController(context);

        // Frames are stored in right/left pairs, one pair per character, so facing right uses an
        // even frame and facing left the next odd one.
        cara_sprite = new AnimationSprites(context, (int)(displayHeight * 0.46), (int)(displayWidth * 0.62), (int)(displayHeight * 0.11), (int)(displayWidth * 0.3));
        cara_sprite.Add(R.drawable.zzcara_pistola_direita);
        cara_sprite.Add(R.drawable.zzcara_pistola_esquerda);
        cara_sprite.Add(R.drawable.police);
        cara_sprite.Add(R.drawable.police_e);
        cara_sprite.Add(R.drawable.zzalien_d);
        cara_sprite.Add(R.drawable.zzalien_e);
        cara_sprite.Add(R.drawable.mafia_d);
        cara_sprite.Add(R.drawable.mafia_e);
        cara_sprite.Add(R.drawable.pirata_d);
        cara_sprite.Add(R.drawable.pirata_e);
        cara_sprite.Add(R.drawable.soldier_d);
        cara_sprite.Add(R.drawable.soldier_e);
        cara_sprite.Start(10, false);

        scoretext = new TextDrawable(context, FontName.IMPACT);
        scoretext.SetSize((int)(displayHeight * 0.005));

        fundo = new Image(context, R.drawable.a_ceu, 0, 0, displayHeight, displayWidth);
        tumbas = new Image(context, R.drawable.b_tumbas, 0, (int)(displayWidth * 0.07), displayHeight, (int)(displayWidth * 0.84));
        morreu = new Image(context, R.drawable.zzmorreu, (int)(displayHeight * 0.4), (int)(displayWidth * -0.41), (int)(displayHeight * 0.16), (int)(displayWidth * 0.12));
        lua = new Image(context, R.drawable.a_lua, (int)(displayHeight * 0.01), (int)(displayWidth * 0.02), (int)(displayHeight * 0.25), (int)(displayWidth * 0.41));
        chao = new Image(context, R.drawable.chao2, 0, (int)(displayWidth * 0.9), displayHeight, (int)(displayWidth * 0.1));
        // restart shows the remaining ammo: frame index equals contbala, so frame 0 shows ten
        // bullets and frame 10 shows none.
        restart = new AnimationSprites(context, (int)(displayHeight * 0.69), (int)(displayWidth * 0.04), (int)(displayHeight * 0.26), (int)(displayWidth * 0.23));
        // Starts above the screen; Update moves it into view only while contbala is 10.
        tap = new Image(context, R.drawable.tapreload, (int)(displayHeight * 0.61), (int)(displayWidth * -0.83), (int)(displayHeight * 0.35), (int)(displayWidth * 0.25));

        restart.Add(R.drawable.balas10);
        restart.Add(R.drawable.balas9);
        restart.Add(R.drawable.balas8);
        restart.Add(R.drawable.balas7);
        restart.Add(R.drawable.balas6);
        restart.Add(R.drawable.balas5);
        restart.Add(R.drawable.balas4);
        restart.Add(R.drawable.balas3);
        restart.Add(R.drawable.balas2);
        restart.Add(R.drawable.balas1);
        restart.Add(R.drawable.balas0);
        restart.set(0,false);

        sangues = new ArrayList<>();
        // Zumbi direita
        zumbid = new AnimationSprites(context,(int)(displayHeight * 2), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbid.Add(R.drawable.zumbi);
        zumbid.Add(R.drawable.zumbi2);
        zumbid.Add(R.drawable.zumbi3);
        zumbid.Start(20, true);

        zumbi2d = new AnimationSprites(context,(int)(displayHeight * 1.5), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbi2d.Add(R.drawable.zumbi);
        zumbi2d.Add(R.drawable.zumbi2);
        zumbi2d.Add(R.drawable.zumbi3);
        zumbi2d.Start(20, true);

        zumbi3d = new AnimationSprites(context,(int)(displayHeight * 1.12), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbi3d.Add(R.drawable.zumbi);
        zumbi3d.Add(R.drawable.zumbi2);
        zumbi3d.Add(R.drawable.zumbi3);
        zumbi3d.Start(20, true);

        zumbi7d = new AnimationSprites(context,(int)(displayHeight * 3.25), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbi7d.Add(R.drawable.zumbi);
        zumbi7d.Add(R.drawable.zumbi2);
        zumbi7d.Add(R.drawable.zumbi3);
        zumbi7d.Start(20,true);

        // Zumbi ESQUERDA
        zumbi4e = new AnimationSprites(context,(int)(displayHeight * 0.01), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbi4e.Add(R.drawable.zumbi);
        zumbi4e.Add(R.drawable.zumbi2);
        zumbi4e.Add(R.drawable.zumbi3);
        zumbi4e.Start(20, true);

        zumbi5e = new AnimationSprites(context,(int)(displayHeight * -0.12), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbi5e.Add(R.drawable.zumbi);
        zumbi5e.Add(R.drawable.zumbi2);
        zumbi5e.Add(R.drawable.zumbi3);
        zumbi5e.Start(20, true);

        zumbi6e = new AnimationSprites(context,(int)(displayHeight * -1.25), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbi6e.Add(R.drawable.zumbi);
        zumbi6e.Add(R.drawable.zumbi2);
        zumbi6e.Add(R.drawable.zumbi3);
        zumbi6e.Start(20, true);

        zumbi8e = new AnimationSprites(context,(int)(displayHeight * -1.38), (int)(displayWidth * 0.61), (int)(displayHeight * 0.12), (int)(displayWidth * 0.3));
        zumbi8e.Add(R.drawable.zumbi);
        zumbi8e.Add(R.drawable.zumbi2);
        zumbi8e.Add(R.drawable.zumbi3);
        zumbi8e.Start(20,true);

        // Bullet frames: 0 right and 1 left for most characters, 2 right and 3 left (laser) when
        // testechar is 3.
        bala = new AnimationSprites(context, (int)(displayHeight * 0.69), (int)(displayWidth * 0.69), (int)(displayHeight * 0.02), (int)(displayWidth * 0.01));
        bala.Add(R.drawable.bala2);
        bala.Add(R.drawable.bala);
        bala.Add(R.drawable.lazer_d);
        bala.Add(R.drawable.lazer_e);

        // At most five sounds play at once; each load returns the id later passed to play.
        soundPool= new SoundPool(5, AudioManager.STREAM_MUSIC,0);

        shot=soundPool.load(context, R.raw.tiro,1);
        laser=soundPool.load(context, R.raw.lasergun2,1);
        zombie_die =soundPool.load(context, R.raw.zombie_die,1);
        zombie_die2=soundPool.load(context, R.raw.zombie_die2,1);
        zombie_die3=soundPool.load(context, R.raw.zombie_die3,1);
        zombie_die4=soundPool.load(context, R.raw.zombie_die4,1);
        manscream=soundPool.load(context, R.raw.manscream,1);
        empty=soundPool.load(context, R.raw.sembala,1);
        reload=soundPool.load(context, R.raw.reload,1);

        // A row is inserted before row 1 is read, and deletaRegistrodif(1) runs after the read.
        // parseInt throws NumberFormatException if contvezes does not hold integer text.
        crud.insereDado("0", "0");

        Cursor cursor = crud.carregaDadoById(1);

        String tchar = cursor.getString(cursor.getColumnIndexOrThrow("contvezes"));
        cursor.close();

        testechar = Integer.parseInt(tchar);
        crud.deletaRegistrodif(1);

        // Characters 0 and 1 share frame 0, and character n from 2 to 6 uses frame 2*(n-1); for
        // example testechar 4 gives frame 6. Values outside 0 to 6 match no case and leave the
        // frame as it was.
        switch(testechar)
        {
            case 0:
                cara_sprite.set(0,false);
                cara_sit=0;
                break;
            case 1:
                cara_sprite.set(0,false);
                cara_sit=0;
                break;
            case 2:
                cara_sprite.set(2,false);
                cara_sit=0;
                break;
            case 3:
                cara_sprite.set(4,false);
                cara_sit=0;
                break;
            case 4:
                cara_sprite.set(6,false);
                cara_sit=0;
                break;
            case 5:
                cara_sprite.set(8,false);
                cara_sit=0;
                break;
            case 6:
                cara_sprite.set(10,false);
                cara_sit=0;
                break;
        }
    }


    public void onScreenLoading(int width, int height, OrientationMode mode) {
    }

    /**
     * Called for each zombie every frame. On contact it marks the death, moves the bullet and
     * character to Y -5000, and records the score. Moving the bullet off screen makes bala.GetY()
     * < 0, which Update uses to start the end-of-round sequence.
     */
    public void matacara(AnimationSprites x)
    {
        if (Collision.Check(cara_sprite, x))
        {
            balax=0;
            bala.SetY(-5000);
            cara_sprite.SetY(-5000);
            vida=1;
            scorebk = score;
            soundPool.play(manscream, 50, 50, 0, 0, 1);
            // Places the death marker just above the ground line.
            morreu.SetY(chao.GetY() - ((int)(displayWidth * 0.06)));
            // A row carrying the score is inserted, then row 1's pontos is compared. Row 1 is
            // overwritten with the new score and character only when the new score is strictly
            // higher, so row 1 keeps the best score. It is then re-read into hscore2.
            crud.insereDado(String.valueOf(scorebk),"0");
            Cursor cursor = crud.carregaDadoById(1);
            String pchar = cursor.getString(cursor.getColumnIndexOrThrow("pontos"));
            cursor.close();
            testescore = Integer.parseInt(pchar);
            if(scorebk>testescore) {
                crud.alteraRegistro(1, String.valueOf(scorebk),String.valueOf(testechar));
            }
            cursor = crud.carregaDadoById(1);
            String hcchar = cursor.getString(cursor.getColumnIndexOrThrow("pontos"));
            cursor.close();
            hscore2 = Integer.parseInt(hcchar);
            crud.deletaRegistrodif(1);
        }
    }

    /**
     * Called for each zombie while the bullet is in flight. On a hit it scores the kill, plays a
     * random death sound, leaves a blood stain and sends the zombie back out past the edge on its
     * own side of the character. The bullet then returns beside the character, so later mata calls
     * in the same frame test the bullet at that position.
     */
    public void mata(AnimationSprites x)
    {
        if (Collision.Check(bala,x))
        {
            // Once the score exceeds 100, each kill drops the oldest stain before adding one, so
            // the list stops growing.
            if(score>100) {sangues.remove(0);}
            score++;
            contnasce++;
            //Sons quando Zumbi morre
            Random r = new Random();
            // nextInt(3) returns 0, 1 or 2.
            int sprandom = r.nextInt(3);
            switch (sprandom)
            {
                case 0:
                    soundPool.play(zombie_die4, 60, 60, 0, 0, 1);
                    break;
                case 1:
                    soundPool.play(zombie_die2, 60, 60, 0, 0, 1);
                    break;
                case 2:
                    soundPool.play(zombie_die3, 60, 60, 0, 0, 1);
                    break;
                case 3:
                    soundPool.play(zombie_die4, 60, 60, 0, 0, 1);
                    break;
            }
            //Sangue
            sangues.add(new Image(context, R.drawable.sangue,  x.GetX(), chao.GetY(),  (int)(displayHeight * 0.15), (int)(displayWidth * 0.02)));

            // contnasce is shared by all zombies, so successive kills respawn at increasing
            // distances. With displayHeight 1000, the second kill on the right side puts the
            // zombie at x 1500, and the fourth kill resets the cycle to 0.
            if(x.GetX()>cara_sprite.GetX())
            {
                switch(contnasce)
                {
                    case 1:x.SetX(displayHeight+((int)(displayHeight * 0.31)));break;
                    case 2:x.SetX(displayHeight+((int)(displayHeight * 0.5)));break;
                    case 3:x.SetX(displayHeight+((int)(displayHeight * 0.77)));break;
                    case 4:x.SetX(displayHeight+((int)(displayHeight * 0.99)));contnasce =0;break;
                }
            }
            else
            {
                switch(contnasce)
                {
                    case 1:x.SetX((int)(displayHeight * -0.31));break;
                    case 2:x.SetX((int)(displayHeight * -0.56));break;
                    case 3:x.SetX((int)(displayHeight * -0.81));break;
                    case 4:x.SetX((int)(displayHeight * -0.9));contnasce =0;break;
                }
            }
            balax = 0;
            bala.SetX(cara_sprite.GetX() + ((int)(displayHeight * 0.04)));
        }
    }

    public void Update()
    {
        // The tap-to-reload prompt appears only when all ten shots are spent and is otherwise kept
        // above the screen.
        if(contbala==10) { tap.SetY((int)(displayWidth * 0.17)); }
        else { tap.SetY((int)(displayWidth * -1));}
        // Runs once after construction, when loadchar is 0. After a round reset, loadchar is -1,
        // so it runs twice. It sets balax to 1, which sends the bullet at its start position
        // travelling until it leaves the screen and is reset beside the character.
        if(loadchar<1)
        {
            balax=1;
            switch(testechar)
            {
                case 0:
                    cara_sprite.set(0,false);
                    cara_sit=0;
                    bala.set(0,false);
                    break;
                case 1:
                    cara_sprite.set(0,false);
                    cara_sit=0;
                    bala.set(0,false);
                    break;
                case 2:
                    cara_sprite.set(2,false);
                    cara_sit=0;
                    bala.set(0,false);
                    break;
                case 3:
                    cara_sprite.set(4,false);
                    cara_sit=0;
                    bala.set(2,false);
                    break;
                case 4:
                    cara_sprite.set(6,false);
                    cara_sit=0;
                    bala.set(0,false);
                    break;
                case 5:
                    cara_sprite.set(8,false);
                    cara_sit=0;
                    bala.set(0,false);
                    break;
                case 6:
                    cara_sprite.set(10,false);
                    cara_sit=0;
                    bala.set(0,false);
                    break;
            }
            loadchar++;
        }
        // While alive, each character re-applies its own position and size every frame; character
        // 0 has no block here and keeps the geometry from the constructor.
        if(testechar==1&&vida==0)
        {
            cara_sprite.SetX((int)(displayHeight * 0.44));
            cara_sprite.SetY((int)(displayWidth * 0.62));
            cara_sprite.SetWidth((int)(displayHeight * 0.11));
            cara_sprite.SetHeight((int)(displayWidth * 0.3));
        }
        if(testechar==2&&vida==0)
        {
            cara_sprite.SetX((int)(displayHeight * 0.44));
            cara_sprite.SetY((int)(displayWidth * 0.61));
            cara_sprite.SetWidth((int)(displayHeight * 0.13));
            cara_sprite.SetHeight((int)(displayWidth * 0.32));
        }
        if(testechar==3&&vida==0)
        {
            cara_sprite.SetX((int)(displayHeight * 0.44));
            cara_sprite.SetY((int)(displayWidth * 0.6));
            cara_sprite.SetWidth((int)(displayHeight * 0.13));
            cara_sprite.SetHeight((int)(displayWidth * 0.31));
        }
        if(testechar==4&&vida==0)
        {
            cara_sprite.SetX((int)(displayHeight * 0.43));
            cara_sprite.SetY((int)(displayWidth * 0.63));
            cara_sprite.SetWidth((int)(displayHeight * 0.16));
            cara_sprite.SetHeight((int)(displayWidth * 0.3));
        }
        if(testechar==5&&vida==0)
        {
            cara_sprite.SetX((int)(displayHeight * 0.44));
            cara_sprite.SetY((int)(displayWidth * 0.6));
            cara_sprite.SetWidth((int)(displayHeight * 0.14));
            cara_sprite.SetHeight((int)(displayWidth * 0.31));
        }
        if(testechar==6&&vida==0)
        {
            cara_sprite.SetX((int)(displayHeight * 0.4));
            cara_sprite.SetY((int)(displayWidth * 0.58));
            cara_sprite.SetWidth((int)(displayHeight * 0.18));
            cara_sprite.SetHeight((int)(displayWidth * 0.34));
        }
        // A positive Clothes.roupa2 replaces the character choice, and the next frame's sizing
        // blocks use the new value.
        if(Clothes.roupa2>0)
        {
            testechar= Clothes.roupa2;
        }
        // The bullet moves right 5% of displayHeight per frame when facing right and left 8% when
        // facing left. Every zombie is then tested for a hit.
        if (balax == 1&&vida==0)
        {
            if(cara_sit==0)
            {
                bala.MoveByX((int)(displayHeight * 0.05));
            }
            else if(cara_sit==1)
            {
                bala.MoveByX((int)(displayHeight * -0.08));
            }
            mata(zumbid); mata(zumbi2d); mata(zumbi3d); mata(zumbi4e); mata(zumbi5e); mata(zumbi6e); mata(zumbi8e); mata(zumbi7d);
        }
        // A bullet that leaves either side of the screen is reset beside the character and marked
        // as not travelling.
        if (bala.GetX() < 0 || bala.GetX() > displayHeight)
        {
            balax = 0;
            bala.SetX(cara_sprite.GetX() + ((int)(displayHeight * 0.04)));
        }
        // A negative bullet Y means matacara ran. Speed is set to a fixed 20 pixels, and the score
        // tiers below only run while vida is 0, so 20 stays in force until the reset. The ammo
        // display and prompt are hidden meanwhile.
        if(bala.GetY()<0)
        {
            speed=20;
            restart.SetY(-(restart.GetHeight() * 2));
            tap.SetY(-(tap.GetHeight() * 2));
            // The round ends only when all four left-walking zombies are past -0.13 of the width
            // and all four right-walking ones are past 1.13 of it.
            if (zumbid.GetX() < (int)(displayHeight * -0.13) && zumbi2d.GetX() < (int)(displayHeight * -0.13) && zumbi3d.GetX() < (int)(displayHeight * -0.13)&& zumbi7d.GetX() < (int)(displayHeight * -0.13)
                    && zumbi4e.GetX() > displayHeight+(int)(displayHeight * 0.13) && zumbi5e.GetX() > displayHeight+(int)(displayHeight * 0.13) && zumbi6e.GetX() > displayHeight+(int)(displayHeight * 0.13)&& zumbi8e.GetX() > displayHeight+(int)(displayHeight * 0.13))
            {
                // Blood stains, zombie positions, character, bullet, counters and flags all return
                // to their starting values before switching to the game-over screen.
                while(sangues.size()>0)
                {
                    sangues.remove(0);
                }
                zumbid.SetX(displayHeight + ((int)(displayHeight * 0.13)));
                zumbi2d.SetX(displayHeight + ((int)(displayHeight * 0.5)));
                zumbi3d.SetX(displayHeight + ((int)(displayHeight * 0.69)));
                zumbi7d.SetX(displayHeight + ((int)(displayHeight * 0.93)));
                zumbi4e.SetX((int)(displayHeight * -0.25));
                zumbi5e.SetX((int)(displayHeight * -0.5));
                zumbi6e.SetX((int)(displayHeight * -0.75));
                zumbi8e.SetX(-displayHeight);
                restart.SetY(((int)(displayWidth * 0.04)));
                cara_sprite.SetX((int)(displayHeight * 0.46));
                cara_sprite.SetY((int)(displayWidth * 0.61));
                bala.SetX((int)(displayHeight * 0.69));
                bala.SetY((int)(displayWidth * 0.69));
                vida=0;
                balax = 1;
                morreu.SetY((int)(displayWidth * -0.21));
                score=0;
                contbala =0;
                restart.set(0,false);
                tap.SetY(-displayWidth);
                paratiro=0;
                // Set to -1 rather than 0 so the setup block in Update runs again on the next
                // frames.
                loadchar=-1;
                parabala=0;
                TelasDoJogo.tela = TelasDoJogo.TelaJogo.TELA_GAME_OVER;
            }
        }
        // The bullet and character are checked against every zombie every frame.
        matacara(zumbid); matacara(zumbi2d); matacara(zumbi3d); matacara(zumbi4e); matacara(zumbi5e); matacara(zumbi6e); matacara(zumbi8e); matacara(zumbi7d);
        // Speed rises in tiers with the score. With displayHeight 1920, a score of 0 to 30 gives 7
        // pixels per frame, and a score of 120 gives (int)(1920*0.007) = 13. Above 880 no branch
        // matches, so the last tier's speed stays.
        if(score<=30&&vida==0){speed=(int)(displayHeight * 0.004);}
        else if(score<=70 &&vida==0){speed=(int)(displayHeight * 0.005);}
        else if(score<=100 &&vida==0){speed=(int)(displayHeight * 0.006);}
        else if(score<=150 &&vida==0){speed=(int)(displayHeight * 0.007);}
        else if(score<=210 &&vida==0){speed=(int)(displayHeight * 0.008);}
        else if(score<=310 &&vida==0){speed=(int)(displayHeight * 0.009);}
        else if(score<=450 &&vida==0){speed=(int)(displayHeight * 0.01);}
        else if(score<=600 &&vida==0){speed=(int)(displayHeight * 0.011);}
        else if(score<=750 &&vida==0){speed=(int)(displayHeight * 0.012);}
        else if(score<=880 &&vida==0){speed=(int)(displayHeight * 0.013);}
        // Zombies named with d walk left (negative x) and those named with e walk right.
        zumbid.MoveByX(-speed); zumbi2d.MoveByX(-speed); zumbi3d.MoveByX(-speed); zumbi7d.MoveByX(-speed);
        zumbi4e.MoveByX(speed); zumbi5e.MoveByX(speed); zumbi6e.MoveByX(speed); zumbi8e.MoveByX(speed);
    }

    public void Draw2(Canvas c)
    {
    }

    /**
     * Drawn back to front, so the zombies, bullet and score text appear over the ground, stains
     * and ammo display.
     */
    public void Draw(SpriteBatcher spriteBatcher)
    {
        fundo.Draw(spriteBatcher);
        tap.Draw(spriteBatcher);
        lua.Draw(spriteBatcher);
        cara_sprite.Draw(spriteBatcher);
        chao.Draw(spriteBatcher);
        tumbas.Draw(spriteBatcher);
        if(morreu!=null) { morreu.Draw(spriteBatcher);}
        for (Image sangue : sangues) {
            sangue.Draw(spriteBatcher);
        }
        restart.Draw(spriteBatcher);
        // The left-walking zombies are drawn flipped horizontally so they face their direction of
        // travel.
        zumbid.Draw(spriteBatcher, FlipEffect.HORIZONTAL); zumbi7d.Draw(spriteBatcher,FlipEffect.HORIZONTAL); zumbi8e.Draw(spriteBatcher);
        zumbi2d.Draw(spriteBatcher, FlipEffect.HORIZONTAL); zumbi3d.Draw(spriteBatcher, FlipEffect.HORIZONTAL); zumbi4e.Draw(spriteBatcher); zumbi5e.Draw(spriteBatcher);zumbi6e.Draw(spriteBatcher);
        bala.Draw(spriteBatcher);
        scoretext.SetXY((int)(displayHeight * 0.45), (int)(displayWidth * 0.14));
        // The regex inserts five spaces after every digit but the last, so a score of 123 is drawn
        // as " 1     2     3".
        scoretext.DrawString(spriteBatcher,  " " + String.valueOf(score).replaceAll(".(?=.)", "$0     "));
    }

    /**
     * Handles one touch event: ACTION_UP counts a shot, touching the ammo display reloads, and
     * ACTION_DOWN fires and turns the character toward the touch.
     */
    public void onTouch(MotionEvent event)
    {
        // This check runs before paratiro is cleared below, so lifting the finger after a reload
        // tap does not use a bullet.
        if(event.getAction()==MotionEvent.ACTION_UP&&contbala<10&&paratiro==0)
        {
            contbala++;
            restart.set(contbala,false);
        }
        // A reload sets paratiro, which blocks firing and turning for the rest of this
        // ACTION_DOWN.
        if (restart.IsTouch(event.getX(), event.getY())&&event.getAction()==MotionEvent.ACTION_DOWN)
        {
            paratiro=1;
            contbala=0;
            restart.set(0, false);
            soundPool.play(reload, 50, 50, 0, 0, 1f);

        }
        if(event.getAction()==MotionEvent.ACTION_UP)
        {
            paratiro=0;
        }
        if(event.getAction()==MotionEvent.ACTION_DOWN)
        {
            // Plays the empty-gun sound when all ten shots are used, but only while alive and not
            // reloading.
            if(contbala==10&&paratiro==0&&vida==0){  soundPool.play(empty, 100, 100, 0, 0, 1f);}
            // A new shot starts only when no bullet is travelling; the shot sound and balax change
            // need ammo left and no reload in progress.
            if(balax==0)
            {
                if(contbala<10&&paratiro==0)
                {
                    if (testechar==3) { soundPool.play(laser, 80, 80, 0, 0, 1f); }
                    else { soundPool.play(shot, 80, 80, 0, 0, 1f); }
                    balax=1;
                }
                x1 = Math.round(event.getX());
                // Facing follows the touch side even when no shot is fired. A touch exactly at the
                // character's x matches neither branch and changes nothing.
                if (x1 > cara_sprite.GetX())
                {
                    if(contbala<10&&paratiro==0)
                    {
                        if(testechar==3) { bala.set(2,false); }
                        else{ bala.set(0,false); }
                    }
                    if(paratiro==0)
                    {
                        // Right-facing frames follow the constructor mapping, and cara_sit 0 makes
                        // Update move the bullet right.
                        switch (testechar)
                        {
                            case 0:
                                cara_sprite.set(0,false);
                                cara_sit=0;
                                break;
                            case 1:
                                cara_sprite.set(0,false);
                                cara_sit=0;
                                break;
                            case 2:
                                cara_sprite.set(2,false);
                                cara_sit=0;
                                break;
                            case 3:
                                cara_sprite.set(4,false);
                                cara_sit=0;
                                break;
                            case 4:
                                cara_sprite.set(6,false);
                                cara_sit=0;
                                break;
                            case 5:
                                cara_sprite.set(8,false);
                                cara_sit=0;
                                break;
                            case 6:
                                cara_sprite.set(10,false);
                                cara_sit=0;
                                break;
                        }
                    }
                }
                if (x1 < cara_sprite.GetX())
                {
                    if(contbala<10&&paratiro==0)
                    {
                        if(testechar==3) { bala.set(3,false); }
                        else { bala.set(1,false); }
                    }
                    if(paratiro==0)
                    {
                        // Left-facing frames are one past the right-facing ones; cara_sit 1 makes
                        // Update move the bullet left.
                        switch (testechar)
                        {
                            case 0:
                                cara_sprite.set(1,false);
                                cara_sit=1;
                                break;
                            case 1:
                                cara_sprite.set(1,false);
                                cara_sit=1;
                                break;
                            case 2:
                                cara_sprite.set(3,false);
                                cara_sit=1;
                                break;
                            case 3:
                                cara_sprite.set(5,false);
                                cara_sit=1;
                                break;
                            case 4:
                                cara_sprite.set(7,false);
                                cara_sit=1;
                                break;
                            case 5:
                                cara_sprite.set(9,false);
                                cara_sit=1;
                                break;
                            case 6:
                                cara_sprite.set(11,false);
                                cara_sit=1;
                                break;
                        }
                    }
                }
            }
        }
    }

    public void onBackButtonPressed() {
    }

    /**
     * Frees the loaded sounds, so this instance should not play any sound afterwards.
     */
    public void onExitGame() {
        soundPool.release();
    }

    public void onPauseGame() {
    }

    public void onResumeGame() {
    }

}
