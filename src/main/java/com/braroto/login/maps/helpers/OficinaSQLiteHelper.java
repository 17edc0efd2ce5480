/*
 * Reads office records from a prebuilt SQLite file in the app's databases folder, joining each
 * centre with its opening-hours text and a per-language URL row. The constructor opens the file
 * through the overridden getWritableDatabase. That method reuses the cached handle in db while it
 * is open and otherwise opens the file at getDatabasePath directly, so SQLiteOpenHelper's own
 * create and upgrade steps never run. Each query method closes the handle it used in its finally
 * block, so the next call opens the file again. onCreate and onUpgrade are empty.
 */
package com.braroto.login.maps.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.braroto.login.maps.vo.CentroSQLVO;
import com.elroro.CoreUtils;

import java.util.LinkedList;
import java.util.List;

public class OficinaSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Name of the file on disk, joined to the folder by getDatabasePath; DATABASE_NAME is only
     * handed to the superclass constructor.
     */
    public static final String DATABASE_FILE = "centros.sqlite";

    public static final String DATABASE_NAME = "centros";

    public static final int DATABASE_VERSION = 1;

    public final String TABLA_CENTROS = "Centro";

    public final String TABLA_HORARIOS = "Hours";

    public final String TABLA_URL = "Url";

    public Context ctx;

    public SQLiteDatabase db;

    public OficinaSQLiteHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // If opening fails here, getWritableDatabase returns null and db stays null.
        db = this.getWritableDatabase();
        ctx = context;
    }

    public static String getDatabaseFolder() {

        // Built from the data directory and the package name of CoreUtils' application context,
        // not from ctx, giving "<data dir>/data/<package>/databases/".
        return Environment.getDataDirectory() + "/data/" + CoreUtils.getApplicationContext().getPackageName() + "/databases/";
    }

    public static String getDatabasePath() {

        return getDatabaseFolder() + DATABASE_FILE;
    }

    /**
     * Closes and nulls the cached handle, so a later getWritableDatabase opens a fresh connection
     * instead of returning a closed one.
     */
    @Override
    public synchronized void close() {

        if (db != null) {

            db.close();
            db = null;
        }

        super.close();
    }

    public List<CentroSQLVO> getAllCentros() {

        // Uses the "es_ES" language rows.
        return getAllCentros("es_ES");
    }

    public List<CentroSQLVO> getAllCentros(String lang) {

        List<CentroSQLVO> centros = new LinkedList<CentroSQLVO>();

        SQLiteDatabase db = this.getWritableDatabase();

        // Each centre is paired with every Hours row whose type equals its opening code in the
        // requested language, then with every Url row of that language. A centre therefore appears
        // once per matching Hours and Url pair, and is left out when either table has no match.
        Cursor cursor = db.rawQuery("SELECT A.codigo, A.lon, A.lat, A.address, A.name, A.opening, "
                + " A.phone, A.postcode, A.tipo, A.localidad, A.provincia, A.pais, B.text, "
                + " C.url, C.campaign "
                + " FROM ( Centro A JOIN Hours B "
                + " ON A.opening = B.type ) JOIN Url C on B.lang = C.lang "
                + " where B.lang = ? ORDER BY A.name", new String[]{lang});
        try {

            if (cursor.moveToFirst()) {
                do {
                    CentroSQLVO c = new CentroSQLVO();
                    c.setCodigo(cursor.getString(0));
                    // Coordinates are read as strings and parsed with Float.valueOf, so a null or
                    // non-numeric value throws and ends the call after the finally block has run.
                    c.setLongitud(Float.valueOf(cursor.getString(1)));
                    c.setLatitud(Float.valueOf(cursor.getString(2)));
                    c.setAddress(cursor.getString(3));
                    c.setName(cursor.getString(4));
                    c.setOpening(cursor.getString(5));
                    c.setPhone(cursor.getString(6));
                    c.setPostCode(cursor.getString(7));
                    c.setTipo(cursor.getString(8));
                    c.setLocalidad(cursor.getString(9));
                    c.setProvicia(cursor.getString(10));
                    c.setPais(cursor.getString(11));
                    c.setOpeningString(cursor.getString(12));
                    c.setUrlInfoOficina(cursor.getString(13));
                    c.setParamsInfoOficina(cursor.getString(14));
                    centros.add(c);
                } while (cursor.moveToNext());
            }

        } finally {

            cursor.close();
            // When the cached handle was open, this local db is that same object, so the shared
            // handle is closed here and the next call reopens the file.
            db.close();
        }

        return centros;
    }

    /**
     * Same join restricted to one codigo; the result is a list because the join can still yield
     * several rows for one centre.
     */
    public List<CentroSQLVO> getCentro(String codigo, String lang) {

        List<CentroSQLVO> centros = new LinkedList<CentroSQLVO>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT A.codigo, A.lon, A.lat, A.address, A.name, A.opening, "
                + " A.phone, A.postcode, A.tipo, A.localidad, A.provincia, A.pais, B.text, "
                + " C.url, C.campaign "
                + " FROM ( Centro A JOIN Hours B "
                + " ON A.opening = B.type ) JOIN Url C on B.lang = C.lang "
                + " where B.lang = ? AND A.codigo = ? ORDER BY A.name", new String[]{lang, codigo});
        try {

            if (cursor.moveToFirst()) {
                do {
                    CentroSQLVO c = new CentroSQLVO();
                    c.setCodigo(cursor.getString(0));
                    c.setLongitud(Float.valueOf(cursor.getString(1)));
                    c.setLatitud(Float.valueOf(cursor.getString(2)));
                    c.setAddress(cursor.getString(3));
                    c.setName(cursor.getString(4));
                    c.setOpening(cursor.getString(5));
                    c.setPhone(cursor.getString(6));
                    c.setPostCode(cursor.getString(7));
                    c.setTipo(cursor.getString(8));
                    c.setLocalidad(cursor.getString(9));
                    c.setProvicia(cursor.getString(10));
                    c.setPais(cursor.getString(11));
                    c.setOpeningString(cursor.getString(12));
                    c.setUrlInfoOficina(cursor.getString(13));
                    c.setParamsInfoOficina(cursor.getString(14));
                    centros.add(c);
                } while (cursor.moveToNext());
            }

        } finally {

            cursor.close();
            db.close();
        }

        return centros;
    }

    /**
     * Returns the cached handle while it is open; otherwise it opens a new read-write connection
     * without localized collators on every call and does not store it in db. Any exception during
     * opening yields null.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {

        try {

            if (db != null && db.isOpen()) {

                return db;
            }

            String dbPath = getDatabasePath();

            return SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        } catch (Exception e) {

            return null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
