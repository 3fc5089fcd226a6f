/*
 * Reads and writes the app's SQLite tables for baby details, weight, tummy growth, calendar plans,
 * health tracking, reminders, to-do items and blood pressure. One DatabaseOpenHelper supplies
 * every table and column name, and the single writable database it opens in the constructor serves
 * every method. Writes pack a model's fields into ContentValues and call insert, update or delete.
 * Reads run rawQuery, map each cursor row to a model by column position and close the cursor
 * before returning. Reminder day lists are stored as text with a space after each number and
 * parsed back by handlerStringList, and getAllTypeReminder merges plan, reminder and to-do rows
 * into one MyReminder list.
 */
package com.priberio.pregnancy.data.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.HealthTracker
import com.priberio.pregnancy.data.model.MyBaby
import com.priberio.pregnancy.data.model.MyCalendarReminder
import com.priberio.pregnancy.data.model.MyPlan
import com.priberio.pregnancy.data.model.MyPressure
import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.data.model.MyTodo
import com.priberio.pregnancy.data.model.TummyGrowth
import com.priberio.pregnancy.data.model.WeightTracker

/**
 * Each construction creates a new helper and asks it for a writable database, so every instance
 * holds its own connection.
 */
class DatabasePresenter(mContext: Context) {
    /**
     * Besides opening the database, the helper is read for every table and column name, so
     * renaming one there changes the SQL built here.
     */
    private val content: DatabaseOpenHelper = DatabaseOpenHelper(mContext)
    /**
     * Obtained once here and shared by all methods. Readers fetch columns by index, so each
     * table's column order must match the positions read below.
     */
    private val database: SQLiteDatabase = content.writableDatabase

    /**
     * Builds one list from three tables in a fixed order: all plan rows, then all reminder rows,
     * then all to-do rows, each in the order its query returns them. Each entry's id joins the
     * type constant with the row's column 0. The context is used only to fetch the fixed
     * weight-reminder label. Empty tables add nothing, so the result may be empty but is never
     * null.
     */
    fun getAllTypeReminder(context: Context): MutableList<MyReminder> {
        var sql = "SELECT * FROM " + content.plan
        var cursor = database.rawQuery(sql, null)
        val list = ArrayList<MyReminder>()
        while (cursor.moveToNext()) {
            // A plan row becomes an entry built from columns 3 and 4 joined by a space, no number
            // list, column 1 and the int in column 6.
            list.add(
                MyReminder(
                    MyReminder.TYPE_CALENDAR + cursor.getInt(0),
                    MyReminder.TYPE_CALENDAR,
                    "${cursor.getString(3)} ${cursor.getString(4)}",
                    null,
                    cursor.getString(1),
                    cursor.getInt(6)
                )
            )
        }
        cursor.close()

        sql = "SELECT * FROM " + content.reminder
        cursor = database.rawQuery(sql, null)

        while (cursor.moveToNext()) {
            // A reminder row keeps column 1 and decodes the stored day text, e.g. "1 3 5 " becomes
            // [1, 3, 5]. Every such entry gets the same label string from resources.
            list.add(
                MyReminder(
                    MyReminder.TYPE_WEIGHT + cursor.getInt(0),
                    MyReminder.TYPE_WEIGHT,
                    cursor.getString(1),
                    handlerStringList(cursor.getString(2)),
                    context.getString(R.string.time_weight),
                    cursor.getInt(3)
                )
            )
        }
        cursor.close()

        sql = "SELECT * FROM " + content.todo
        cursor = database.rawQuery(sql, null)

        while (cursor.moveToNext()) {
            // The list holds columns 1, 2 and 4, in that order. The text is the title, column 3.
            val handler = ArrayList<Int>()
            handler.add(cursor.getInt(1))
            handler.add(cursor.getInt(2))
            handler.add(cursor.getInt(4))
            list.add(
                MyReminder(
                    MyReminder.TYPE_TODO + cursor.getInt(0),
                    MyReminder.TYPE_TODO,
                    cursor.getString(5),
                    handler,
                    cursor.getString(3),
                    cursor.getInt(6)
                )
            )
        }
        cursor.close()
        return list
    }

    /**
     * METHOD FOR BABY INFO
     */

    fun insertBaby(item: MyBaby) {
        // Adds a new row on every call. getBaby returns the row its query yields last, so a second
        // insert leaves the older row in place.
        val contentValues = ContentValues()
        contentValues.put(content.name, item.name)
        contentValues.put(content.gender, item.gender)
        contentValues.put(content.cycle, item.cycle)
        contentValues.put(content.pregnancy, item.pregnancy)
        contentValues.put(content.startDate, item.startDate)
        contentValues.put(content.dueDate, item.dueDate)
        contentValues.put(content.gestation, item.gestation)
        database.insert(content.babyInfo, null, contentValues)
    }

    /**
     * With a null where clause, the update changes every row in the baby table. The other
     * updateBaby methods behave the same way, each touching one column.
     */
    fun updateBabyName(name: String) {
        val contentValues = ContentValues()
        contentValues.put(content.name, name)
        database.update(content.babyInfo, contentValues, null, null)
    }

    fun updateBabyGender(gender: Int) {
        val contentValues = ContentValues()
        contentValues.put(content.gender, gender)
        database.update(content.babyInfo, contentValues, null, null)
    }

    fun updateBabyCycle(cycle: Int) {
        val contentValues = ContentValues()
        contentValues.put(content.cycle, cycle)
        database.update(content.babyInfo, contentValues, null, null)
    }

    fun updateBabyStartDate(startDate: String) {
        val contentValues = ContentValues()
        contentValues.put(content.startDate, startDate)
        database.update(content.babyInfo, contentValues, null, null)
    }

    fun updateBabyPregnancy(pregnancy: String) {
        val contentValues = ContentValues()
        contentValues.put(content.pregnancy, pregnancy)
        database.update(content.babyInfo, contentValues, null, null)
    }

    fun updateBabyDueDate(dueDate: String) {
        val contentValues = ContentValues()
        contentValues.put(content.dueDate, dueDate)
        database.update(content.babyInfo, contentValues, null, null)
    }

    fun updateBabyGestation(gestation: String) {
        val contentValues = ContentValues()
        contentValues.put(content.gestation, gestation)
        database.update(content.babyInfo, contentValues, null, null)
    }

    /**
     * Loops over all rows and keeps the last one read, so the result is null only when the table
     * is empty. Columns 0 to 6 feed the constructor in position, with the int columns at 1 and 2.
     */
    fun getBaby(): MyBaby? {
        val sql = "SELECT * FROM " + content.babyInfo
        var myBaby: MyBaby? = null
        val cursor = database.rawQuery(sql, null)

        while (cursor.moveToNext()) {
            myBaby = MyBaby(
                cursor.getString(0),
                cursor.getInt(1),
                cursor.getInt(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6)
            )
        }
        cursor.close()
        return myBaby
    }

    /**
     *   -----------------METHOD FOR WEIGHT TRACKER ----------------------
     */

    fun insertWeightTracker(item: WeightTracker) {
        // The date is the key that getWeightTracker, updateWeightTracker and deleteWeightTracker
        // match on. Insert does not check it, so inserting the same date twice gives two rows.
        val contentValues = ContentValues()
        contentValues.put(content.weight, item.weight)
        contentValues.put(content.date, item.date)
        database.insert(content.weightTracker, null, contentValues)
    }

    /**
     * Rows are matched on the item's own date, so this can change the weight for a date but cannot
     * move a reading to another date. If no row matches, nothing changes.
     */
    fun updateWeightTracker(item: WeightTracker) {
        val contentValues = ContentValues()
        contentValues.put(content.weight, item.weight)
        contentValues.put(content.date, item.date)
        database.update(
            content.weightTracker,
            contentValues,
            "${content.date} = ?",
            arrayOf(item.date)
        )
    }

    /**
     * Removes every row whose date equals the argument, since the date is the only condition.
     */
    fun deleteWeightTracker(date: String) {
        database.delete(content.weightTracker, "${content.date} = ?", arrayOf(date))
    }

    /**
     * The date is bound as a parameter. If several rows share the date, the loop keeps the last
     * one returned. No match gives null.
     */
    fun getWeightTracker(date: String): WeightTracker? {
        var weightTracker: WeightTracker? = null
        val sql =
            "SELECT * FROM ${content.weightTracker} WHERE ${content.date} = ?"
        val cursor = database.rawQuery(sql, arrayOf(date))

        while (cursor.moveToNext()) {
            weightTracker = WeightTracker(
                cursor.getDouble(0),
                cursor.getString(1)
            )
        }
        cursor.close()
        return weightTracker
    }

    /**
     * Reads the whole table and keeps the final row. With no ORDER BY, "final" means the last row
     * SQLite returns, and an empty table gives null.
     */
    fun getLastWeightTracker(): WeightTracker? {
        var weightTracker: WeightTracker? = null
        val sql =
            "SELECT * FROM ${content.weightTracker}"
        val cursor = database.rawQuery(sql, null)

        while (cursor.moveToNext()) {
            weightTracker = WeightTracker(
                cursor.getDouble(0),
                cursor.getString(1)
            )
        }
        cursor.close()
        return weightTracker
    }

    /**
     * Runs the same query as getLastWeightTracker but reads only the first row, so the two results
     * differ only when the table has more than one row.
     */
    fun getInitWeight(): WeightTracker? {
        var weightTracker: WeightTracker? = null
        val sql =
            "SELECT * FROM ${content.weightTracker}"
        val cursor = database.rawQuery(sql, null)

        if (cursor.moveToNext()) {
            weightTracker = WeightTracker(
                cursor.getDouble(0),
                cursor.getString(1)
            )
        }
        cursor.close()
        return weightTracker
    }


    /**
     * Column 0 is read as a double weight and column 1 as the date text, the same mapping the
     * single-row readers use.
     */
    fun getAllWeightTracker(): List<WeightTracker> {
        val sql = "SELECT * FROM " + content.weightTracker
        val cursor = database.rawQuery(sql, null)
        val list = ArrayList<WeightTracker>()

        while (cursor.moveToNext()) {
            list.add(
                WeightTracker(
                    cursor.getDouble(0),
                    cursor.getString(1)
                )
            )
        }
        cursor.close()
        return list
    }

    /**
     * METHOD FOR CALENDAR PLAN
     */
    fun insertPlan(item: MyPlan) {
        // All six fields are written by column name, so column order does not matter here.
        // getPlan, by contrast, reads rows by position 0 to 6.
        val contentValues = ContentValues()
        contentValues.put(content.title, item.title)
        contentValues.put(content.spec, item.spec)
        contentValues.put(content.time, item.time)
        contentValues.put(content.date, item.date)
        contentValues.put(content.quest, item.question)
        contentValues.put(content.reminder, item.reminder)
        database.insert(content.plan, null, contentValues)
    }

    /**
     * The id is placed straight into the where text. An id with no row updates nothing.
     */
    fun updatePlan(item: MyPlan) {
        val contentValues = ContentValues()
        contentValues.put(content.title, item.title)
        contentValues.put(content.spec, item.spec)
        contentValues.put(content.time, item.time)
        contentValues.put(content.date, item.date)
        contentValues.put(content.quest, item.question)
        contentValues.put(content.reminder, item.reminder)
        database.update(
            content.plan,
            contentValues,
            "${content.id} = ${item.id}",
            null
        )
    }

    fun deletePlan(id: Int) {
        database.delete(content.plan, "${content.id} = $id", null)
    }

    /**
     * Returns only rows whose date text equals the argument exactly, in query order. No match
     * gives an empty list.
     */
    fun getPlan(date: String): MutableList<MyPlan> {
        val sql = "SELECT * FROM ${content.plan} WHERE ${content.date} = ?"
        val cursor = database.rawQuery(sql, arrayOf(date))
        val list = ArrayList<MyPlan>()
        while (cursor.moveToNext()) {
            list.add(
                MyPlan(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getInt(6)
                )
            )
        }
        cursor.close()
        return list
    }

    fun getAllPlan(): List<MyPlan> {
        val sql = "SELECT * FROM " + content.plan
        val cursor = database.rawQuery(sql, null)
        val list = ArrayList<MyPlan>()
        while (cursor.moveToNext()) {
            list.add(
                MyPlan(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getInt(6)
                )
            )
        }
        cursor.close()
        return list
    }

    /**
     * METHOD FOR HEALTH TRACKER
     */
    fun getHealthTracker(type: String): List<HealthTracker> {
        // Filters on the type column with a bound parameter. Column 5 is read as an int, the last
        // of the six values passed to HealthTracker.
        val sql = "SELECT * FROM ${content.healthTracker} WHERE ${content.type} = ?"
        val cursor = database.rawQuery(sql, arrayOf(type))
        val list = ArrayList<HealthTracker>()
        while (cursor.moveToNext()) {
            list.add(
                HealthTracker(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5)
                )
            )
        }
        cursor.close()
        return list
    }

    fun insertHealthTracker(item: HealthTracker) {
        // The item's startTime goes into the time column, and the id is left for the database to
        // assign.
        val contentValues = ContentValues()
        contentValues.put(content.type, item.type)
        contentValues.put(content.date, item.date)
        contentValues.put(content.time, item.startTime)
        contentValues.put(content.duration, item.duration)
        contentValues.put(content.tap, item.tap)
        database.insert(content.healthTracker, null, contentValues)
    }

    fun deleteHealthTracker(id: Int) {
        database.delete(content.healthTracker, "${content.id} = $id", null)
    }

    /**
     * METHOD FOR REMINDER
     */
    fun insertReminder(item: MyCalendarReminder) {
        // Days are stored as text with a space after each value, e.g. [1, 3, 5] becomes "1 3 5 ".
        // The trailing space is needed because handlerStringList reads a number only once it meets
        // whitespace after it. An empty list stores "", which reads back as an empty list.
        val contentValues = ContentValues()
        contentValues.put(content.time, item.time)
        var dateOfWeek = ""
        for (date in item.dateOfWeek) {
            dateOfWeek += "$date "
        }
        contentValues.put(content.date, dateOfWeek)
        contentValues.put(content.reminder, item.status)
        database.insert(content.reminder, null, contentValues)
    }

    /**
     * Rewrites the time, day text and status of the row with the item's id, using the same day
     * encoding as insertReminder.
     */
    fun updateReminder(item: MyCalendarReminder) {
        val contentValues = ContentValues()
        contentValues.put(content.time, item.time)
        var dateOfWeek = ""
        for (date in item.dateOfWeek) {
            dateOfWeek += "$date "
        }
        contentValues.put(content.date, dateOfWeek)
        contentValues.put(content.reminder, item.status)
        database.update(
            content.reminder,
            contentValues,
            "${content.id} = ${item.id}",
            null
        )
    }

    /**
     * There is no where clause, so every reminder row gets the same day list.
     */
    fun updateDateOfWeekReminder(list: List<Int>) {
        val contentValues = ContentValues()
        var dateOfWeekString = ""
        for (date in list) {
            dateOfWeekString += "$date "
        }
        contentValues.put(content.date, dateOfWeekString)
        database.update(content.reminder, contentValues, null, null)
    }

    /**
     * Returns every reminder row, with its day text decoded into numbers, in query order.
     */
    fun getReminder(): MutableList<MyCalendarReminder> {
        val sql = "SELECT * from ${content.reminder}"
        val cursor = database.rawQuery(sql, null)
        val list = ArrayList<MyCalendarReminder>()

        while (cursor.moveToNext()) {
            list.add(
                MyCalendarReminder(
                    cursor.getInt(0),
                    cursor.getString(1),
                    handlerStringList(cursor.getString(2)),
                    cursor.getInt(3)
                )
            )
        }
        cursor.close()
        return list
    }

    /**
     * Sorting by id in descending order and taking one row gives the reminder with the highest id.
     * The result is null when the table is empty.
     */
    fun getLastReminder(): MyCalendarReminder? {
        val sql = "SELECT * from ${content.reminder} ORDER BY ${content.id} DESC LIMIT 1"
        val cursor = database.rawQuery(sql, null)
        var reminder: MyCalendarReminder? = null

        while (cursor.moveToNext()) {
            reminder = MyCalendarReminder(
                cursor.getInt(0),
                cursor.getString(1),
                handlerStringList(cursor.getString(2)),
                cursor.getInt(3)
            )
        }
        cursor.close()
        return reminder
    }

    fun deleteReminder(id: Int) {
        database.delete(content.reminder, "${content.id} = $id", null)
    }

    /**
     * METHOD FOR TODO LIST
     */

    fun insertTodoList(item: MyTodo) {
        // Fields are written by name, but getTodoList reads them back by position 0 to 7. The
        // table's column order therefore decides which value lands in which MyTodo field.
        val contentValues = ContentValues()
        contentValues.put(content.type, item.type)
        contentValues.put(content.trimester, item.trimester)
        contentValues.put(content.title, item.title)
        contentValues.put(content.titleIndex, item.titleIndex)
        contentValues.put(content.dateTime, item.dateTime)
        contentValues.put(content.reminder, item.reminder)
        contentValues.put(content.completed, item.isCompleted)
        database.insert(content.todo, null, contentValues)
    }

    fun updateTodoList(item: MyTodo) {
        val contentValues = ContentValues()
        contentValues.put(content.type, item.type)
        contentValues.put(content.trimester, item.trimester)
        contentValues.put(content.title, item.title)
        contentValues.put(content.titleIndex, item.titleIndex)
        contentValues.put(content.dateTime, item.dateTime)
        contentValues.put(content.reminder, item.reminder)
        contentValues.put(content.completed, item.isCompleted)
        database.update(
            content.todo,
            contentValues,
            "${content.id} = ${item.id}",
            null
        )
    }

    /**
     * Changes only the completed column of one row, and every other field keeps its value.
     */
    fun updateTodoChecked(id: Int, checked: Int) {
        val contentValues = ContentValues()
        contentValues.put(content.completed, checked)
        database.update(content.todo, contentValues, "${content.id} = ${id}", null)
    }

    fun getTodoList(): List<MyTodo> {
        val sql = "SELECT * FROM " + content.todo
        val cursor = database.rawQuery(sql, null)
        val list = ArrayList<MyTodo>()

        while (cursor.moveToNext()) {
            list.add(
                MyTodo(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2),
                    cursor.getString(3),
                    cursor.getInt(4),
                    cursor.getString(5),
                    cursor.getInt(6),
                    cursor.getInt(7)
                )
            )
        }
        cursor.close()
        return list
    }

    /**
     * The trimester is an Int, so it is put directly into the SQL text rather than bound as a
     * parameter.
     */
    fun getTodoListByTrimester(trimester: Int): MutableList<MyTodo> {
        val sql = "SELECT * FROM ${content.todo} WHERE ${content.trimester} = $trimester"
        val cursor = database.rawQuery(sql, null)
        val list = ArrayList<MyTodo>()

        while (cursor.moveToNext()) {
            list.add(
                MyTodo(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2),
                    cursor.getString(3),
                    cursor.getInt(4),
                    cursor.getString(5),
                    cursor.getInt(6),
                    cursor.getInt(7)
                )
            )
        }
        cursor.close()
        return list
    }

    fun deleteTodoItem(id: Int) {
        database.delete(content.todo, "${content.id} = $id", null)
    }

    /**
        TUMMY GROWTH
     */

    fun insertTummyGrowth(item: TummyGrowth) {
        val contentValues = ContentValues()
        contentValues.put(content.length, item.length)
        contentValues.put(content.date, item.date)
        database.insert(content.tummyGrowth, null, contentValues)
    }

    /**
     * As with weight, the item's date is both the match key and the written value, so only the
     * length can change.
     */
    fun updateTummyGrowth(item: TummyGrowth) {
        val contentValues = ContentValues()
        contentValues.put(content.length, item.length)
        contentValues.put(content.date, item.date)
        database.update(
            content.tummyGrowth,
            contentValues,
            "${content.date} = ?",
            arrayOf(item.date)
        )
    }

    fun deleteTummyGrowth(date: String) {
        database.delete(content.tummyGrowth, "${content.date} = ?", arrayOf(date))
    }

    /**
     * Follows the same pattern as getWeightTracker: it returns the last row with a matching date,
     * or null.
     */
    fun getTummyGrowth(date: String): TummyGrowth? {
        var tummyGrowth: TummyGrowth? = null
        val sql =
            "SELECT * FROM ${content.tummyGrowth} WHERE ${content.date} = ?"
        val cursor = database.rawQuery(sql, arrayOf(date))

        while (cursor.moveToNext()) {
            tummyGrowth = TummyGrowth(
                cursor.getDouble(0),
                cursor.getString(1)
            )
        }
        cursor.close()
        return tummyGrowth
    }

    fun getAllTummyGrowth(): List<TummyGrowth> {
        val sql = "SELECT * FROM " + content.tummyGrowth
        val cursor = database.rawQuery(sql, null)
        val list = ArrayList<TummyGrowth>()

        while (cursor.moveToNext()) {
            list.add(
                TummyGrowth(
                    cursor.getDouble(0),
                    cursor.getString(1)
                )
            )
        }
        cursor.close()
        return list
    }

    /**
     * PRESSURE
     */

    fun getPressure(): MutableList<MyPressure> {
        // Column 1 is read as text and columns 2 to 4 as ints, in the order MyPressure takes them.
        val sql = "SELECT * FROM ${content.bloodPressure}"
        val cursor = database.rawQuery(sql, null)
        val list = ArrayList<MyPressure>()

        while (cursor.moveToNext()) {
            list.add(
                MyPressure(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getInt(4)
                )
            )
        }
        cursor.close()
        return list
    }

    fun getPressure(date: String): List<MyPressure> {
        // LIKE with a leading % matches every row whose dateTime ends with the argument, whatever
        // text comes before it. A % or _ inside the argument also acts as a wildcard, and SQLite's
        // LIKE ignores ASCII case.
        val sql = "SELECT * FROM ${content.bloodPressure} WHERE ${content.dateTime} like ?"
        val cursor = database.rawQuery(sql, arrayOf("%$date"))
        val list = ArrayList<MyPressure>()

        while (cursor.moveToNext()) {
            list.add(
                MyPressure(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getInt(4)
                )
            )
        }
        cursor.close()
        return list
    }

    fun insertPressure(item: MyPressure) {
        val contentValues = ContentValues()
        contentValues.put(content.dateTime, item.dateTime)
        contentValues.put(content.sys, item.sys)
        contentValues.put(content.dia, item.dia)
        contentValues.put(content.pul, item.pul)
        database.insert(content.bloodPressure, null, contentValues)
    }

    fun deletePressure(id: Int) {
        database.delete(content.bloodPressure, "${content.id} = $id", null)
    }

    // Parses a space-terminated list of integers, e.g. "1 3 5 "
    private fun handlerStringList(string: String): List<Int> {
        // Walks the text and, at each whitespace, converts the part since the last split point.
        // Trace for "1 3 5 ": at index 1, substring(0, 1) is "1" and startingPos becomes 1; at
        // index 3 the piece is " 3", trimmed to 3; at index 5 it gives 5; the result is [1, 3, 5].
        // Characters after the last whitespace are never read, so "1 3" yields only [1]. Two
        // whitespace characters in a row give an empty piece, and toInt throws
        // NumberFormatException.
        val list = ArrayList<Int>()
        var startingPos = 0
        string.onEachIndexed { index, char ->
            if (char.isWhitespace()) {
                list.add(string.substring(
                    startingPos,
                    index
                ).trim().toInt())
                startingPos = index
            }
        }
        return list
    }
}
