/*
 * Defines the SQLite schema for the app's local data and creates it when the database file does
 * not yet exist. The tables cover baby details, weight and tummy measurements, plans, health
 * entries, a reminder table seeded with one row, to-do items and blood pressure readings. Table
 * and column names are public instance properties, so any holder of the helper reads the same
 * strings the schema uses.
 */
package com.priberio.pregnancy.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class  DatabaseOpenHelper(context: Context): SQLiteOpenHelper(context, DBNAME,null, DATABASE_VERSION) {
    /**
     * Several column names are shared across tables; for example, date appears in WeightTracker,
     * TummyGrowth, Plan, HealthTracker and Reminder.
     */
    val babyInfo = "BabyInfo"
    val name = "Name"
    val gender = "Gender"
    val pregnancy = "Conception"

    val weightTracker = "WeightTracker"
    val weight = "Weight"
    val date = "Date"

    val tummyGrowth = "TummyGrowth"
    val length = "Length"

    val healthTracker = "HealthTracker"
    val type = "Type"
    val duration = "Duration"
    val tap = "Tap"

    val plan = "Plan"
    val id = "Id"
    val title = "Title"
    val spec = "Specialization"
    val time = "Time"
    val quest = "Question"
    val reminder = "Reminder"

    val todo = "ToDoList"
    val titleIndex = "TitleIndex"
    val trimester = "Trimester"
    val dateTime = "DateTime"
    val completed = "Completed"

    val bloodPressure = "BloodPressure"
    val sys = "Sys"
    val dia = "Dia"
    val pul = "Pul"

    val cycle = "Cycle"
    val startDate = "StartDate"
    val dueDate = "DueDate"
    val gestation = "Gestation"

    companion object {
        private const val DBNAME = "PregnancyData"
        /**
         * SQLiteOpenHelper compares this value with the version stored in the file when opening,
         * and calls onUpgrade if the stored version is lower.
         */
        private const val DATABASE_VERSION = 3
    }

    /**
     * SQLite maps these declared types by affinity: VARCHAR becomes TEXT, INT becomes INTEGER and
     * DOUBLE becomes REAL.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE $babyInfo($name VARCHAR, $gender INT, " +
                "$cycle Int, $startDate VARCHAR,$dueDate VARCHAR, $gestation VARCHAR, $pregnancy VARCHAR)")

        sqLiteDatabase.execSQL("CREATE TABLE $weightTracker($weight DOUBLE, $date VARCHAR)")

        sqLiteDatabase.execSQL("CREATE TABLE $tummyGrowth($length DOUBLE, $date VARCHAR)")

        sqLiteDatabase.execSQL("CREATE TABLE $plan($id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$title VARCHAR, $spec VARCHAR, $time VARCHAR, $date VARCHAR, $quest VARCHAR, " +
                "$reminder INT)")

        sqLiteDatabase.execSQL("CREATE TABLE $healthTracker" +
                "($id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " $type VARCHAR,$date VARCHAR, $time VARCHAR," +
                " $duration VARCHAR, $tap VARCHAR)")

        // The Reminder table also has a column named Reminder. The seeded row takes id 1, so later
        // inserts continue from 2.
        sqLiteDatabase.execSQL("CREATE TABLE $reminder($id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$time VARCHAR, " +
                " $date VARCHAR, $reminder INT)")
        // Default reminder row
        sqLiteDatabase.execSQL("INSERT INTO $reminder values(1, '10:00 AM', '0 ', 0)")

        sqLiteDatabase.execSQL("CREATE TABLE $todo($id INTEGER PRIMARY KEY AUTOINCREMENT, $type INT, $trimester INT," +
                " $title VARCHAR, $titleIndex INT, $dateTime VARCHAR, $reminder INT, $completed INT)")

        sqLiteDatabase.execSQL("CREATE TABLE $bloodPressure($id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$dateTime VARCHAR, $sys INT, $dia INT, $pul INT)")
    }

    /**
     * The body is empty, so a file created under an older version keeps its existing tables and
     * onCreate does not run again.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

}
