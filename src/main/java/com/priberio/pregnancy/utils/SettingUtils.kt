/*
 * Stores app settings as strings through CommonUtils preferences, with a fixed key and default for
 * each one. Booleans and the rating are converted to and from text on every read and write.
 * Nothing is cached, so each getter reflects the latest saved value.
 */
package com.priberio.pregnancy.utils

class SettingUtils {

    companion object {

        /**
         * One shared instance, exposed both as a plain field and through getInstance, so callers
         * can use either form.
         */
        @JvmField val instance: SettingUtils = SettingUtils()
        fun getInstance() = instance

        const val WELCOME: String = "WELCOME"
        const val IS_INIT: String = "IS_INIT"
        const val WEIGHT_UNIT: String = "WEIGHT_UNIT"
        const val LENGTH_UNIT: String = "LENGTH_UNIT"
        const val RATE: String = "RATE"
        const val LANGUAGE: String = "LANGUAGE"
        const val METRIC: String = "METRIC"

        /**
         * These are the values stored under LANGUAGE, METRIC, WEIGHT_UNIT and LENGTH_UNIT; the
         * getters fall back to en, KG_CM, kg and cm.
         */
        const val LANGUAGE_EN: String = "en"
        const val LANGUAGE_VI: String = "vi"
        const val LANGUAGE_FR: String = "fr"
        const val LANGUAGE_DE: String = "de"
        const val LANGUAGE_CN: String = "cn"

        const val METRIC_KG_CM: String = "KG_CM"
        const val METRIC_LB_INCH: String = "LB_INCH"

        const val UNIT_KG: String = "kg"
        const val UNIT_POUND: String = "lb"
        const val UNIT_CM: String = "cm"
        const val UNIT_INCHES: String = "inches"
    }


    fun toWelcome(): Boolean {
        // Defaults to true when nothing is saved; any stored text other than true, ignoring case,
        // reads as false.
        return CommonUtils.instance.getValuePref(WELCOME, true.toString())!!.toBoolean()
    }

    fun setToWelcome(boolean: Boolean) {
        CommonUtils.instance.savePref(WELCOME, boolean.toString())
    }

    fun toInit(): Boolean {
        // Follows the same rules as toWelcome: it reads true until setToInit(false) has been
        // saved.
        return CommonUtils.instance.getValuePref(IS_INIT, true.toString())!!.toBoolean()
    }

    fun setToInit(boolean: Boolean) {
        CommonUtils.instance.savePref(IS_INIT, boolean.toString())
    }

    fun getLanguage(): String {
        return CommonUtils.instance.getValuePref(LANGUAGE, LANGUAGE_EN)!!
    }

    fun setLanguage(value: String) {
        CommonUtils.instance.savePref(LANGUAGE, value)
    }

    fun getWeightUnit(): String {
        return CommonUtils.instance.getValuePref(WEIGHT_UNIT, UNIT_KG)!!
    }

    fun setWeightUnit(value: String) {
        CommonUtils.instance.savePref(WEIGHT_UNIT, value)
    }

    fun getLengthUnit(): String {
        return CommonUtils.instance.getValuePref(LENGTH_UNIT, UNIT_CM)!!
    }

    fun setLengthUnit(value: String) {
        CommonUtils.instance.savePref(LENGTH_UNIT, value)
    }

    fun getMetricSystem(): String {
        return CommonUtils.instance.getValuePref(METRIC, METRIC_KG_CM)!!
    }

    fun setMetricSystem(value: String) {
        CommonUtils.instance.savePref(METRIC, value)
    }

    fun getRating(): Int {
        // Defaults to 0; a stored value that is not an integer makes toInt throw
        // NumberFormatException.
        return CommonUtils.instance.getValuePref(RATE, 0.toString())!!.toInt()
    }

    fun setRating(value: Int) {
        CommonUtils.instance.savePref(RATE, value.toString())
    }

    // Property forms of the accessors above, which the callers also use.
    var language: String
        /**
         * A property named language would compile to getLanguage and setLanguage, which clash with
         * the functions above, so each accessor is given a different JVM name.
         */
        @JvmName("languageValue") get() = getLanguage()
        @JvmName("languageValue") set(value) = setLanguage(value)
    var weightUnit: String
        @JvmName("weightUnitValue") get() = getWeightUnit()
        @JvmName("weightUnitValue") set(value) = setWeightUnit(value)
    var lengthUnit: String
        @JvmName("lengthUnitValue") get() = getLengthUnit()
        @JvmName("lengthUnitValue") set(value) = setLengthUnit(value)
    var metricSystem: String
        @JvmName("metricSystemValue") get() = getMetricSystem()
        @JvmName("metricSystemValue") set(value) = setMetricSystem(value)
    var rating: Int
        @JvmName("ratingValue") get() = getRating()
        @JvmName("ratingValue") set(value) = setRating(value)
}
