/*
 * Stores ad settings in a local SQLite database that holds one table, adview, with nineteen TEXT
 * columns. SQLiteOpenHelper calls onCreate when the database file is first created and onUpgrade
 * when the version passed to the constructor is higher than the stored one. insertAdConfig appends
 * one row per call, and nothing in this class reads, updates or deletes rows, so repeated calls
 * leave several rows in the table.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdConfigDbHelper extends SQLiteOpenHelper {

    public AdConfigDbHelper(Context context){
        // The file name and schema version 1 are fixed here; only raising this number makes
        // SQLiteOpenHelper call onUpgrade on an existing database.
        super(context, "daisy_personalsdk",null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters because insertAdConfig's insert names no columns and fills them by
        // position.
        db.execSQL("create table adview (admob_banner1 TEXT, admob_banner2 TEXT,admob_inter1 TEXT,admob_inter2 TEXT,admob_native1 TEXT,admob_native2 TEXT,admob_open TEXT,fb_banner1 TEXT, fb_banner2 TEXT,fb_inter1 TEXT,fb_inter2 TEXT,fb_native1 TEXT,fb_native2 TEXT,qureka_banner TEXT,qureka_native TEXT,qureka_inter TEXT,qureka_url TEXT,ad_frequency TEXT,privacy_policy TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored row and recreates the same schema, so the settings must
        // be inserted again afterwards.
        db.execSQL("drop table adview");
        db.execSQL("create table adview (admob_banner1 TEXT, admob_banner2 TEXT,admob_inter1 TEXT,admob_inter2 TEXT,admob_native1 TEXT,admob_native2 TEXT,admob_open TEXT,fb_banner1 TEXT, fb_banner2 TEXT,fb_inter1 TEXT,fb_inter2 TEXT,fb_native1 TEXT,fb_native2 TEXT,qureka_banner TEXT,qureka_native TEXT,qureka_inter TEXT,qureka_url TEXT,ad_frequency TEXT,privacy_policy TEXT)");
    }

    public void insertAdConfig(
            String admobBanner1,
            String admobBanner2,
            String admobInter1,
            String admobInter2,
            String admobNative1,
            String admobNative2,
            String admobOpen,
            String fbBanner1,
            String fbBanner2,
            String fbInter1,
            String fbInter2,
            String fbNative1,
            String fbNative2,
            String quraekaBanner,
            String quraekaNative,
            String quraekaInter,
            String quraekaUrl,
            String adFrequency,
            String privacyPolicy
    ){
        // values are bound as arguments so quotes in them cannot break the statement
        String sql = "insert into adview values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Opens the database, running onCreate first if the file does not exist yet.
        SQLiteDatabase db = this.getWritableDatabase();
        // The nineteen values map by position onto the nineteen columns; for example adFrequency
        // is the eighteenth value and lands in ad_frequency. A null argument is stored as SQL
        // NULL.
        db.execSQL(sql, new Object[]{
                admobBanner1,
                admobBanner2,
                admobInter1,
                admobInter2,
                admobNative1,
                admobNative2,
                admobOpen,
                fbBanner1,
                fbBanner2,
                fbInter1,
                fbInter2,
                fbNative1,
                fbNative2,
                quraekaBanner,
                quraekaNative,
                quraekaInter,
                quraekaUrl,
                adFrequency,
                privacyPolicy
        });
    }
}
