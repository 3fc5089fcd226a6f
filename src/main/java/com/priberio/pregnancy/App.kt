/*
 * Ties billing and app-open ads to the app's lifecycle. On creation it publishes itself in the
 * companion, starts the billing processor, builds the shared Admob, then registers for
 * per-activity callbacks and process-wide foreground events. Activity callbacks record the
 * activity last started or resumed, and each return of the whole process to the foreground shows
 * an app-open ad on it unless the premium flag is set. Billing callbacks write that flag.
 */
package com.priberio.pregnancy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.priberio.pregnancy.ad.Admob
import com.priberio.pregnancy.extensions.isPurchased

class App : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver,
    BillingProcessor.IBillingHandler {
    companion object {
        var instance: App? = null
            private set
        lateinit var admob: Admob
    }

    val licenseKey = "YOUR_BILLING_LICENSE_KEY"
    val productId = "com.pregnancy.baytracker.premium"

    private var currentActivity: Activity? = null
    lateinit var billing: BillingProcessor
    var storageCommon: StorageCommon? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Must come before Admob is built, because Admob's init and callbacks read instance with
        // !!.
        instance = this
        storageCommon = StorageCommon()
        // This class is passed as the handler, so the processor reports back through
        // onBillingInitialized, onProductPurchased and the other overrides below.
        billing = BillingProcessor.newBillingProcessor(this, licenseKey, this)
        billing.initialize()
        try {
            admob = Admob()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        init()
        registerActivityLifecycleCallbacks(this)
        // Registered after admob is assigned, so the ON_START handler that uses it cannot run
        // before it exists.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // Both started and resumed record the activity, so the ad targets whichever activity most
        // recently came to the front.
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    private fun showOpenAppAd() {
        if (!isPurchased) {
            admob.showAppOpenAd(currentActivity!!)
        }
    }

    // Called when the whole app comes to the foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showOpenAppAd()
    }

    /**
     * The parameter shadows the productId property and is not compared to it, so any reported
     * purchase sets the flag.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        isPurchased = true
        Toast.makeText(
            this,
            "Purchase is successful, you must restart the app to take effect",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPurchaseHistoryRestored() {
        isPurchased = true
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
    }

    // Sync the stored premium flag with the billing state
    override fun onBillingInitialized() {
        // Overwrites the flag either way, so a false lookup here clears a value set earlier.
        isPurchased = billing.isPurchased(productId)
    }

    private fun init() {}
}
