/*
 * Defines the SQLite schema for saved scores: one table with an autoincrement id, a points column
 * and a count column. Android's open helper calls onCreate on first open and onUpgrade when the
 * stored version is lower than VERSAO; onUpgrade drops the table, so all rows are lost.
 */
package brisalor.project;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CriaBanco extends SQLiteOpenHelper {
	

	protected static final String NOME_BANCO = "banco_zombie_hunt.db";
	protected static final String TABELA = "score";
	protected static final String ID = "_id";
	protected static final String PONTOS = "pontos";
	protected static final String VEZES = "contvezes";
	
	Context context;
	
	/**
	 * Raising this number makes onUpgrade run on existing installs, which wipes every saved score.
	 */
	protected static final int VERSAO = 252;
	
	public CriaBanco(Context context) {
        super(context, NOME_BANCO, null,  VERSAO);
    }
	


	
	@Override
    public void onCreate(SQLiteDatabase db) {

        String sql = "CREATE TABLE " + TABELA + "("
                + ID + " integer primary key autoincrement,"
                + PONTOS + " integer," 
                + VEZES + " integer" + ")";

        db.execSQL(sql);
    }
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABELA);
        onCreate(db);
    }
}
