/*
 * Wraps the CriaBanco helper for the "score" table, whose columns are _id, pontos and contvezes.
 * Each method gets a database from the helper, stores it in db, and then inserts, reads, updates
 * or deletes rows. The readers return a Cursor already moved to its first row, and the caller must
 * close it.
 */
package brisalor.project;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BancoController {
	 
    private SQLiteDatabase db;
    private CriaBanco banco_zombie_hunt;
    public BancoController(Context context){
        banco_zombie_hunt = new CriaBanco(context);
    }
 
    /**
     * Both values are stored as the strings given, and the method returns a status message rather
     * than the new row id.
     */
    public String insereDado(String score, String i){
        db = banco_zombie_hunt.getWritableDatabase();
        ContentValues valores = new ContentValues();
        valores.put("pontos", score);
        valores.put("contvezes",i );
        long resultado = db.insertOrThrow("score", null, valores);
        db.close();
        if (resultado ==-1)
            return "Erro ao inserir registro";
        else
            return "Registro Inserido com sucesso";
    }
 
    public Cursor carregaDados(){
        Cursor cursor;
        String[] campos =  {"_id","pontos"};
        db = banco_zombie_hunt.getReadableDatabase();
        cursor = db.query("score", campos, null, null, null, null, null, null);
       
        if(cursor!=null){
            cursor.moveToFirst();
        }          
        return cursor;
    }
    
    public Cursor carregaDadoById(int id){
        Cursor cursor;
        String[] campos =  {"_id","pontos","contvezes"};
        // The filter is built by concatenation, so id 1 gives _id=1; when no row matches, the
        // cursor has no current row and reading a column from it fails.
        String where = "_id" + "=" + id;
        db = banco_zombie_hunt.getReadableDatabase();
        cursor = db.query("score",campos,where, null, null, null, null, null);
       
        if(cursor!=null){
            cursor.moveToFirst();
        }
               
      
        return cursor;    
    }
    /**
     * Overwrites both columns of the row with the given id; if no row has that id, nothing
     * changes.
     */
    public void alteraRegistro(int id, String pontos, String vezes){
        db = banco_zombie_hunt.getWritableDatabase();
        String where = "_id" + "=" + id;
        ContentValues valores = new ContentValues();
        valores.put("pontos", pontos);
        valores.put("contvezes", vezes);
       
        db.update("score",valores,where,null);
           
       
    }
    public void deletaRegistro(int id){
       String where = "_id" + "=" + id;
       db = banco_zombie_hunt.getReadableDatabase();
       db.delete("score",where,null);
    }
    /**
     * Deletes every row whose _id differs from id, so id 1 leaves at most row 1.
     */
    public void deletaRegistrodif(int id){
        String wheredif = "_id" + "<>" + id;
        db = banco_zombie_hunt.getReadableDatabase();
        db.delete("score",wheredif,null);
     }
}
