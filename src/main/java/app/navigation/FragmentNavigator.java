/*
 * Performs one fragment operation per call on a FragmentManager, chosen by a bit-valued code: add,
 * hide-then-add, remove, remove down to a fragment, replace, pop-then-add, hide, show, or hide one
 * and show another. The target fragment's arguments Bundle supplies the container id and whether
 * to hide it or put it on the back stack, and its class name serves as the tag. Each operation is
 * built on a single transaction committed with state loss allowed, and the target is returned; a
 * null result means nothing was committed.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.feature.login.SendVerificationCodeFragment;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FragmentNavigator {

    public static final class TransitionOption {
    }

    /**
     * fragment is the one hidden by operations 2 and 256, baseFragment the target; the call is
     * skipped when both are the same or fragment is being removed. baseFragment must be non-null,
     * and add, replace and pop-then-add also read its arguments Bundle.
     */
    public static Fragment switchFragment(FragmentManager fragmentManager, SendVerificationCodeFragment fragment, BaseFragment baseFragment, int operation, TransitionOption... transitionOptionArr) {
        if (fragment == baseFragment) {
            return null;
        }
        if (fragment != null && fragment.isRemoving()) {
            return null;
        }
        String name = baseFragment.getClass().getName();
        Bundle arguments = baseFragment.getArguments();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragmentStore = fragmentManager.getFragments();
        // With no options, a manager holding no fragments gets the standard open transition (4097,
        // TRANSIT_FRAGMENT_OPEN); otherwise the slide animations are used, the last two of them
        // when the back stack is popped.
        if (transitionOptionArr.length == 0) {
            if (fragmentStore == null || fragmentStore.size() == 0) {
                transaction.setTransition(4097);
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);
            }
        } else if (transitionOptionArr.length > 0) {
            TransitionOption transitionOption = transitionOptionArr[0];
            throw null;
        }
        switch (operation) {
            case 2:
                transaction.hide(fragment);
                // continues with the add of case 1
            case 1:
                // The tag is the class name, so only one instance per class is added; returning
                // here drops the uncommitted transaction, including any hide queued by operation
                // 2.
                if (fragmentManager.findFragmentByTag(name) != null || baseFragment.isAdded()) {
                    return null;
                }
                transaction.add(arguments.getInt("args_id"), baseFragment, name);
                if (arguments.getBoolean("args_is_hide")) {
                    transaction.hide(baseFragment);
                }
                if (arguments.getBoolean("args_is_add_stack")) {
                    transaction.addToBackStack(name);
                }
                break;
            case 4:
                transaction.remove(baseFragment);
                break;
            // Removes fragments starting from the oldest until baseFragment: with stored [A, B, C]
            // and target B, A is removed, then B only when fragment is non-null, and C stays. Null
            // entries are skipped.
            case 8: {
                List<Fragment> fragments = fragmentStore;
                List<Fragment> reversedFragments;
                if (fragments != null && !fragments.isEmpty()) {
                    ArrayList<Fragment> arrayList = new ArrayList<>();
                    for (int size = fragments.size() - 1; size >= 0; size--) {
                        Fragment fragment2 = fragments.get(size);
                        if (fragment2 != null) {
                            arrayList.add(fragment2);
                        }
                    }
                    reversedFragments = arrayList;
                } else {
                    reversedFragments = Collections.emptyList();
                }
                // Walks the fragments in stored order, applying l() to each until baseFragment is reached
                for (int i2 = reversedFragments.size() - 1; i2 >= 0; i2--) {
                    Fragment fragment3 = reversedFragments.get(i2);
                    if (fragment3 == baseFragment) {
                        if (fragment != null) {
                            transaction.remove(fragment3);
                        }
                        break;
                    }
                    transaction.remove(fragment3);
                }
                break;
            }
            case 16:
                // Replace removes the fragments already in that container before adding the
                // target.
                transaction.replace(arguments.getInt("args_id"), baseFragment, name);
                if (arguments.getBoolean("args_is_add_stack")) {
                    transaction.addToBackStack(name);
                }
                break;
            case 32:
                // popBackStack is asynchronous and is queued before this transaction's commit, so
                // the pop runs first and the target is added afterwards.
                fragmentManager.popBackStack();
                transaction.add(arguments.getInt("args_id"), baseFragment, name);
                if (arguments.getBoolean("args_is_add_stack")) {
                    transaction.addToBackStack(name);
                }
                break;
            case 64:
                transaction.hide(baseFragment);
                break;
            case 128:
                transaction.show(baseFragment);
                break;
            case 256:
                transaction.hide(fragment);
                transaction.show(baseFragment);
                break;
        }
        // Committing with state loss allowed lets this run after the activity has saved its state,
        // at the cost of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
        return baseFragment;
    }
}
