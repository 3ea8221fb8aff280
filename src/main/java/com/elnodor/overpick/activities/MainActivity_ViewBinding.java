/*
 * Fills the activity's package-visible view fields by looking up each one by id under a source
 * view, and clears them again on unbind. The constructor and unbind touch the same twelve fields,
 * so any view added to the activity must be added to both. The target reference is the only state;
 * it marks whether the bindings are still live.
 */
package com.elnodor.overpick.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder
{
	private MainActivity target;

	/**
	 * source is the root view that holds all twelve ids; each lookup searches beneath it.
	 */
	public MainActivity_ViewBinding(MainActivity target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted field name appears in that error.
		target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
		target.mDrawer = Utils.findRequiredViewAsType(source, R.id.activity_root_layout, "field 'mDrawer'", DrawerLayout.class);
		target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_frame_layout, "field 'mFrameLayout'", FragmentContainerView.class);
		target.mLoadingTips = Utils.findRequiredViewAsType(source, R.id.updating_layout_tips, "field 'mLoadingTips'", AppCompatTextView.class);
		target.mLoadingVersion = Utils.findRequiredViewAsType(source, R.id.updating_layout_version, "field 'mLoadingVersion'", AppCompatTextView.class);
		target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayoutCompat.class);
		target.mNavigation = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mNavigation'", NavigationView.class);
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mTabLayout'", TabLayout.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mUpdatingLayout = Utils.findRequiredViewAsType(source, R.id.updating_layout, "field 'mUpdatingLayout'", ConstraintLayout.class);
		target.mUpdatingProgressBar = Utils
				.findRequiredViewAsType(source, R.id.updating_layout_progressbar, "field 'mUpdatingProgressBar'", ContentLoadingProgressBar.class);
		target.mUpdatingTitle = Utils.findRequiredViewAsType(source, R.id.updating_layout_title, "field 'mUpdatingTitle'", AppCompatTextView.class);
	}

	@Override
	public void unbind()
	{
		MainActivity target = this.target;
		// A null target means unbind has already run, so a second call fails rather than silently
		// nulling the fields again.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The target is cleared before the fields so the activity is no longer referenced from
		// here.
		this.target = null;

		target.mAppBar = null;
		target.mDrawer = null;
		target.mFrameLayout = null;
		target.mLoadingTips = null;
		target.mLoadingVersion = null;
		target.mMainLayout = null;
		target.mNavigation = null;
		target.mTabLayout = null;
		target.mToolbar = null;
		target.mUpdatingLayout = null;
		target.mUpdatingProgressBar = null;
		target.mUpdatingTitle = null;
	}
}
