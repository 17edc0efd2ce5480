/*
 * Reads office ("centro") records from a SQLite file that OficinasHelper downloads into the app's
 * databases folder. onCreate and onUpgrade do nothing, so the schema comes entirely from that
 * file. getWritableDatabase is overridden to open the file by full path, reusing the db field only
 * while it is open. Both queries join Centro, Hours and Url for one language, map each row into a
 * CentroSQLVO, and close the cursor and database when done.
 */
package com.pelsanix.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.elroro.CoreUtils;
import com.pelsanix.vo.CentroSQLVO;

import java.util.LinkedList;
import java.util.List;

public class OficinaSQLiteHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME        = "centros";                             //The name of the database, that's what it will be called in named dirs.
    public static final int    DATABASE_VERSION     = 1;
    /**
     * The file actually opened is centros.sqlite by full path, not the "centros" name passed to
     * the superclass.
     */
    public static final String DATABASE_FILE        = DATABASE_NAME + ".sqlite";
    public final String        TABLA_CENTROS        = "Centro";
    public final String        TABLA_HORARIOS        = "Hours";
    public final String        TABLA_URL        = "Url";

    public Context ctx;
    public SQLiteDatabase db;

    public OficinaSQLiteHelper(final Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
        // Runs the overridden getWritableDatabase, so db is null if the file is missing or cannot
        // be opened.
        db = getWritableDatabase();
        this.ctx = ctx;
    }


    @Override
    public void onCreate(final SQLiteDatabase database) {
    }



    public static String getDatabaseFolder() {
        // For example, with the usual "/data" data directory and a package p, this gives
        // "/data/data/p/databases/".
        return Environment.getDataDirectory() + "/data/" + CoreUtils.getApplicationContext().getPackageName() + "/databases/";
    }

    public static String getDatabasePath() {
        return getDatabaseFolder() + DATABASE_FILE;
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
    }

    /**
     * Closes and forgets the cached handle before the superclass closes its own.
     */
    @Override
    public synchronized void close() {
        if (null!=db){
            db.close();
            db=null;
        }
        super.close();
    }

    /**
     * Each center is joined to the Hours row whose type matches its opening code, and repeated for
     * every Url row in that language. The returned list is empty when nothing matches.
     */
    public List<CentroSQLVO> getAllCentros(String idioma) {
        List<CentroSQLVO> centros = new LinkedList<CentroSQLVO>();

        SQLiteDatabase db = getWritableDatabase();

        // Only the language is a bound parameter; table names come from the constants above.
        Cursor c = db.rawQuery(
                "SELECT A.codigo, A.lon, A.lat, A.address, A.name, A.opening,  A.phone, A.postcode, A.tipo, A.localidad, A.provincia, A.pais, B.text,  C.url, C.campaign "+
                        " FROM ( " + this.TABLA_CENTROS + " A " +
                        "JOIN " + this.TABLA_HORARIOS + " B " +
                        " ON A.opening = B.type ) " +
                        "JOIN " + this.TABLA_URL + " C on B.lang = C.lang "+
                        " where B.lang = ? " +
                        "ORDER BY A.name", new String[]{idioma}
        );

        try {
            if (c.moveToFirst()) {

                do {
                    CentroSQLVO centro = new CentroSQLVO();
                    centro.setCodigo(c.getString(0));
                    // Coordinates are stored as text; a NULL or non-numeric value throws here, and
                    // the finally block still closes the cursor and database.
                    centro.setLongitud(Float.valueOf(c.getString(1)));
                    centro.setLatitud(Float.valueOf(c.getString(2)));
                    centro.setAddress(c.getString(3));
                    centro.setName(c.getString(4));
                    centro.setOpening(c.getString(5));
                    centro.setPhone(c.getString(6));
                    centro.setPostCode(c.getString(7));
                    centro.setTipo(c.getString(8));
                    centro.setLocalidad(c.getString(9));
                    centro.setProvicia(c.getString(10));
                    centro.setPais(c.getString(11));
                    centro.setOpeningString(c.getString(12));
                    centro.setUrlInfoOficina(c.getString(13));
                    centro.setParamsInfoOficina(c.getString(14));

                    centros.add(centro);


                } while (c.moveToNext());
            }
        } finally {
            // Closes the cursor and the database. The db field now points at a closed handle,
            // so the next getWritableDatabase call reopens the file.
            c.close();
            db.close();
        }

        return centros;
    }

    public List<CentroSQLVO> getAllCentros() {
        // Fixed to "es_ES", unlike the OficinasHelper tasks, which pass CoreUtils.getLocale().
        String idioma = "es_ES"; // De momento el idioma es fijo.
        return getAllCentros(idioma);
    }

    /**
     * Same join as getAllCentros, limited to one office code. The list can still hold several
     * rows, one for each Url row in the language.
     */
    public List<CentroSQLVO> getCentro(String officeId, String idioma){
        List<CentroSQLVO> centros = new LinkedList<CentroSQLVO>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.rawQuery(
                "SELECT A.codigo, A.lon, A.lat, A.address, A.name, A.opening,  A.phone, A.postcode, A.tipo, A.localidad, A.provincia, A.pais, B.text,  C.url, C.campaign "+
                        " FROM ( " + this.TABLA_CENTROS + " A " +
                        "JOIN " + this.TABLA_HORARIOS + " B " +
                        " ON A.opening = B.type ) " +
                        "JOIN " + this.TABLA_URL + " C on B.lang = C.lang "+
                        " where B.lang = ? " +
                        "AND A.codigo = ? "+
                        "ORDER BY A.name", new String[]{idioma, officeId}
        );
    try {
            if (c.moveToFirst()) {

                do {
                    CentroSQLVO centro = new CentroSQLVO();
                    centro.setCodigo(c.getString(0));
                    centro.setLongitud(Float.valueOf(c.getString(1)));
                    centro.setLatitud(Float.valueOf(c.getString(2)));
                    centro.setAddress(c.getString(3));
                    centro.setName(c.getString(4));
                    centro.setOpening(c.getString(5));
                    centro.setPhone(c.getString(6));
                    centro.setPostCode(c.getString(7));
                    centro.setTipo(c.getString(8));
                    centro.setLocalidad(c.getString(9));
                    centro.setProvicia(c.getString(10));
                    centro.setPais(c.getString(11));
                    centro.setOpeningString(c.getString(12));
                    centro.setUrlInfoOficina(c.getString(13));
                    centro.setParamsInfoOficina(c.getString(14));

                    centros.add(centro);


                } while (c.moveToNext());
            }
        } finally {
            c.close();
            db.close();
        }

        return centros;

    }

    /**
     * Returns the cached handle while it is open. Otherwise it opens a new read-write handle that
     * is not stored in the field, which the caller must close. Any failure, such as a missing
     * file, returns null, and the callers' rawQuery then throws.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        try{
            if(null!=db && db.isOpen()){
                return db;
            }
            // NO_LOCALIZED_COLLATORS means the downloaded file needs no android_metadata locale
            // table. Without CREATE_IF_NECESSARY, the open fails if the file does not exist.
            return SQLiteDatabase.openDatabase(getDatabasePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }catch(Exception e){
            return null;
        }

    }
}
