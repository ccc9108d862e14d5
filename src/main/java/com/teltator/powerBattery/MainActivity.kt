/*
 * Hosts three fragments in a ViewPager whose pages stay in step with a bottom navigation bar in
 * both directions, and keeps a coin balance under the "rewards" key in private SharedPreferences,
 * where coins come from rewarded ads. The rewards button, the ad load callbacks and the
 * first-launch grant all change that balance through addCoins. At startup it also registers a
 * battery-change receiver, and it starts Battery_service in the foreground when the
 * "permanent_notification" preference is set. addCoins needs preferences and preferencesEditor, so
 * nothing may call it before they are assigned in onCreate.
 */
package com.teltator.powerBattery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import app.battery.stats.BatteryStatisticsFragment
import app.battery.stats.SettingsFragment
import com.teltator.powerBattery.broadcasts.BatteryLevelReceiver
import fragments.HomeFragment
import main.MainPagerAdapter

class MainActivity : AppCompatActivity() {
    /**
     * Holds a loaded ad that is ready to show. It is null while a load is pending, after a failed
     * load, and after an ad has been shown, and loadRewardedAd only requests a new ad while it is
     * null.
     */
    private var rewardedAd: RewardedAd? = null
    lateinit var firstFragment: Fragment
    lateinit var adRequest: AdRequest
    lateinit var secondFragment: Fragment
    lateinit var thirdFragment: Fragment
    /**
     * Set when the button is tapped with no ad ready. The load callbacks read it to decide whether
     * to show the ad at once or to grant fallback coins.
     */
    var awaitingRewardedAd = false
    var menuItem: MenuItem? = null
    var viewPager: ViewPager? = null
    var bottomNavBar: BottomNavigationView? = null
    var rewardsButton: ExtendedFloatingActionButton? = null
    private val batteryLevelReceiver: BroadcastReceiver = BatteryLevelReceiver()
    private val pagerAdapter = MainPagerAdapter(supportFragmentManager)
    private val mForegroundService = Battery_service()
    private var preferences: SharedPreferences? = null
    private var preferencesEditor: SharedPreferences.Editor? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firstFragment = HomeFragment()
        secondFragment = SettingsFragment()
        thirdFragment = BatteryStatisticsFragment()
        viewPager = findViewById(R.id.viewPager)
        bottomNavBar = findViewById(R.id.bottom_nav_bar)
        rewardsButton = findViewById(R.id.rewards)
        // The insertion order sets the page indexes: 0 is HomeFragment, 1 is
        // BatteryStatisticsFragment and 2 is SettingsFragment. The navigation listener below
        // selects pages by these indexes.
        pagerAdapter.fragments.add(firstFragment)
        pagerAdapter.fragments.add(thirdFragment)
        pagerAdapter.fragments.add(secondFragment)
        viewPager!!.adapter = pagerAdapter
        loadRewardedAd()
        rewardsButton!!.setOnClickListener {
            // Marks whether the user is left waiting for an ad, so a later load shows it at once
            // and a failed load grants the fallback coins.
            awaitingRewardedAd = rewardedAd == null
            if (rewardedAd != null) {
                // On the reward, the shown ad is dropped, a new one is requested and 50 coins are
                // added.
                rewardedAd!!.show(this@MainActivity, OnUserEarnedRewardListener {
                    rewardedAd = null
                    loadRewardedAd()
                    addCoins(50L)
                })
            } else if (!isOffline) {
                Toast.makeText(applicationContext, "Loading ads!", Toast.LENGTH_SHORT).show()
            }
        }
        preferences = applicationContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE)
        preferencesEditor =
            applicationContext.getSharedPreferences(PREFERENCE, MODE_PRIVATE).edit()
        // The key is missing only before the first write, so the 1000 starting coins are granted
        // once. After that the stored balance exists and this branch is skipped.
        if (!preferences!!.contains("rewards")) {
            addCoins(1000L)
        }
        // Both branches register the same receiver for ACTION_BATTERY_CHANGED on a separate
        // thread. Only this branch starts the foreground service first.
        if (preferences!!.getBoolean("permanent_notification", false)) {
            val mForegroundService = Intent(applicationContext, Battery_service::class.java)
            ContextCompat.startForegroundService(applicationContext, mForegroundService)
            val mBatteryLevelFilter = IntentFilter()
            mBatteryLevelFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
            Thread { registerReceiver(batteryLevelReceiver, mBatteryLevelFilter) }.start()
        } else {
            val mBatteryLevelFilter = IntentFilter()
            mBatteryLevelFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
            Thread { registerReceiver(batteryLevelReceiver, mBatteryLevelFilter) }.start()
        }
        bottomNavBar!!.inflateMenu(R.menu.navigation_ment)
        bottomNavBar!!.setOnNavigationItemSelectedListener { menuItem -> // return true to display the item as the selected item
            when (menuItem.itemId) {
                R.id.home -> viewPager!!.currentItem = 0
                R.id.settings -> viewPager!!.currentItem = 1
                R.id.notification -> viewPager!!.currentItem = 2
                // Help changes no page, but the listener still returns true for it.
                R.id.help -> println("Help")
            }
            true
        }
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // On the first page change menuItem is still null, so item 0 is unchecked instead. For
            // example, a swipe from page 0 to page 2 unchecks item 0, checks item 2 and stores
            // item 2. The menu needs at least as many items as there are pages.
            override fun onPageSelected(position: Int) {
                if (menuItem != null) {
                    menuItem!!.isChecked = false
                } else {
                    bottomNavBar!!.menu.getItem(0).isChecked = false
                }
                bottomNavBar!!.menu.getItem(position).isChecked = true
                menuItem = bottomNavBar!!.menu.getItem(position)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onCreate.
        unregisterReceiver(batteryLevelReceiver)
    }

    /**
     * Initializes MobileAds and rebuilds the request on every call. It sends a load request only
     * when no ad is held, so calling it while an ad is cached sends no request.
     */
    private fun loadRewardedAd() {
        MobileAds.initialize(this) { initializationStatus -> }
        adRequest = AdRequest.Builder().build()
        val adLoadCallback: RewardedAdLoadCallback =
            object : RewardedAdLoadCallback() {
                // Coins are granted only if the user tapped while no ad was ready and the device
                // is online. The waiting flag is not cleared here.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null
                    if (awaitingRewardedAd) {
                        if (!isOffline) {
                            addCoins(50L)
                            Toast
                                .makeText(
                                    applicationContext,
                                    loadAdError.message + ". So, 50 coins added to wallet! ",
                                    Toast.LENGTH_LONG
                                )
                                .show()
                        }
                    }
                }

                // If nobody is waiting, the ad is simply cached for the next tap. Otherwise it is
                // shown at once and the cached ad is cleared, so the guard in loadRewardedAd lets
                // the next request through.
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    if (awaitingRewardedAd) {
                        ad.show(this@MainActivity, OnUserEarnedRewardListener {
                            addCoins(50L)
                        })
                        awaitingRewardedAd = false
                        rewardedAd = null
                        loadRewardedAd()
                    }
                }
            }
        if (rewardedAd == null) {
            RewardedAd.load(
                this,
                getString(R.string.REWARDED_AD_ID),
                adRequest,
                adLoadCallback
            )
        }
    }

    private fun addCoins(amount: Long) {
        // The new balance is the stored value, or 0 if none, plus amount. For example, a first
        // launch stores 1000, and one ad reward later makes it 1050.
        preferencesEditor!!.putLong("rewards", preferences!!.getLong("rewards", 0L) + amount)
        preferencesEditor!!.apply()
        preferencesEditor!!.commit()
        // Errors while refreshing the settings text are swallowed, so the balance already stored
        // is kept.
        try {
            SettingsFragment.rewardsUpdater?.updateRewardsText()
        } catch (e: Exception) {
        }
    }

    private val isOffline: Boolean
        private get() {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Reports offline when there is no active network or the active one is not connected.
            return !(cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo()!!.isConnected())
        }

    companion object {
        /**
         * Names the SharedPreferences file that onCreate opens for the coin balance and the
         * notification setting.
         */
        const val PREFERENCE = "com.teltator.powerBattery"
        @kotlin.jvm.JvmField
        val PREFERENCE_MODE = Context.MODE_PRIVATE
    }
}
