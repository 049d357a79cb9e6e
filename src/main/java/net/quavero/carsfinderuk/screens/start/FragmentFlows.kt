/*
 * Opens app screens over the start activity and closes them again. Each screen is a fragment added
 * on top of R.id.listing_frame_layout through the activity's supportFragmentManager. Every goto
 * method passes its transaction to activity.showSimpleLoaderCallback. Every close method pops back
 * through its screen's named back stack entry and then calls activity.bindCurrentFragment. Each
 * tag string is used both as the fragment tag and as the back stack entry name, so a close method
 * finds and pops its screen with one string. bindActivity must run first, since every other method
 * reads the activity.
 */
package net.quavero.carsfinderuk.screens.start

import android.os.Bundle
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.common.BaseObservable
import net.quavero.carsfinderuk.screens.account.featured.FeaturedFragment
import net.quavero.carsfinderuk.screens.account.sign.SignFragment
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsFragment
import net.quavero.carsfinderuk.screens.account.userprofile.UserFragment
import net.quavero.carsfinderuk.screens.mot.MotFragment
import net.quavero.carsfinderuk.settings.SettingsFragment
import net.quavero.carsfinderuk.util.StaticWorker

class FragmentFlows @Inject constructor() : BaseObservable<FragmentFlows.Listener>() {

    /**
     * Each *Found field holds the result of the last tag lookup made by its close method and is
     * overwritten on every call; null means that screen was not found.
     */
    private var motFragmentFound: MotFragment? = null
    /**
     * Because this is lateinit, calling any method before bindActivity throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: StartActivity
    private var settFragmentFound: SettingsFragment? = null
    private var userFragmentFound: UserFragment? = null
    private var subsFragmentFound: SubsFragment? = null
    private var signFragmentFound: SignFragment? = null
    /**
     * Each tag below is used as both fragment tag and back stack name, so changing one use without
     * the other stops the matching close method from finding or popping the screen.
     */
    private val motFragmentTAG = "motFragmentTAG"
    private val settingsFragmentTAG = "settingsFragmentTAG"
    private val userFragmentTAG = "userFragmentTAG"
    private val subsFragmentTAG = "subsFragmentTAG"
    /**
     * This one is only a fragment tag, because the featured screen's back stack entry is unnamed.
     */
    private val featuredFragmentTAG = "featuredFragmentTAG"
    private val signFragmentTAG = "signFragmentTAG"

    interface Listener {

    }

    /**
     * Stores the activity whose fragment manager and loader every later call uses; after the
     * activity is recreated, the field keeps pointing at the old instance until this is called
     * again.
     */
    fun bindActivity(activity: StartActivity) {
        this.activity = activity
    }

    /**
     * The transaction is committed from the callback given to showSimpleLoaderCallback, not
     * directly here.
     */
    fun gotoMotFragment(regNo: String) {
        activity.showSimpleLoaderCallback {
            val bundle = Bundle()
            // MotFragment receives the registration under the "reg_number" key.
            bundle.putString("reg_number", regNo)
            val fragment = MotFragment.newInstance(bundle)
            if (!fragment.isAdded) {
                activity.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                                R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                        .add(R.id.listing_frame_layout, fragment, motFragmentTAG)
                        .addToBackStack(motFragmentTAG)
                        .commit()
            }
        }
    }

    fun gotoSettingsFragment() {
        activity.showSimpleLoaderCallback {
            // add keeps the screen underneath in the container rather than replacing it; the fade
            // pair plays on entry and the nav pop pair plays when the entry is popped.
            activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    .add(R.id.listing_frame_layout, SettingsFragment.newInstance(), settingsFragmentTAG)
                    .addToBackStack(settingsFragmentTAG)
                    .commit()
        }
    }

    fun gotoAccount() {
        StaticWorker.lifePrintln(">>> FragmentFlows.gotoAccount ${User.authState}")
        // A logged-in user gets the user profile and anyone else gets the subscription screen;
        // both targets are private, so this is their only entry point.
        if (User.isLogged()) gotoUserFragment() else gotoSubsFragment()
    }

    fun gotoFeaturedFragment() {
        StaticWorker.lifePrintln(">>> FragmentFlows.gotoFeatured")
        activity.showSimpleLoaderCallback {
            // With addToBackStack(null), no close method can pop this entry by name; it is removed
            // by the back button, or when a named entry below it is popped inclusively.
            activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    .add(R.id.listing_frame_layout, FeaturedFragment.newInstance(), featuredFragmentTAG)
                    .addToBackStack(null)
                    .commit()
        }
    }

    private fun gotoSubsFragment() {
        StaticWorker.lifePrintln(">>> FragmentFlows.gotoSubsFragment")
        activity.showSimpleLoaderCallback {
            activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    .add(R.id.listing_frame_layout, SubsFragment.newInstance(), subsFragmentTAG)
                    .addToBackStack(subsFragmentTAG)
                    .commit()
        }
    }

    fun gotoSingFragment() {
        StaticWorker.lifePrintln(">>> FragmentFlows.gotoSingFragment")
        activity.showSimpleLoaderCallback {
            activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    .add(R.id.listing_frame_layout, SignFragment.newInstance(), signFragmentTAG)
                    .addToBackStack(signFragmentTAG)
                    .commit()
        }
    }

    private fun gotoUserFragment() {
        StaticWorker.lifePrintln(">>> FragmentFlows.gotoUserFragment")
        activity.showSimpleLoaderCallback {
            activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    .add(R.id.listing_frame_layout, UserFragment.newInstance(), userFragmentTAG)
                    .addToBackStack(userFragmentTAG)
                    .commit()
        }
    }

    fun isSubsFragmentFound(): Boolean {
        // as? yields null both when the tag is absent and when it holds another type, so only a
        // SubsFragment counts; a transaction that is still waiting to execute is not visible here
        // yet.
        return activity.supportFragmentManager.findFragmentByTag(subsFragmentTAG) as? SubsFragment != null
    }

    fun closeSubs() {
        subsFragmentFound = activity.supportFragmentManager.findFragmentByTag(subsFragmentTAG) as? SubsFragment

        // The removal pops the back stack entry recorded when the fragment was added (both, if the
        // same screen was opened twice in a row), together with any entries above it.
        if (subsFragmentFound != null) activity.supportFragmentManager
                .popBackStack(subsFragmentTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // popBackStack() is asynchronous, so this runs before the removal has been executed.
        activity.bindCurrentFragment()
    }

    /**
     * Same steps as closeSubs, for the sign screen. For example, with back stack entries mot,
     * signFragmentTAG and settings, the pop removes sign and settings and leaves mot. If nothing
     * is found, no pop happens, but bindCurrentFragment still runs.
     */
    fun closeSign() {
        signFragmentFound = activity.supportFragmentManager.findFragmentByTag(signFragmentTAG) as? SignFragment

        if (signFragmentFound != null) activity.supportFragmentManager
                .popBackStack(signFragmentTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.bindCurrentFragment()
    }

    /**
     * Same steps for the user profile screen, which is reached through gotoAccount when the user
     * is logged in.
     */
    fun closeUser() {
        userFragmentFound = activity.supportFragmentManager.findFragmentByTag(userFragmentTAG) as? UserFragment

        if (userFragmentFound != null) activity.supportFragmentManager
                .popBackStack(userFragmentTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.bindCurrentFragment()
    }

    /**
     * Same steps for the MOT screen; the registration passed when it was opened plays no part in
     * finding it.
     */
    fun closeMot() {
        motFragmentFound = activity.supportFragmentManager.findFragmentByTag(motFragmentTAG) as? MotFragment

        if (motFragmentFound != null) activity.supportFragmentManager
                .popBackStack(motFragmentTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.bindCurrentFragment()
    }

    /**
     * Same steps for the settings screen.
     */
    fun closeSettings() {
        settFragmentFound = activity.supportFragmentManager.findFragmentByTag(settingsFragmentTAG) as? SettingsFragment

        if (settFragmentFound != null) activity.supportFragmentManager
                .popBackStack(settingsFragmentTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.bindCurrentFragment()
    }
}
