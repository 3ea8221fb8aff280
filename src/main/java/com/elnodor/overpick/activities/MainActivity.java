/*
 * Hosts the app's drawer, toolbar, tab strip and fragment container, and shows a loading screen
 * until the presenter reports that data is ready through onDataLoaded, onLoadComplete or
 * onUpdateFailed. Each of those reveals the main layout and opens the role/rank section. Tabs,
 * drawer items and the back key all navigate by passing a Section ordinal to the presenter, which
 * holds this activity as its view. showSection then swaps the matching fragment into the
 * container. Views are bound in onCreate before the presenter is built and asked to load, so its
 * callbacks find the fields set.
 */
package com.elnodor.overpick.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.PlayerContract;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.fragments.AboutFragment;
import com.elnodor.overpick.fragments.GameModesFragment;
import com.elnodor.overpick.fragments.OpponentsFragment;
import com.elnodor.overpick.fragments.PicksFragment;
import com.elnodor.overpick.fragments.RoleRankFragment;
import com.elnodor.overpick.fragments.SettingsFragment;
import com.elnodor.overpick.fragments.TeammatesFragment;
import com.elnodor.overpick.presenter.SlotPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements PlayerContract.PlayerView
{
	@BindView(R.id.appbar)
	AppBarLayout mAppBar;
	@BindView(R.id.activity_root_layout)
	DrawerLayout mDrawer;
	@BindView(R.id.main_activity_frame_layout)
	FragmentContainerView mFrameLayout;
	@BindView(R.id.updating_layout_tips)
	AppCompatTextView mLoadingTips;
	@BindView(R.id.updating_layout_version)
	AppCompatTextView mLoadingVersion;
	@BindView(R.id.main_layout)
	LinearLayoutCompat mMainLayout;
	@BindView(R.id.main_drawer)
	NavigationView mNavigation;
	@BindView(R.id.main_tab_layout)
	TabLayout mTabLayout;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.updating_layout)
	ConstraintLayout mUpdatingLayout;
	@BindView(R.id.updating_layout_progressbar)
	ContentLoadingProgressBar mUpdatingProgressBar;
	@BindView(R.id.updating_layout_title)
	AppCompatTextView mUpdatingTitle;
	/**
	 * Created in onCreate with this activity as its view; it receives load requests and section
	 * indices, so navigateTo must not run before onCreate.
	 */
	private PlayerContract.BooleanCallback presenter;

	private void setupTabListener()
	{
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
		{
			@Override
			public void onTabUnselected(TabLayout.Tab tab)
			{
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab)
			{
			}

			// Only this callback navigates, using the tab position as the section index.
			@Override
			public void onTabSelected(TabLayout.Tab tab)
			{
				navigateTo(tab.getPosition());
			}
		});
	}

	/**
	 * Runs after loading ends, whether it succeeded or failed: it hides the loading views, shows
	 * the tabs and attaches the tab listener.
	 */
	private void showMainContent()
	{
		mMainLayout.setVisibility(View.VISIBLE);
		mAppBar.setVisibility(View.VISIBLE);
		mUpdatingLayout.setVisibility(View.GONE);
		mLoadingVersion.setVisibility(View.GONE);
		setTabsVisible(true);
		setupTabListener();
		// Tab positions and Section ordinals are used interchangeably, here and in selectTab, so
		// the tab order must match the enum order.
		navigateTo(Section.ROLE_RANK.ordinal());
	}

	private String pickLoadingJoke()
	{
		String[] loadingJokes = getResources().getStringArray(R.array.loading_jokes);
		// Math.random() is in [0,1), so the cast floors to 0..length-1; for 4 jokes the index is
		// 0..3. The array must not be empty, since index 0 would be out of range.
		int random = (int) (Math.random() * ((loadingJokes.length - 1) + 1));

		return loadingJokes[random];
	}

	private void applyThemeColors()
	{
		setToolbarColor(R.color.gray_primary_darker);
		setStatusBarColor(R.color.gray_primary_darkest);
		// The navigation icon may be absent, hence the null check before tinting.
		Drawable drawable = mToolbar.getNavigationIcon();
		if (drawable != null)
		{
			drawable.setTint(ContextCompat.getColor(getApplicationContext(), R.color.gray_primary_lighter));
		}
		setSupportActionBar(mToolbar);
	}

	private void setupNavigation()
	{
		// The first menu item is checked at start to match the role/rank section opened after
		// loading.
		mNavigation.getMenu().getItem(0).setChecked(true);
		mNavigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
		{
			@Override
			public boolean onNavigationItemSelected(MenuItem item)
			{
				// Every item is unchecked before the chosen one is checked, so exactly one stays
				// checked.
				for (int i = 0; i < mNavigation.getMenu().size(); i++)
				{
					mNavigation.getMenu().getItem(i).setChecked(false);
				}
				item.setChecked(true);
				mDrawer.closeDrawers();

				// Only the picker, settings and about ids navigate; any other id returns false
				// without navigating. The checked state is set by hand above, and the listener
				// returns false in every case.
				switch (item.getItemId())
				{
					case R.id.nav_picker:
						navigateTo(Section.ROLE_RANK.ordinal());
						break;
					case R.id.nav_settings:
						navigateTo(Section.SETTINGS.ordinal());
						break;
					case R.id.nav_about:
						navigateTo(Section.ABOUT.ordinal());
						break;
					default:
						return false;
				}
				return false;
			}
		});

		// The two zeros are the accessibility string ids for open and close; syncState makes the
		// toolbar icon match the drawer's current state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, 0, 0);
		toggle.syncState();
	}

	private void initServices()
	{
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
		// The ads SDK is initialised with an empty completion callback, so nothing waits on it.
		MobileAds.initialize(this, new OnInitializationCompleteListener()
		{
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus)
			{
			}
		});
	}

	private Fragment getCurrentFragment()
	{
		// Returns the first non-null visible fragment, or null when none matches.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments)
		{
			if (fragment == null)
			{
				continue;
			}

			if (fragment.isVisible())
			{
				return fragment;
			}
		}
		return null;
	}

	@Override
	public void showSection(Section section)
	{
		// Each case commits a fresh fragment that replaces whatever the container holds; a section
		// without a case leaves the container unchanged.
		switch (section)
		{
			case TEAMMATES:
				getSupportFragmentManager().beginTransaction()
				   .replace(R.id.main_activity_frame_layout, new TeammatesFragment())
				   .commit();
				break;
			case OPPONENTS:
				getSupportFragmentManager().beginTransaction()
				   .replace(R.id.main_activity_frame_layout, new OpponentsFragment())
				   .commit();
				break;
			case MAP:
				getSupportFragmentManager().beginTransaction()
				   .replace(R.id.main_activity_frame_layout, new GameModesFragment())
				   .commit();
				break;
			case ROLE_RANK:
				getSupportFragmentManager().beginTransaction()
				   .replace(R.id.main_activity_frame_layout, new RoleRankFragment())
				   .commit();
				break;
			case PICK:
				getSupportFragmentManager().beginTransaction()
				   .replace(R.id.main_activity_frame_layout, new PicksFragment())
				   .commit();
				break;
			case SETTINGS:
				getSupportFragmentManager().beginTransaction()
				   .replace(R.id.main_activity_frame_layout, new SettingsFragment())
				   .commit();
				break;
			case ABOUT:
				getSupportFragmentManager().beginTransaction()
				   .replace(R.id.main_activity_frame_layout, new AboutFragment())
				   .commit();
				break;
		}
	}

	public void setTabsVisible(boolean visible)
	{
		if (visible)
		{
			mTabLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			mTabLayout.setVisibility(View.GONE);
		}
	}

	public void selectTab(Section section)
	{
		// The section's ordinal is used as the tab index; requireNonNull throws if no tab exists
		// at that index.
		Objects.requireNonNull(mTabLayout.getTabAt(section.ordinal())).select();
	}

	@Override
	public void setKeepScreenOn(boolean on)
	{
		if (on)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	public void setTabIndicatorColor(int colorId)
	{
		// colorId is a color resource id, resolved to a color value before it is applied; the
		// setters below follow the same rule.
		mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getBaseContext(), colorId));
	}

	public void setTabBackgroundColor(int colorId)
	{
		mTabLayout.setBackgroundColor(ContextCompat.getColor(getBaseContext(), colorId));
	}

	public void setToolbarTitle(int stringId)
	{
		mToolbar.setTitle(getResources().getString(stringId));
	}

	public void setToolbarColor(int colorId)
	{
		mToolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), colorId));
	}

	public void setStatusBarColor(int colorId)
	{
		getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorId));
	}

	public void setNavigationBackgroundColor(int colorId)
	{
		mNavigation.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), colorId));
	}

	public void setHeaderLogo(int headerLogoId)
	{
		// Assumes the first header view contains an image view with id header_logo.
		View header = mNavigation.getHeaderView(0);
		((AppCompatImageView) header.findViewById(R.id.header_logo)).setImageResource(headerLogoId);
	}

	public void navigateTo(int section)
	{
		presenter.selectSection(section);
	}

	@Override
	public void onLoadComplete()
	{
		showMainContent();
	}

	@Override
	public void onUpdateFailed()
	{
		// A failed update still opens the main content after the message, using whatever data is
		// available.
		Snackbar.make(mDrawer, getResources().getString(R.string.update_failed), Snackbar.LENGTH_LONG).show();
		showMainContent();
	}

	@Override
	public void onBackPressed()
	{
		// An open drawer is closed first. On Settings or About back returns to role/rank and
		// rechecks the first menu item; anywhere else super leaves the activity as usual.
		if (mDrawer.isDrawerOpen(mNavigation))
		{
			mDrawer.closeDrawers();
		}
		else if (getCurrentFragment() instanceof SettingsFragment || getCurrentFragment() instanceof AboutFragment)
		{
			presenter.selectSection(Section.ROLE_RANK.ordinal());
			// Repeats the drawer listener's single-check pass, so the drawer shows role/rank
			// selected after going back.
			for (int i = 0; i < mNavigation.getMenu().size(); i++)
			{
				mNavigation.getMenu().getItem(i).setChecked(false);
			}
			mNavigation.getMenu().getItem(0).setChecked(true);
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		// The loading screen's texts are filled in before loading starts; the version label is a
		// fixed literal.
		mLoadingTips.setText(pickLoadingJoke());
		mLoadingVersion.setText("0.9.8.6");

		presenter = new SlotPresenter(new OverpickRepository(getBaseContext()), this);
		// Both load requests go to the presenter, whose callbacks end the loading screen.
		presenter.loadKeepScreenAwake();
		presenter.loadHeroData();

		// Theme colors are set here, but onResume later sets a black status bar each time the
		// activity resumes, which overrides the gray set here.
		applyThemeColors();
		setupNavigation();
		initServices();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setStatusBarColor(R.color.black_primary_darkest);
	}

	@Override
	public void onDataLoaded()
	{
		showMainContent();
	}
}
