/*
 * Switches among a fixed list of fragments inside one container by hiding and showing them. Each
 * fragment is added to the container only the first time it is selected. The first fragment is
 * added at construction and currentIndex starts at 0. select pauses the current fragment, resumes
 * the target or adds it, then calls showOnly to set visibility and update currentIndex.
 */
package com.pack.oem.courier.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentSwitcher{

	protected final ArrayList<BaseFragment> fragments;
	protected int currentIndex;
	protected final int containerId;
	private FragmentManager fragmentManager;

	public FragmentSwitcher(FragmentManager fragmentManager, ArrayList<BaseFragment> fragmens, int containerId) {
		this.fragments = fragmens;
		this.containerId = containerId;
		this.fragmentManager = fragmentManager;
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// With an empty list no fragment is added, but the empty transaction is still committed.
		if (fragments.size() > 0) {
			ft.add(containerId, fragments.get(0));
		}
		ft.commit();
	}
	
	private void showOnly(int index){
		for(int i = 0; i < fragments.size(); i++)
		{
			Fragment f = fragments.get(i);
			// Each fragment gets its own transaction. Its animation is chosen against the old
			// currentIndex, which changes only after the loop ends.
			FragmentTransaction ft = createTransaction(index);
			if (index == i) {
				ft.show(f);
			} else {
				ft.hide(f);
			}
			ft.commit();
		}
		this.currentIndex = index;
	}

	private FragmentTransaction createTransaction(int index) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Slides left when moving to a higher index and right otherwise. For example, going from 1
		// to 3 slides left, while going to 0 or reselecting 1 slides right.
		if (index > this.currentIndex)
			ft.setCustomAnimations(ResourceIds.Anim.slide_left_in,
					ResourceIds.Anim.slide_left_out);
		else
			ft.setCustomAnimations(ResourceIds.Anim.slide_right_in,
					ResourceIds.Anim.slide_right_out);
		return ft;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void select(int index) {
		BaseFragment f = fragments.get(index);
		// This transaction is created before showOnly updates currentIndex, so its animation
		// direction also uses the old index.
		FragmentTransaction ft = createTransaction(index);
		//先暂停当前f
		getCurrentFragment().onPause();
		// A fragment that is already added is only resumed here. A new one is added through this
		// transaction, which is committed after showOnly has committed its show and hide
		// transactions.
		if (f.isAdded())
			f.onResume();
		else
			ft.add(containerId, f);
		showOnly(index);
		ft.commit();
	}

	public Fragment getCurrentFragment() {
		return fragments.get(currentIndex);
	}
}
