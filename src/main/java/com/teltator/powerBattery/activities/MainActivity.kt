/*
 * Builds the main screen: a pager of home, statistics and settings pages, a bottom navigation bar
 * and a floating rewards button, each wired to a listener that receives this activity. A coin
 * balance lives in private shared preferences under "rewards"; it is seeded on first run and
 * raised only through addCoins. Rewarded ads are loaded in advance, and if the user asked for a
 * reward first (pendingReward), the ad is shown as soon as it loads, or 50 coins are granted when
 * loading fails while online. A review request is prepared at start so startReviewFlow can launch
 * it later, and a battery-change receiver lives from onCreate to onDestroy.
 */
package com.teltator.powerBattery.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.teltator.powerBattery.R
import com.teltator.powerBattery.broadcasts.BatteryLevelReceiver
import com.teltator.powerBattery.Battery_service as BatteryService
import app.battery.stats.BatteryStatisticsFragment
import fragments.HomeFragment
import app.battery.stats.SettingsFragment
import main.AdsInitializationListener
import main.MainPagerAdapter
import main.NavigationListener
import main.PageChangeListener
import main.RewardCallback
import main.RewardsClickListener
import review.ReviewCompleteListener

class MainActivity : AppCompatActivity() {

    lateinit var viewPager: ViewPager
    lateinit var bottomNavBar: BottomNavigationView
    lateinit var rewardsButton: ExtendedFloatingActionButton
    /**
     * The order in which onCreate adds fragments to this adapter fixes the page positions.
     */
    val pagerAdapter = MainPagerAdapter(supportFragmentManager)
    var selectedMenuItem: MenuItem? = null
    lateinit var firstFragment: HomeFragment
    lateinit var secondFragment: SettingsFragment
    lateinit var thirdFragment: BatteryStatisticsFragment

    var adRequest: AdRequest? = null
    var rewardedAd: RewardedAd? = null

    // Set when the user asked for a reward before an ad was ready
    var pendingReward = false

    lateinit var preferences: SharedPreferences
    lateinit var preferencesEditor: SharedPreferences.Editor

    var reviewInfo: ReviewInfo? = null
    lateinit var manager: ReviewManager

    val batteryLevelReceiver = BatteryLevelReceiver()

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        firstFragment = HomeFragment()
        secondFragment = SettingsFragment()
        thirdFragment = BatteryStatisticsFragment()

        viewPager = findViewById(R.id.viewPager)
        bottomNavBar = findViewById(R.id.bottom_nav_bar)
        rewardsButton = findViewById(R.id.rewards)

        // The review info is requested at startup so it is ready when startReviewFlow runs; if the
        // request fails, reviewInfo stays null.
        manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { tk ->
            if (tk.isSuccessful) {
                reviewInfo = tk.result
            }
        }

        // Page order follows these calls: home is page 0, statistics page 1 and settings page 2.
        pagerAdapter.fragments.add(firstFragment)
        pagerAdapter.fragments.add(thirdFragment)
        pagerAdapter.fragments.add(secondFragment)

        viewPager.adapter = pagerAdapter

        loadRewardedAd()

        rewardsButton.setOnClickListener(RewardsClickListener(this))

        preferences = applicationContext.getSharedPreferences("com.teltator.powerBattery", Context.MODE_PRIVATE)
        preferencesEditor = applicationContext.getSharedPreferences("com.teltator.powerBattery", Context.MODE_PRIVATE).edit()

        // Seeds 1000 coins only when the key is absent, so a stored balance of 0 is never
        // refilled.
        if(!preferences.contains("rewards")) addCoins( 1000)

        // The setting defaults to true only below Android 13 (TIRAMISU), so on newer devices the
        // service starts only when the option was stored as true. The receiver is registered in
        // both branches.
        if (preferences.getBoolean("permanent_notification", Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {
            val intent = Intent(applicationContext, BatteryService::class.java)
            ContextCompat.startForegroundService(applicationContext, intent)
            registerBatteryReceiver()
        } else registerBatteryReceiver()

        bottomNavBar.inflateMenu(R.menu.navigation_ment)
        bottomNavBar.setOnNavigationItemSelectedListener(NavigationListener(this))
        viewPager.addOnPageChangeListener(PageChangeListener(this))
    }

    fun startReviewFlow(item: MenuItem) {
        // Does nothing while reviewInfo is null, for example before the request made in onCreate
        // completes or after it failed.
        reviewInfo?.let { reviewInfo ->
            manager.launchReviewFlow(this, reviewInfo)
                .addOnCompleteListener(ReviewCompleteListener(this))
        }
    }


    /**
     * Each call initializes the ads SDK and builds a fresh request; the load itself is skipped
     * while an ad is already held in rewardedAd.
     */
    fun loadRewardedAd() {
        MobileAds.initialize(this, AdsInitializationListener())
        val builder = AdRequest.Builder()
        adRequest = builder.build()
        val callback = object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                rewardedAd = null
                // The 50-coin fallback is granted only when a reward was waiting and a network is
                // connected, so a failure caused by having no connection grants nothing.
                if (pendingReward && !isOffline()) {
                    addCoins(50)
                    Toast.makeText(
                        this@MainActivity.applicationContext,
                        "${loadAdError.message}. So, 50 coins added to wallet! ",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                this@MainActivity.rewardedAd = rewardedAd
                // With no reward waiting, the loaded ad is only kept in rewardedAd for a later
                // request.
                if (pendingReward) {
                    rewardedAd.show(this@MainActivity, RewardCallback(this@MainActivity))
                    pendingReward = false
                    // A rewarded ad is shown only once, so the reference is dropped after showing
                    // it, before the next one is requested.
                    this@MainActivity.rewardedAd = null
                    loadRewardedAd()
                }
            }
        }
        if (rewardedAd == null && adRequest != null) {
            RewardedAd.load(this, getString(R.string.REWARDED_AD_ID), adRequest!!, callback)
        }
    }

    /**
     * Reads the stored balance, defaulting to 0, and writes the sum: 1000 plus 50 stores 1050.
     * Then the settings page is asked to refresh its text through the static rewardsUpdater when
     * one is set, and any exception from that refresh is ignored.
     */
    fun addCoins(amount: Long) {
        preferencesEditor.putLong("rewards", preferences.getLong("rewards", 0) + amount)
        preferencesEditor.apply()
        preferencesEditor.commit()
        try {
            (SettingsFragment.rewardsUpdater)?.updateRewardsText()
        } catch (e: Exception) {
        }
    }

    fun registerBatteryReceiver() {
        val ifilter = IntentFilter()
        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED cannot be received through the manifest, so the receiver is
        // registered at run time, on the application context, until this screen is destroyed.
        this.application.applicationContext.registerReceiver(batteryLevelReceiver, ifilter)

    }

    /**
     * Unregisters the receiver added in onCreate, since a registration on the application context
     * would otherwise outlive this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.application.applicationContext.unregisterReceiver(batteryLevelReceiver)
    }


    @Suppress("DEPRECATION")
    fun isOffline(): Boolean {
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: android.net.NetworkInfo? =
            connMgr.activeNetworkInfo
        return if (networkInfo == null || !networkInfo.isConnected) {
            true
        } else false
    }

}
