/*
 * Reads records from the section_models table of an SQLite database through one shared instance,
 * and maps each row into a model object. Call initializeInstance with a Context first; getInstance
 * throws until then. Each query method starts with openDatabase, which counts callers and opens
 * the writable connection with write-ahead logging only on the first call. closeDatabase counts
 * down and closes the connection when the count reaches zero. Rows link to each other through
 * parent_id, so chapters sit under a parent code and sections sit under a chapter id.
 */
package app.selvebex.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.selvebex.models.BareActsOfflineModel
import app.selvebex.models.ChapterDetailModel
import app.selvebex.models.ChapterListModel
import app.selvebex.models.SectionListModel
import app.selvebex.utils.Constants
import java.util.concurrent.atomic.AtomicInteger

class SelveBexDatabase {

    /**
     * Counts openDatabase calls not yet matched by closeDatabase. The connection opens when the
     * count goes from 0 to 1 and closes when it returns to 0.
     */
    private val mOpenCounter = AtomicInteger()
    /**
     * Stays null until the first openDatabase call and is shared by every query method.
     */
    private var sqliteDatabase: SQLiteDatabase? = null
    val TAG = "SelveBexDatabase"

    companion object {

        private var instance: SelveBexDatabase? = null
        private var sqliteOpenHelper: SQLiteOpenHelper? = null

        /**
         * Only the first call creates the instance and its helper. Later calls are ignored, even
         * if they pass a different Context.
         */
        @Synchronized
        fun initializeInstance(context: Context) {
            if (instance == null) {
                instance = SelveBexDatabase()
                sqliteOpenHelper = OpenHelper(context)
            }
        }

        @Synchronized
        fun getInstance(): SelveBexDatabase {
            if (instance == null) {
                throw IllegalStateException(SelveBexDatabase::class.java.simpleName +
                        " is not initialized, call initializeInstance(..) method first.")
            }
            return instance!!
        }
    }

    /**
     * Synchronized with closeDatabase so the counter change and the open or close happen as one
     * step. For example, two opens and one close leave the count at 1 with the connection still
     * open.
     */
    @Synchronized
    fun openDatabase() : SQLiteDatabase? {
        if(mOpenCounter.incrementAndGet() == 1) {
            //Opening new database
            sqliteDatabase = sqliteOpenHelper!!.writableDatabase

            sqliteDatabase!!.enableWriteAheadLogging()
        }

        return sqliteDatabase
    }

    @Synchronized
    fun closeDatabase() {
        if(mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            if (sqliteDatabase != null)
                sqliteDatabase!!.close()

        }
    }


    /**
     * onCreate and onUpgrade are empty, so this helper creates and migrates no tables.
     * section_models must already exist in the file named by Constants.DATABASE_NAME.
     */
    private class OpenHelper(context: Context) : SQLiteOpenHelper(context,
        Constants.DATABASE_NAME,
        null,
        Constants.DATABASE_VERSION) {

        override fun onCreate(sqLiteDatabase: SQLiteDatabase) {

        }

        override fun onOpen(sqLiteDatabase: SQLiteDatabase) {
            super.onOpen(sqLiteDatabase)
        }

        override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        }
    }

    /**
     * Returns the children of parent row '159', sorted alphabetically by heading. Any exception is
     * swallowed, so the caller gets the rows collected so far, possibly none. The result is never
     * null.
     */
    fun getOfflineBareActsList(): ArrayList<BareActsOfflineModel>? {
        val state_database = openDatabase()
        val listModels = ArrayList<BareActsOfflineModel>()
        var c: Cursor?
        var listModel: BareActsOfflineModel

        try {
            c = state_database!!.rawQuery("SELECT id,section_heading FROM section_models WHERE parent_id=\'159\' ORDER BY section_heading ASC",
                null)

            if (c!!.moveToFirst()) {
                do {
                    listModel = BareActsOfflineModel()
                    listModel.actCode = c.getString(0)
                    listModel.actname = c.getString(1)
                    listModels.add(listModel)
                } while (c.moveToNext())
            }

            c.close()
        } catch (e : Exception) {
        }

        return listModels
    }

    /**
     * Selects rows whose parent_id equals code. Casting display_order to an integer makes "10"
     * sort after "9". A null code is sent as the text "null".
     */
    fun getChapterList(code: String?): ArrayList<ChapterListModel> {
        val state_database = openDatabase()
        val c: Cursor?
        val listModels = ArrayList<ChapterListModel>()
        var listModel: ChapterListModel

        val query = "SELECT id,section_heading,from_to FROM section_models WHERE parent_id=? ORDER BY cast(display_order as Integer) ASC"
        try {
            c = state_database!!.rawQuery(query, arrayOf(code.toString()))

            if (c!!.moveToFirst()) {
                do {
                    listModel = ChapterListModel()
                    listModel.setChapterNumber(c.getString(0))

                    // Trimming every character up to the space strips spaces and control
                    // characters. A from_to of " 1 to 5 " gives "Heading\n(1 to 5)", while a blank
                    // one gives the heading followed by a bare newline.
                    if (c.getString(2).trim { it <= ' ' }.isEmpty())
                        listModel.setHeading(c.getString(1)+
                                "\n" +
                                c.getString(2).trim {it <= ' '})
                    else
                        listModel.setHeading(c.getString(1)+
                                "\n(" +
                                c.getString(2).trim { it <= ' ' } +
                                ")")

                    listModels.add(listModel)
                } while (c.moveToNext())
            }
            c.close()
        } catch (e : Exception) {
            // do nothing
        }

        return listModels
    }

    /**
     * First reads the chapter's own from_to by its id and wraps it in parentheses. It then
     * attaches that text as chapterHeading to every child section. There is no try/catch, so query
     * errors reach the caller.
     */
    fun getSectionList(chapterNo: String?): ArrayList<SectionListModel> {
        val state_database = openDatabase()
        var c: Cursor?
        var from_to = ""
        val listModels = ArrayList<SectionListModel>()
        var listModel: SectionListModel

        val query = "SELECT id,section_heading FROM section_models WHERE parent_id=? ORDER BY cast(display_order as Integer) ASC"

        c = state_database!!.rawQuery("SELECT from_to FROM section_models WHERE id=? ORDER BY cast(display_order as Integer) ASC", arrayOf(chapterNo.toString()))

        // only the first row's from_to is used
        if (c!!.moveToFirst()) {
            if (c.getString(0).trim { it <= ' ' }.isEmpty())
                from_to = ""
            else
                from_to = "(" +
                        c.getString(0).trim { it <= ' ' } +
                        ")"
        }
        c.close()

        c = state_database!!.rawQuery(query, arrayOf(chapterNo.toString()))

        if (c!!.moveToFirst()) {
            do {
                listModel = SectionListModel()
                listModel.section_Number = c.getString(0)
                listModel.setHeading(c.getString(1))
                listModel.chapterHeading = from_to
                listModels.add(listModel)
            } while (c.moveToNext())
        }
        c.close()

        return listModels
    }

    /**
     * Lists every row in the table, whatever its parent, in numeric display_order. A null database
     * gives an empty list.
     */
    fun getAllSectionList(): ArrayList<SectionListModel> {
        val state_database = openDatabase()
        var c: Cursor?
        val listModels = ArrayList<SectionListModel>()
        var listModel: SectionListModel

        if (state_database != null) {
            c = state_database.rawQuery("SELECT id,section_heading FROM section_models ORDER BY cast(display_order as Integer) ASC", null)
        } else {
            c = null
        }

        if (c != null && c.moveToFirst()) {
            do {
                listModel = SectionListModel()
                listModel.section_Number = c.getString(0)
                listModel.setHeading(c.getString(1))
                listModels.add(listModel)
            } while (c.moveToNext())
        }
        if (c != null) {
            c.close()
        }

        return listModels
    }

    /**
     * Only section_no is used; heading and chapter_no do not affect the query. Returns null when
     * no row matches or the query fails. If several rows share the id, the last one read wins.
     */
    fun getSectionDetail(heading: String?, chapter_no: String?, section_no: String?): ChapterDetailModel? {
        val state_database = openDatabase()
        var c: Cursor?
        var listModel: ChapterDetailModel? = null

        val query = "SELECT section_content FROM section_models WHERE id= ?"

        try {
            c = state_database!!.rawQuery(query, arrayOf(section_no.toString()))

            if (c!!.moveToFirst()) {
                do {
                    listModel = ChapterDetailModel()
                    listModel.secContent = c.getString(0)
                } while (c.moveToNext())
            }
            c.close()
        }catch (e : Exception) {
            //do nothing
        }

        return listModel
    }

}
