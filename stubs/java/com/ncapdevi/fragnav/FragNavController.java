/* Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav), not served here: only the members this app calls. */
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one back stack of fragments per tab in one container. Fragments of the other tabs and the
 * ones under the top of a stack stay in the container, hidden (HIDE) or detached (the default).
 */
public class FragNavController {

    public static final int HIDE = 1;

    private static final String KEY_CURRENT_TAB = "fragnav_current_tab";
    private static final String KEY_TAG_COUNT = "fragnav_tag_count";
    private static final String KEY_STACK = "fragnav_stack_";
    private static final String KEY_HISTORY = "fragnav_history";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private RootFragmentListener rootFragmentListener;
    private int fragmentHideStrategy;
    private UniqueTabHistoryStrategy navigationStrategy;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    // Tabs in the order they were last used, the current one last (UniqueTabHistoryStrategy).
    private final ArrayList<Integer> tabHistory = new ArrayList<>();
    private int currentTab = -1;
    private int tagCount;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public void setFragmentHideStrategy(int fragmentHideStrategy) {
        this.fragmentHideStrategy = fragmentHideStrategy;
    }

    public void setNavigationStrategy(UniqueTabHistoryStrategy navigationStrategy) {
        this.navigationStrategy = navigationStrategy;
    }

    /**
     * Restores the stacks from savedInstanceState when it holds them; otherwise shows the root
     * fragment of tab index.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        stacks.clear();
        tabHistory.clear();
        int count = rootFragmentListener.getNumberOfRootFragments();
        for (int i = 0; i < count; i++)
            stacks.add(new ArrayList<>());
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_TAB)) {
            restore(savedInstanceState);
            return;
        }
        currentTab = index;
        tabHistory.add(index);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        addRoot(ft, index);
        ft.commit();
    }

    public void switchTab(int index) {
        if (index == currentTab)
            return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment current = currentFragment();
        if (current != null)
            conceal(ft, current);
        currentTab = index;
        tabHistory.remove(Integer.valueOf(index));
        tabHistory.add(index);
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty())
            addRoot(ft, index);
        else
            reveal(ft, stack.get(stack.size() - 1));
        ft.commit();
    }

    public void pushFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment current = currentFragment();
        if (current != null)
            conceal(ft, current);
        ft.add(containerId, fragment, newTag(fragment));
        stacks.get(currentTab).add(fragment);
        ft.commit();
    }

    /**
     * Pops the top fragment of the current tab. At a tab's root, with UniqueTabHistoryStrategy,
     * goes back to the tab used before it through the switch controller. Returns false when
     * nothing was popped.
     */
    public boolean popFragment() {
        List<Fragment> stack = stacks.get(currentTab);
        if (stack.size() > 1) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(stack.remove(stack.size() - 1));
            reveal(ft, stack.get(stack.size() - 1));
            ft.commit();
            return true;
        }
        if (navigationStrategy != null && tabHistory.size() > 1) {
            tabHistory.remove(tabHistory.size() - 1);
            navigationStrategy.getFragNavSwitchController()
                    .switchTab(tabHistory.get(tabHistory.size() - 1), null);
            return true;
        }
        return false;
    }

    /**
     * Pops every fragment of the current tab above its root.
     */
    public void clearStack() {
        List<Fragment> stack = stacks.get(currentTab);
        if (stack.size() <= 1)
            return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        while (stack.size() > 1)
            ft.remove(stack.remove(stack.size() - 1));
        reveal(ft, stack.get(0));
        ft.commit();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null || currentTab < 0)
            return;
        outState.putInt(KEY_CURRENT_TAB, currentTab);
        outState.putInt(KEY_TAG_COUNT, tagCount);
        outState.putIntegerArrayList(KEY_HISTORY, new ArrayList<>(tabHistory));
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : stacks.get(i))
                tags.add(fragment.getTag());
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }

    // The fragment manager has already brought the fragments back; they are found by their tags.
    private void restore(Bundle savedInstanceState) {
        currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB);
        tagCount = savedInstanceState.getInt(KEY_TAG_COUNT);
        ArrayList<Integer> history = savedInstanceState.getIntegerArrayList(KEY_HISTORY);
        if (history != null)
            tabHistory.addAll(history);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = savedInstanceState.getStringArrayList(KEY_STACK + i);
            if (tags == null)
                continue;
            for (String tag : tags) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null)
                    stacks.get(i).add(fragment);
            }
        }
        if (stacks.get(currentTab).isEmpty()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            addRoot(ft, currentTab);
            ft.commit();
        }
    }

    private void addRoot(FragmentTransaction ft, int index) {
        Fragment root = rootFragmentListener.getRootFragment(index);
        ft.add(containerId, root, newTag(root));
        stacks.get(index).add(root);
    }

    private Fragment currentFragment() {
        if (currentTab < 0)
            return null;
        List<Fragment> stack = stacks.get(currentTab);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private String newTag(Fragment fragment) {
        return fragment.getClass().getName() + (++tagCount);
    }

    private void conceal(FragmentTransaction ft, Fragment fragment) {
        if (fragmentHideStrategy == HIDE)
            ft.hide(fragment);
        else
            ft.detach(fragment);
    }

    private void reveal(FragmentTransaction ft, Fragment fragment) {
        if (fragmentHideStrategy == HIDE)
            ft.show(fragment);
        else
            ft.attach(fragment);
    }

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }
}
