/*
 * Keeps a list of fragments in one container and switches which one is visible, sliding left when
 * moving to a higher index and right otherwise. The constructor adds only the first fragment.
 * switchTo adds other fragments the first time they are visited, calls onPause on the outgoing
 * fragment and onResume on a target that was already added. It then calls showOnly, which hides
 * all the others and records the new index that getCurrentFragment reads.
 */
package com.pack.oem.courier.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.pack.oem.courier.ResourceIds.Anim;
import com.ralsania.mode.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentSwitcher2 {
    /**
     * Held by reference from the caller; indexes into this list are what currentIndex and switchTo
     * use.
     */
    protected final ArrayList<BaseFragment> fragments;
    protected final int containerId;
    /**
     * Starts at 0 by default, which matches the fragment the constructor adds.
     */
    protected int currentIndex;
    private final FragmentActivity activity;
    public FragmentSwitcher2(FragmentActivity activity, ArrayList<BaseFragment> fragments,int contentResId) {
        this.fragments = fragments;
        this.activity = activity;
        this.containerId = contentResId;
        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        // With an empty list the transaction is committed with nothing added.
        if (fragments.size() > 0) {
            trans.add(contentResId, fragments.get(0));
        }
        trans.commit();
    }

    private void showOnly(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            // One transaction is committed per fragment. currentIndex is only updated after the
            // loop, so all of them get the same slide direction.
            FragmentTransaction trans = beginTransactionWithAnimation(index);
            if (index == i) {
                trans.show(f);
            } else {
                trans.hide(f);
            }
            trans.commit();
        }
        currentIndex = index;
    }

    private FragmentTransaction beginTransactionWithAnimation(int i) {
        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        // Example: with currentIndex 1, switching to 2 uses the slide-left pair, while switching
        // to 0 or to 1 uses the slide-right pair.
        if (i > currentIndex) {
            trans.setCustomAnimations(Anim.slide_left_in,Anim.slide_left_out);
        } else {
            trans.setCustomAnimations(Anim.slide_right_in, Anim.slide_right_out);
        }
        return trans;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void switchTo(int index) {
        BaseFragment newBaseFragment = fragments.get(index);
        FragmentTransaction transaction = beginTransactionWithAnimation(index);
        // Read before showOnly changes currentIndex, so this is still the outgoing fragment.
        getCurrentFragment().onPause();
        // An added fragment stays attached while hidden, so it is resumed directly; otherwise it
        // is added to the container in this transaction.
        if (newBaseFragment.isAdded()) {
            newBaseFragment.onResume();
        } else {
            transaction.add(containerId, newBaseFragment);
        }
        showOnly(index);
        transaction.commit();
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

}
