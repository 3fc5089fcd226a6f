/*
 * Declares an empty class with no members; App creates one during startup.
 */
package com.priberio.pregnancy

class StorageCommon
