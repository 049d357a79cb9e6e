/*
 * Builds the start screen from a data-bound layout and ties its ViewPager2 of fragments to a
 * bottom TabLayout, an app bar, a filters apply button, a loader overlay and a toast-like sprite.
 * onStart must run first. It stores the pager adapter, attaches the tabs, wires the click and page
 * listeners, and asks each registered listener to bind the last car fragment. User actions go out
 * to the listeners from BaseViewMvc, while shared state such as layout type, swipe enabling, page
 * number and listing mode is read from and written to StaticWorker. The orientation methods switch
 * the pager between a swipeable portrait setup and a locked landscape setup, reassigning the same
 * adapter each time.
 */
package net.quavero.carsfinderuk.screens.start

import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.CARS_POS
import net.quavero.carsfinderuk.constans.FAVORITES_POS
import net.quavero.carsfinderuk.constans.FILTERS_POS
import net.quavero.carsfinderuk.constans.HISTORY_POS
import net.quavero.carsfinderuk.constans.LISTING_POS
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.constans.SAVED_POS
import net.quavero.carsfinderuk.databinding.ActivityStartBinding
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.StaticWorker

class StartView(
	inflater: LayoutInflater,
	parent : ViewGroup?
) : BaseViewMvc<IStartView.Listener>(), IStartView {
	/**
	 * attachToParent is true, so the inflated layout is added to parent at once, and rootView is
	 * its root.
	 */
	override val bd = DataBindingUtil.inflate<ActivityStartBinding>(
		inflater, R.layout.activity_start, parent, true
	)
	override val rootView = bd.root
	/**
	 * Set only by initViewPager. The config methods and listingTypeClicked read it, so calling
	 * them earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var fragmentStateAdapter: StartActivity.MainPagerAdapter

	
	//start
	
	fun onStart(fragmentStateAdapter: StartActivity.MainPagerAdapter) {
		// The adapter must be set before initTabs, because TabLayoutMediator.attach throws if the
		// ViewPager2 has no adapter.
		initViewPager(fragmentStateAdapter)
		initListeners()
		expandAppBar(true)
		bindLayoutTypeIc()
		
		// Each registered listener receives both calls, and with no listeners nothing is bound.
		for (listener in listeners) {
			listener.bindFragment(StaticWorker.lastCarFragment,false)
			listener.hideKeyboard()
		}
	}
	
	
	
	
	
	//init
	
	override fun initViewPager(pFragmentStateAdapter: StartActivity.MainPagerAdapter) {
		fragmentStateAdapter = pFragmentStateAdapter
		configPortraitVP2()
		initTabs()
	}
	
	
	private fun initTabs() {
		// The mediator makes one tab per adapter page, and a position that matches none of the
		// constants gets no icon.
		TabLayoutMediator(bd.bttmTabs, bd.startVp2) { tab, i ->
			when (i) {
				CARS_POS -> tab.setIcon(R.drawable.ic_car)
				FILTERS_POS -> tab.setIcon(R.drawable.ic_baseline_filter_list_24)
				LISTING_POS -> tab.setIcon(R.drawable.ic_list_primary)
				HISTORY_POS -> tab.setIcon(R.drawable.ic_history_black_24dp)
				FAVORITES_POS -> tab.setIcon(R.drawable.ic_favorite_border_black_24dp)
				SAVED_POS -> tab.setIcon(R.drawable.ic_star_border_gray_24dp)
			}
		}.attach()
	}
	
	
	override fun bindUserView() {
		// An empty photo shows the logged-out icon. Otherwise Glide loads it circle-cropped, using
		// the login icon both while loading and on error.
		if (User.photo == "") {
			bd.appBarAccount.setImageResource(R.drawable.ic_account_logout)
		} else {
			Glide.with(context)
				.load(User.photo)
				.apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_account_login).error(R.drawable.ic_account_login))
				.into(bd.appBarAccount)
		}
	}
	
	
	//init listeners
	
	private fun initListeners() {
		bd.appBarSettings.setOnClickListener {
			for (listener in listeners) {
				// Navigation waits for showSimpleLoaderCallback, so the loader overlay is shown
				// before the settings fragment opens.
				listener.showSimpleLoaderCallback {
					listener.gotoSettingsFragment()
				}
			}
		}
		
		bd.appBarAccount.setOnClickListener {
			for (listener in listeners) {
				listener.gotoAccount()
			}
		}
		
		bd.appBarListType.setOnClickListener { listingTypeClicked() }
		bd.filtersApply.setOnClickListener { applyClicked() }
		
		
		bd.bttmTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// On API 29 and up the icon is tinted with BlendModeColorFilter, and below that
				// with the PorterDuff overload. SRC_IN keeps only the icon's shape and paints it
				// accent when selected or colorPrimary650 when unselected.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					tab?.icon?.colorFilter =
						BlendModeColorFilter(ContextCompat.getColor(context, R.color.colorAccent), BlendMode.SRC_IN);
				} else tab?.icon?.setColorFilter(context.resources.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
			}
			
			override fun onTabUnselected(tab: TabLayout.Tab?) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					tab?.icon?.colorFilter =
						BlendModeColorFilter(ContextCompat.getColor(context, R.color.colorPrimary650), BlendMode.SRC_IN);
				} else tab?.icon?.setColorFilter(context.resources.getColor(R.color.colorPrimary650), PorterDuff.Mode.SRC_IN)
			}
			
			override fun onTabReselected(tab: TabLayout.Tab?) {}
		})
		
		
		
		
		
		bd.startVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
				// Every page change refreshes the filters badge and stores the page under
				// last_cars_fragment_position.
				onFragmentChanged(position)
			}
		})
	}
	
	
	internal fun bindLayoutTypeIc() {
		// The icon shows the layout the button switches to: a value of "list" shows the grid icon,
		// and any other value shows the list icon.
		bd.appBarListType.setImageResource(if (StaticWorker.layoutType == "list") R.drawable.ic_layout_grid else R.drawable.ic_layout_list)
	}
	
	
	
	
	
	
	
	
	
	
	private fun onFragmentChanged(position: Int) {
		prepareBadge()
		
		PreferencesWorker(context).putInt("last_cars_fragment_position", position)
	}
	
	
	override fun prepareBadge() {
		// The badge count is the number of entries Filters.info returns. For example, 3 entries
		// show a badge of 3, and 0 removes the badge. getTabAt with !! throws if there is no tab
		// at FILTERS_POS.
		val number = Filters.info(context).size
		if (number > 0) {
			bd.bttmTabs.getTabAt(FILTERS_POS)!!.orCreateBadge.apply {
				isVisible = true
				this.number = number
			}
		} else bd.bttmTabs.getTabAt(FILTERS_POS)!!.removeBadge()
	}
	
	
	override fun prepareView(title: String, showApply: Boolean, showListingType: Boolean, showSettings: Boolean, showBttmMenu: Boolean) {
		bd.appBarTitle.text = title
		bd.filtersApply.text = "Show " + StaticWorker.selectedCategoriesTitle()
		bd.filtersApply.visibility = if (showApply) View.VISIBLE else View.GONE
		bd.appBarListType.visibility = if (showListingType) View.VISIBLE else View.GONE
		bd.appBarSettings.visibility = if (showSettings) View.VISIBLE else View.GONE
		bd.bttmTabs.visibility = if (showBttmMenu) View.VISIBLE else View.GONE
	}
	
	
	
	
	
	
	
	
	
	private fun listingTypeClicked() {
		for (listener in listeners) {
			// With anim set to true, a hidden loader fades in over 200 ms before the block runs.
			// Setting RELOAD first and then reassigning the adapter rebuilds the pages, so the
			// listing page is recreated in the toggled layout before it is bound.
			listener.showSimpleLoaderCallback(true) {
				listener.toggleLayoutType()
				bindLayoutTypeIc()
				StaticWorker.listingResultsType = ListingResultsType.RELOAD
				bd.startVp2.adapter = fragmentStateAdapter
				
				listener.bindFragment(LISTING_POS,false)
			}
		}
	}
	
	
	/**
	 * The sprite fades in over 1000 ms and starts fading out over 500 ms after hiddenDelay ms. The
	 * no-argument Handler uses the calling thread's Looper, so this must be called on a thread
	 * that has one, such as the main thread.
	 */
	override fun showMyToast(msg: String, showPb: Boolean, showDone: Boolean, hiddenDelay: Long) {
		bd.sprite.animAlpha(1.0f, 1000)
		bd.spriteTitle.text = msg
		bd.spritePb.visibility = if (showPb) View.VISIBLE else View.GONE
		bd.spriteDone.visibility = if (showDone) View.VISIBLE else View.GONE
		
		Handler().postDelayed({
			hideMyToast()
		}, hiddenDelay)
	}
	
	
	
	
	override fun hideMyToast() {
		bd.sprite.animAlpha(0.0f, 500)
	}
	
	
	
	
	
	private fun applyClicked() {
		bd.filtersApply.visibility = View.GONE
		
		// The page number and the NEW_DATA mode are reset before the switch, so the listing page
		// starts a fresh search from page 1.
		StaticWorker.currentPageNum = 1
		StaticWorker.listingResultsType = ListingResultsType.NEW_DATA
		changeFragment(LISTING_POS)
	}
	
	
	
	
	
	
	
	//vp2 orientation
	
	
	override fun configPortraitVP2() {
		bd.startVp2.isEnabled = true
		bd.bttmTabs.isEnabled = true
		bd.startVp2.isUserInputEnabled = StaticWorker.swipeViewEnabled
		// Portrait keeps up to three pages on each side of the current one alive, while landscape
		// keeps one.
		bd.startVp2.offscreenPageLimit = 3
		bd.startVp2.adapter = fragmentStateAdapter
	}
	
	
	
	override fun swipeConfig() {
		bd.startVp2.isUserInputEnabled = StaticWorker.swipeViewEnabled
	}
	
	
	private fun configLandscapeVP2() {
		bd.startVp2.isEnabled = false
		bd.bttmTabs.isEnabled = false
		bd.startVp2.isUserInputEnabled = false
		bd.startVp2.offscreenPageLimit = 1
		bd.startVp2.adapter = fragmentStateAdapter
	}
	
	
	override fun landscapeOrientation() {
		configLandscapeVP2()
		hideBttmTabs()
		expandAppBar(false)
	}
	override fun portraitOrientation() {
		configPortraitVP2()
		showBttmTabs()
		expandAppBar(true)
	}
	
	
	override fun swipeViewDisable() {
		bd.startVp2.isUserInputEnabled = false
	}
	
	
	override fun swipeViewSet() {
		bd.startVp2.isUserInputEnabled = StaticWorker.swipeViewEnabled
	}
	
	
	
	
	
	
	
	override fun changeFragment(position: Int, smoothScroll: Boolean) {
		for (listener in listeners) { listener.hideKeyboard() }
		
		// Positions of 10 or above always jump without animation. For example, position 12 with
		// smoothScroll true still jumps directly.
		bd.startVp2.setCurrentItem(position, if (position < 10) smoothScroll else false)
	}
	
	
	
	
	
	
	
	override fun viewPagerPosition() = bd.startVp2.currentItem
	
	
	
	
	
	
	
	
	
	
	//simple loader
	
	override fun bindSimpleLoaderMsg(msg: String)  {
		bd.simpleLoaderMsgTv.text = msg
	}
	
	override fun bindFavoriteSnackbar(msg: String, callback: () -> Unit) {
		
		// The snackbar is anchored to the bottom tabs view. Its Undo action runs the callback, and
		// its text and action are recolored after the background is replaced.
		val snackbar = Snackbar.make(bd.bttmTabs, msg, Snackbar.LENGTH_LONG)
		
		val sbv = snackbar.view
		sbv.setBackgroundResource(R.drawable.bg_snack_bar)
		
		val textView = sbv.findViewById<TextView>(R.id.snackbar_text)
		val actionTv = sbv.findViewById<TextView>(R.id.snackbar_action)
		
		textView.setTextColor(
			ContextCompat.getColor(context, R.color.colorWhite)
		)
		actionTv.setTextColor(
			ContextCompat.getColor(context, R.color.colorAccent)
		)
		
		snackbar.setAction(getString(R.string.Undo)) {
			callback()
		}
		snackbar.show()
	}
	
	
	override fun showSimpleLoader() {
		bd.simpleLoaderCl.animAlpha(0.6f)
	}
	
	
	override fun hideSimpleLoader() {
		bd.simpleLoaderCl.animAlpha(0.0f, 200)
	}
	
	
	override fun showSimpleLoaderCallback(anim: Boolean, callback: () -> (Unit)) {
		// The overlay is prepared only when it is fully transparent, and otherwise the callback
		// runs at once. Without animation it jumps straight to 0.5 alpha and becomes visible
		// before the callback runs, while with animation it fades to 1.0 over 200 ms first.
		if (bd.simpleLoaderCl.alpha == 0.0f) {
			if (anim) {
				animAlphaCallback(bd.simpleLoaderCl, 1.0f, 200) {
					callback()
				}
				
			} else {
				bd.simpleLoaderCl.alpha = 0.5f
				bd.simpleLoaderCl.visibility = View.VISIBLE
				
				callback()
			}
		} else callback()
	}
	
	
	
	
	
	
	//bottom navigation view
	
	override fun showBttmTabs(anim: Boolean) {
		// The tabs slide back only outside landscape, but they are re-enabled in any orientation.
		// hideBttmTabs slides them out in every orientation.
		if (context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
			bd.bttmTabs.animTranslationY(true, 300, 0)
		}
		bd.bttmTabs.isEnabled = true
	}
	
	override fun hideBttmTabs(anim: Boolean) {
		bd.bttmTabs.animTranslationY(false, 300, 0)
		bd.bttmTabs.isEnabled = false
	}
	
	
	
	
	
	//appBar
	
	override fun expandAppBar(expand: Boolean) {
		// The second argument animates the app bar's expansion or collapse.
		bd.activityAppBar.setExpanded(expand, true)
	}
	
}
