/*
 * Stores launcher state (flags, counters, timestamps and a text value) in one CacheHelper, which
 * is opened lazily on first access with PosApplication.instance and version 1. Every accessor goes
 * through getCacheHelper and reads or writes one key with a fixed default. saveLastDate and
 * isNewDay work as a pair, and setSessionTime also sets the first-launch time once. shouldPrompt
 * combines the start time from LaunchController with the prompt duration from FeatureFlags.
 */
package com.android.ps.impl.utils

import com.android.ps.impl.component.PosApplication
import com.cp.sdk.common.utils.CacheHelper

import java.text.SimpleDateFormat
import java.util.Date

import base.util.text.codec.StringDecoder

import app.launch.LaunchController
import app.report.FeatureFlags

object LauncherSP {

    // The keys and the file name are hidden strings. Their decoder is a stand-in that returns what
    // it is given (""), so every key collapses to one: the start path keeps a single Boolean under
    // it (isPrivacyAgreed/setPrivacyAgreed) and must not store another type there.
    private val textValue = StringDecoder.decode("", "")

    private val agreedKey = StringDecoder.decode("", "")

    private val initializedKey = StringDecoder.decode("", "")
    private val firstLaunchTime = StringDecoder.decode("", "")
    private val serverTime = StringDecoder.decode("", "")

    private val enabled = StringDecoder.decode("", "")
    private val syncTime = StringDecoder.decode("", "")
    private val privacyAgreed = StringDecoder.decode("", "")

    private val notifyEnabled = StringDecoder.decode("", "")

    private val cacheName = StringDecoder.decode("", "")

    /**
     * The default Kotlin lazy is synchronized, so concurrent first calls share one opened
     * instance.
     */
    private val cacheHelper: Lazy<CacheHelper> = lazy {
        CacheHelper(PosApplication.instance).apply {
            open(getCacheName(), 1)
        }
    }

    private val popupCount = StringDecoder.decode("", "")
    private val launchCount = StringDecoder.decode("", "")

    private val lastActiveTime = StringDecoder.decode("", "")

    private val sessionTime = StringDecoder.decode("", "")

    private val lastDateKey = StringDecoder.decode("", "")

    /**
     * isNewDay compares against this value, so isNewDay keeps returning true until this is called
     * on the current day.
     */
    fun saveLastDate() {
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""))
        getCacheHelper().putString(lastDateKey, sdf.format(Date()))
    }


    fun setPopupCount(count: Int) {
        getCacheHelper().putInt(popupCount, count)
    }

    /**
     * On the first session, this time also becomes the first-launch time if none is stored yet
     * (0).
     */
    fun setSessionTime(time: Long) {
        getCacheHelper().putLong(sessionTime, time)
        if (getFirstLaunchTime() == 0L) {
            initFirstLaunchTime(time)
        }
    }


    fun getSessionTime():Long {
        return getCacheHelper().getLong(sessionTime)
    }

    /**
     * Compares formatted dates, so what counts as a "day" depends on the pattern, the default time
     * zone and the default locale.
     */
    fun isNewDay(): Boolean {
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""))
        val todayDate = sdf.format(Date())
        val lastSavedDate = getCacheHelper().getString(lastDateKey, "")
        return lastSavedDate != todayDate
    }

    fun   setLaunchCount(count: Int) {
        getCacheHelper().putInt(launchCount, count)
    }

    /**
     * Sets the launch count back to 1, overwriting any earlier count.
     */
    fun markInitialized() {
        getCacheHelper().putBoolean(initializedKey, true)
        setLaunchCount(1)
    }

    fun isInitialized(): Boolean {
        return getCacheHelper().getBoolean(initializedKey, false)
    }

    fun getTextValue(): String {
        // Falls back to an empty string when the helper returns null.
        return getCacheHelper().getString(textValue) ?: ""
    }


    fun setEnabled(enabled: Boolean) {
        getCacheHelper().putBoolean(this.enabled, enabled)
    }

    fun isEnabled(): Boolean {
        return getCacheHelper().getBoolean(this.enabled, false)
    }

    fun getCacheName(): String {
        return cacheName
    }

    fun getCacheHelper(): CacheHelper {
        return cacheHelper.value
    }

    fun setNotifyEnabled(enabled: Boolean) {
        getCacheHelper().putBoolean(this.notifyEnabled, enabled)
    }

    fun isNotifyEnabled(): Boolean {
        // Defaults to true when never set, unlike the other flags here, which default to false.
        return getCacheHelper().getBoolean(this.notifyEnabled, true)
    }

    fun isPrivacyAgreed(): Boolean {
        return getCacheHelper().getBoolean(privacyAgreed, false)
    }

    fun setAgreed(agreed: Boolean) {
        getCacheHelper().putBoolean(agreedKey, agreed)
    }

    fun setTextValue(value: String) {
        getCacheHelper().putString(textValue, value)
    }

    /**
     * Uses wall-clock milliseconds, so a change to the device clock shifts any later comparison.
     */
    fun recordLastActiveTime() {
        getCacheHelper().putLong(lastActiveTime, System.currentTimeMillis())
    }

    fun getLastActiveTime(): Long {
        return getCacheHelper().getLong(lastActiveTime)
    }

    fun setServerTime(time: Long) {
        getCacheHelper().putLong(serverTime, time)
    }

    fun setPrivacyAgreed(agreed: Boolean) {
        getCacheHelper().putBoolean(privacyAgreed, agreed)
    }

    fun getServerTime(): Long {
        return getCacheHelper().getLong(serverTime)
    }

    /**
     * Write-once: a stored nonzero value is never overwritten. Because 0 means unset, passing 0
     * leaves it unset.
     */
    fun initFirstLaunchTime(initTime: Long) {
        if (getCacheHelper().getLong(firstLaunchTime) == 0L) {
            getCacheHelper().putLong(firstLaunchTime, initTime)
        }
    }

    fun getFirstLaunchTime(): Long {
        return getCacheHelper().getLong(firstLaunchTime)
    }

    fun setSyncTime(time: Long) {
        getCacheHelper().putLong(syncTime, time)
    }

   fun getSyncTime(): Long {
        // Returns 0 when no sync time has been stored.
        return getCacheHelper().getLong(syncTime, 0)
    }

    fun getPopupCount(): Int {
        return getCacheHelper().getInt(popupCount, 0)
    }

    /**
     * Returns 1 once the start time has passed and, if a duration is configured,
     * only while that duration has not yet elapsed; otherwise 0.
     */
    fun shouldPrompt(): Int {
        val current = System.currentTimeMillis()
        val startTime = LaunchController.getAppInfo().getStartTime()
        // The check is strict, so a current time equal to the start time returns 0.
        if (current > startTime) {
            // Re-reads the clock and the start time instead of reusing current. For example, with
            // start 1000 and duration 500, a time of 1200 gives 1 and 1600 gives 0.
            if (FeatureFlags.getPromptDuration() == 0L ||
                System.currentTimeMillis() - LaunchController.getAppInfo().getStartTime() < FeatureFlags.getPromptDuration()
            ) {
                return 1
            }
        }
        return 0
    }

}
