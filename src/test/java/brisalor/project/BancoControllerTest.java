/*
 * Tests the score table through BancoController on the Robolectric application's database. It
 * covers insert, load by id, update, delete, deleting every id but one, and an empty rebuild after
 * a version change. Ids are expected to start at 1 and follow insertion order.
 */
package brisalor.project;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BancoControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final BancoController crud = new BancoController(context);

    private int rows() {
        Cursor c = crud.carregaDados();
        int n = c.getCount();
        c.close();
        return n;
    }

    private String pontos(int id) {
        Cursor c = crud.carregaDadoById(id);
        return c.getString(c.getColumnIndexOrThrow(CriaBanco.PONTOS));
    }

    @Test
    public void insertLoadUpdateAndDelete() {
        // insereDado returns a message string. The values land in PONTOS and VEZES as text.
        assertEquals("Registro Inserido com sucesso", crud.insereDado("15", "2"));
        crud.insereDado("30", "4");
        Cursor c = crud.carregaDadoById(1);
        assertEquals("15", c.getString(c.getColumnIndexOrThrow(CriaBanco.PONTOS)));
        assertEquals("2", c.getString(c.getColumnIndexOrThrow(CriaBanco.VEZES)));

        // Updating id 2 leaves id 1 as it was.
        crud.alteraRegistro(2, "99", "5");
        assertEquals("99", pontos(2));
        assertEquals("15", pontos(1));

        crud.deletaRegistro(1);
        // A deleted id gives an empty cursor rather than an error.
        assertEquals(0, crud.carregaDadoById(1).getCount());
        assertEquals(1, rows());
    }

    @Test
    public void deleteAllButOneKeepsOnlyThatId() {
        for (int i = 0; i < 4; i++) crud.insereDado(String.valueOf(i), "1");
        // The four rows get ids 1 to 4 with pontos "0" to "3", so keeping id 3 leaves the row
        // holding "2".
        crud.deletaRegistrodif(3);
        assertEquals(1, rows());
        assertEquals("2", pontos(3));
    }

    @Test
    public void aVersionChangeRebuildsAnEmptyTable() {
        crud.insereDado("7", "1");
        SQLiteDatabase db = new CriaBanco(context).getWritableDatabase();
        // With the stored version set below VERSAO, the next open rebuilds the table. No rows
        // remain, and the next insert gets id 1 again.
        db.setVersion(CriaBanco.VERSAO - 1);
        db.close();
        assertEquals(0, rows());
        crud.insereDado("8", "1");
        assertEquals("8", pontos(1));
    }
}
